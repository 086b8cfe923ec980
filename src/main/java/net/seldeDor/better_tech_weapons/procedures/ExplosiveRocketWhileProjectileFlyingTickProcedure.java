/*
 * Raises a rocket's Age counter in persistent data by one per call. Once Age exceeds 60, it hands
 * the rocket to ExplosiveRocketProjectileHitsLivingEntityProcedure to detonate at its position.
 * Main rockets emit one trail particle per call, while rockets flagged NotMainExplosion alternate
 * using a part counter.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ExplosiveRocketWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("Age") > 60) {
			ExplosiveRocketProjectileHitsLivingEntityProcedure.execute(world, x, y, z, entity);
		} else {
			// m_20242_(true) runs only on the first call; the hit procedures pass false when they
			// relaunch a rocket as a secondary.
			if (entity.getPersistentData().m_128459_("Age") == 0) {
				entity.m_20242_(true);
			}
			entity.getPersistentData().m_128347_("Age", entity.getPersistentData().m_128459_("Age") + 1);
			entity.m_20095_();
			if (!entity.getPersistentData().m_128471_("NotMainExplosion")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1, 0.01, 0.01, 0.01,
							0);
			} else {
				// Secondary rockets emit a trail particle only every other tick
				if (entity.getPersistentData().m_128459_("part") >= 1) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1, 0.01, 0.01, 0.01,
								0);
					entity.getPersistentData().m_128347_("part", 0);
				} else {
					entity.getPersistentData().m_128347_("part", entity.getPersistentData().m_128459_("part") + 1);
				}
			}
		}
	}
}
