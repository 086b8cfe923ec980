/*
 * On a ServerLevel, emits ParticleTypes.f_123796_ through m_8767_ around the entity, with m_20186_
 * raised by 0.475 × m_20206_; other level types get nothing.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SimpleSoldierEntityDiesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The count is 20 × m_20205_ × m_20206_, truncated: 0.6 and 1.8 give 21.6, so 21. The
		// spread is 0.4 of each size and the speed is 0.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123796_, (entity.m_20185_()),
					(entity.m_20186_() + entity.m_20206_() * 0.475),
					(entity.m_20189_()), (int) (20 * entity.m_20205_() * entity.m_20206_()),
					(entity.m_20205_() * 0.4), (entity.m_20206_() * 0.4), (entity.m_20205_() * 0.4), 0);
	}
}
