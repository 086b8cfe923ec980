/*
 * After a 30-step delay queued through BTW.queueServerWork, sprays server-side particles over the
 * dead entity, raised 0.15 and scaled to its size.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.BTW;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RoboticIllagerEntityDiesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		BTW.queueServerWork(30, () -> {
			// Count is 12 × width × height, truncated: width 0.6 and height 1.95 give 14.04, so 14
			// particles.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), (entity.m_20186_() + 0.15), entity.m_20189_(), (int) (12 * (entity.m_20205_()) * (entity.m_20206_())), entity.m_20205_() * 0.55, entity.m_20206_() * 0.1,
						entity.m_20205_() * 0.55, 0);
		});
	}
}
