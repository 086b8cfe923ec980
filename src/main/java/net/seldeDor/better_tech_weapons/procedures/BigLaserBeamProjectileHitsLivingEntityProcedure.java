/*
 * When a laser hits a living entity other than its shooter, slows both projectile and target as if
 * stuck in air with factors (0.25, 0.05, 0.25). It then discards the projectile server-side and
 * clears the target's invulnerability timer so that the next hit counts at once.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class BigLaserBeamProjectileHitsLivingEntityProcedure {
	public static void execute(Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		if (sourceentity != entity) {
			{
				Entity _ent = immediatesourceentity;
				_ent.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			}
			{
				Entity _ent = entity;
				_ent.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			}
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
			entity.f_19802_ = 0;
		}
	}
}
