/*
 * Moves a laser projectile each tick using the velocity stored in its Vx, Vy and Vz data, ages it,
 * and removes it once LaserAge reaches 45. While the projectile lasts, it checks the block one
 * velocity step ahead, and if that block fails the m_60815_ check and is not a door, it searches
 * that point for living entities. It damages only entities that count as enemies of the shooter's
 * faction. All work runs only when the world check passes, and a beam with no shooter never deals
 * damage.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SmallLaserBeamWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null) {
			return;
		}
		Entity entity = null;
		if (!world.m_5776_()) {
			// Motion is overwritten from the stored values on every tick, so the launch speed does
			// not persist; the 0.052 is added to the stored Vy each time and does not build up,
			// because Vy itself is never rewritten here.
			immediatesourceentity.m_20256_(new Vec3((immediatesourceentity.getPersistentData().m_128459_("Vx")),
					((immediatesourceentity.getPersistentData().m_128459_("Vy")) + 0.052), (immediatesourceentity.getPersistentData().m_128459_("Vz"))));
			immediatesourceentity.m_20095_();
			// LaserAge rises by 1 per tick, so a beam whose age goes from 44 to 45 is removed on
			// the following tick.
			if (immediatesourceentity.getPersistentData().m_128459_("LaserAge") >= 45) {
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			} else {
				immediatesourceentity.getPersistentData().m_128347_("LaserAge", (immediatesourceentity.getPersistentData().m_128459_("LaserAge") + 1));
				if (immediatesourceentity instanceof AbstractArrow _getPrjShtr)
					entity = _getPrjShtr.m_19749_();
				// LaserAge is 1 only on the first counted tick, so three particles appear once,
				// 0.995 along the shooter's facing x and z components and 1.67 above the shooter.
				if (immediatesourceentity.getPersistentData().m_128459_("LaserAge") == 1) {
					if (entity != null) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123762_, (entity.m_20185_() + (entity.m_20154_().f_82479_ * 0.995)), (entity.m_20186_() + 1.67),
									(entity.m_20189_() + (entity.m_20154_().f_82481_ * 0.995)), 3, 0.01, 0.01, 0.01, 0);
					}
				}
				// The checked block is the one at the current position plus one stored velocity
				// step; blocks in the minecraft:doors tag are excluded from the hit search.
				if (!world.m_8055_(
						BlockPos.m_274561_(
								(immediatesourceentity.m_20185_() + (immediatesourceentity.getPersistentData().m_128459_("Vx"))),
								(immediatesourceentity.m_20186_() + (immediatesourceentity.getPersistentData().m_128459_("Vy"))),
								(immediatesourceentity.m_20189_() + (immediatesourceentity.getPersistentData().m_128459_("Vz")))))
						.m_60815_()
						&& !world.m_8055_(
								BlockPos.m_274561_(
										(immediatesourceentity.m_20185_() + (immediatesourceentity.getPersistentData().m_128459_("Vx"))),
										(immediatesourceentity.m_20186_() + (immediatesourceentity.getPersistentData().m_128459_("Vy"))),
										(immediatesourceentity.m_20189_() + (immediatesourceentity.getPersistentData().m_128459_("Vz")))))
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft:doors")))) {
					// Faction tests read the shooter's type, so a beam whose shooter is gone keeps
					// flying without ever dealing damage.
					if (entity == null) {
						return;
					}
					Vec3 _center = new Vec3(
							(immediatesourceentity.m_20185_() + (immediatesourceentity.getPersistentData().m_128459_("Vx"))),
							(immediatesourceentity.m_20186_() + (immediatesourceentity.getPersistentData().m_128459_("Vy"))),
							(immediatesourceentity.m_20189_() + (immediatesourceentity.getPersistentData().m_128459_("Vz"))));
					// The search box reaches 0.7 on each side of the look-ahead point, and results
					// are sorted nearest first.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.7), e -> true).stream()
							.sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != immediatesourceentity && entityiterator != entity) {
							if (entityiterator instanceof LivingEntity && entityiterator.m_6084_()) {
								// An empire shooter hits entities outside the empire tag, a rebels
								// shooter hits entities outside the rebels tag, and a turrets
								// shooter hits any living entity; GeckoEntity is never hit.
								if (((entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire")))
										&& !(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire")))))
										|| ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels")))
												&& !(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels")))))
												|| entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:turrets")))))
										&& !(entityiterator instanceof GeckoEntity)) {
									// The hit deals 12 damage of the
									// better_tech_weapons:laser_damage type, with the beam as the
									// direct source and the shooter as the causing entity.
									entityiterator
											.m_6469_(new DamageSource(world.m_9598_()
													.m_175515_(Registries.f_268580_)
													.m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
															new ResourceLocation("better_tech_weapons:laser_damage"))),
													immediatesourceentity, entity), 12);
									// Removing the beam does not break the loop, so every
									// qualifying entity in the box takes damage on this tick.
									if (!immediatesourceentity.m_9236_().m_5776_())
										immediatesourceentity.m_146870_();
									entityiterator.f_19802_ = 0;
								}
							}
						}
					}
				}
			}
		}
	}
}
