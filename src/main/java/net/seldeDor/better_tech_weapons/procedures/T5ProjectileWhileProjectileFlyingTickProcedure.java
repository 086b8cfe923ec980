/*
 * Moves a laser projectile along a fixed vector and damages living entities just ahead of it,
 * acting only on the server. LaserAge counts its ticks, and the laser is removed at 25. Vx, Vy and
 * Vz hold its velocity and are reapplied every tick. Damage scales with a "Damage" number kept on
 * the block entity at the owner's position.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class T5ProjectileWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		Entity projectile = null;
		if (!world.m_5776_()) {
			// At LaserAge 25 the laser is removed; ticks 1 to 24 move it, and a particle is sent
			// only on the first of them.
			if (immediatesourceentity.getPersistentData().m_128459_("LaserAge") >= 25) {
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			} else {
				immediatesourceentity.getPersistentData().m_128347_("LaserAge", immediatesourceentity.getPersistentData().m_128459_("LaserAge") + 1);
				if (immediatesourceentity.getPersistentData().m_128459_("LaserAge") == 1) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123762_, immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), 1, 0.01, 0.01, 0.01, 0);
				}
				// Reapplying the stored vector each tick keeps the laser on its set course and
				// speed.
				immediatesourceentity.m_20256_(new Vec3(immediatesourceentity.getPersistentData().m_128459_("Vx"), immediatesourceentity.getPersistentData().m_128459_("Vy"),
						immediatesourceentity.getPersistentData().m_128459_("Vz")));
				// The owner of an arrow-type projectile is its shooter; with no owner the tick
				// ends here, before the fire is cleared.
				projectile = (immediatesourceentity instanceof AbstractArrow _tpa ? _tpa.m_19749_() : null);
				if (projectile == null)
					return;
				// Entities are scanned only when the block at the next position (current plus
				// velocity) does not occlude and is not a door; a solid block or door ahead means
				// no damage this tick.
				if (!(world.m_8055_(
						BlockPos.m_274561_(immediatesourceentity.m_20185_() + immediatesourceentity.getPersistentData().m_128459_("Vx"), immediatesourceentity.m_20186_() + immediatesourceentity.getPersistentData().m_128459_("Vy"),
								immediatesourceentity.m_20189_() + immediatesourceentity.getPersistentData().m_128459_("Vz")))).m_60815_()
						&& !(world.m_8055_(
								BlockPos.m_274561_(immediatesourceentity.m_20185_() + immediatesourceentity.getPersistentData().m_128459_("Vx"),
										immediatesourceentity.m_20186_() + immediatesourceentity.getPersistentData().m_128459_("Vy"), immediatesourceentity.m_20189_() + immediatesourceentity.getPersistentData().m_128459_("Vz"))))
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft:doors")))) {
					{
						final Vec3 _center = new Vec3(immediatesourceentity.m_20185_() + immediatesourceentity.getPersistentData().m_128459_("Vx"),
								immediatesourceentity.m_20186_() + immediatesourceentity.getPersistentData().m_128459_("Vy"),
								immediatesourceentity.m_20189_() + immediatesourceentity.getPersistentData().m_128459_("Vz"));
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.7), e -> true).stream()
								.sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Skips the laser itself, its owner, dead or non-living entities, and
							// GeckoEntity instances.
							if ((entityiterator != immediatesourceentity) && (entityiterator != projectile) && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6084_() : false)
									&& !(entityiterator instanceof GeckoEntity)) {
								// Damage is 10 plus 1.6 times "Damage" from the block entity at
								// the owner's block position, with the laser as direct source and
								// the owner as cause. Damage 5 gives 18, and with no block entity
								// there the -1 fallback gives 8.4.
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
										new ResourceLocation("better_tech_weapons:laser_damage"))), immediatesourceentity, projectile),
										(float) (10 + (1.6
												* (new Object() {
													public double getValue(LevelAccessor world, BlockPos pos, String tag) {
														BlockEntity blockEntity = world.m_7702_(pos);
														if (blockEntity != null)
															return blockEntity.getPersistentData().m_128459_(tag);
														return -1;
													}
												}.getValue(world, BlockPos.m_274561_(projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_()), "Damage")))));
								// Removing the laser does not end the loop, so every qualifying
								// entity in the 0.7-block box is hit on this tick, nearest first.
								if (!immediatesourceentity.m_9236_().m_5776_())
									immediatesourceentity.m_146870_();
								entityiterator.f_19802_ = 0;
							}
						}
					}
				}
			}
			// The laser's fire is put out on every server tick that gets this far, including the
			// tick it is removed.
			immediatesourceentity.m_20095_();
		}
	}
}
