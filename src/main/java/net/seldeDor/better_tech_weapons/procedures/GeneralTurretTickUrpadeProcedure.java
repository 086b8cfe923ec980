/*
 * Emits one particle at the entity's position only while its "NumberParticles" counter is 0, then
 * increments that counter, so the effect appears once per entity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GeneralTurretTickUrpadeProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		// A missing value reads as 0, so the first call emits. After the increment the value is 1
		// and later calls do nothing.
		if (immediatesourceentity.getPersistentData().m_128459_("NumberParticles") == 0) {
			// Particles are sent only on a server level, but the counter below is bumped either
			// way.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123762_, (immediatesourceentity.m_20185_()), (immediatesourceentity.m_20186_()), (immediatesourceentity.m_20189_()), 1, 0.01, 0.01, 0.01, 0);
			immediatesourceentity.getPersistentData().m_128347_("NumberParticles", (immediatesourceentity.getPersistentData().m_128459_("NumberParticles") + 1));
		}
	}
}
