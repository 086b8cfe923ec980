/*
 * Runs each tick for a laser projectile on the server: it ages the projectile, removes it after 60
 * ticks, and otherwise re-applies a velocity built from its stored Vx, Vy and Vz. It then looks
 * one step ahead at the point the stored vector reaches. When the block there does not occlude, or
 * is a door, it deals 90 laser damage to eligible living entities near that point and credits the
 * owner. A projectile that is not an arrow, or has no owner, keeps moving but deals no damage.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BigLaserBeamProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		Entity owner = null;
		List<Entity> _entfound = null;
		if (!world.m_5776_()) {
			// LaserAge counts ticks in persistent data; at 60 the projectile is discarded and no
			// movement or hit test runs that tick.
			if (immediatesourceentity.getPersistentData().m_128459_("LaserAge") >= 60) {
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			} else {
				immediatesourceentity.getPersistentData().m_128347_("LaserAge", immediatesourceentity.getPersistentData().m_128459_("LaserAge") + 1);
				// Velocity is rebuilt from the stored values, not from current motion, so it stays
				// constant; Vy gets +0.0526 before scaling by 1.325, e.g. Vx 1, Vy 0 gives (1.325,
				// 0.0697, Vz·1.325).
				immediatesourceentity
						.m_20256_(new Vec3(immediatesourceentity.getPersistentData().m_128459_("Vx") * 1.325, (immediatesourceentity.getPersistentData().m_128459_("Vy") + 0.0526) * 1.325, immediatesourceentity.getPersistentData().m_128459_("Vz") * 1.325));
				// Only arrow-based projectiles expose an owner; for any other entity this is null
				// and the tick ends early without damage.
				owner = immediatesourceentity instanceof AbstractArrow _entArw ? _entArw.m_19749_() : null;
				if ((owner == null))
					return;
				// The lookahead uses the stored vector unscaled; an occluding block stops the hit
				// test unless it carries the minecraft:doors tag.
				if (!(world.m_8055_(BlockPos.m_274561_(immediatesourceentity.m_20185_() + immediatesourceentity.getPersistentData().m_128459_("Vx"), immediatesourceentity.m_20186_() + immediatesourceentity.getPersistentData().m_128459_("Vy"), immediatesourceentity.m_20189_() + immediatesourceentity.getPersistentData().m_128459_("Vz"))).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(immediatesourceentity.m_20185_() + immediatesourceentity.getPersistentData().m_128459_("Vx"), immediatesourceentity.m_20186_() + immediatesourceentity.getPersistentData().m_128459_("Vy"), immediatesourceentity.m_20189_() + immediatesourceentity.getPersistentData().m_128459_("Vz")))
								.m_204336_(BlockTags.create(new ResourceLocation("minecraft:doors"))))) {
					Vec3 _center = new Vec3(immediatesourceentity.m_20185_() + immediatesourceentity.getPersistentData().m_128459_("Vx"), immediatesourceentity.m_20186_() + immediatesourceentity.getPersistentData().m_128459_("Vy"), immediatesourceentity.m_20189_() + immediatesourceentity.getPersistentData().m_128459_("Vz"));
					// A box of half-size 0.8 around the lookahead point, with entities sorted
					// nearest first.
					_entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (!((entityiterator == immediatesourceentity) || (entityiterator == owner))) {
							// Faction rule: empire owners hit non-empire mobs, rebel owners hit
							// non-rebel mobs and turret owners hit any living target, while a
							// GeckoEntity is always spared. An owner in none of these tags deals
							// no damage.
							if ((entityiterator instanceof LivingEntity && entityiterator.m_6084_() && (owner.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire"))) && !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire")))
									|| (owner.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels"))) && !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels"))) || (owner.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:turrets"))) && !(entityiterator == owner)))))
									&& !(entityiterator instanceof GeckoEntity)) {
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("better_tech_weapons:laser_damage"))),
										immediatesourceentity, owner), 90);
								// The projectile is discarded on the first hit, but the loop
								// continues, so every other eligible entity in the box is hit in
								// the same tick.
								if (!immediatesourceentity.m_9236_().m_5776_())
									immediatesourceentity.m_146870_();
								// Clearing the victim's invulnerability timer lets the next laser
								// hit land without the usual delay.
								entityiterator.f_19802_ = 0;
							}
						}
					}
				}
			}
			immediatesourceentity.m_20095_();
		}
	}
}
