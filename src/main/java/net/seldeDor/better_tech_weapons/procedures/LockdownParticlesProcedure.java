/*
 * Spawns lockdown spark particles around an entity on a random cooldown stored in the entity's
 * persistent data as ParticleCooldown. Each call either decrements the cooldown or, once it
 * reaches zero, resets it and emits one burst scaled to the entity's size.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LockdownParticlesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A fresh value of 0, as set when the effect starts, triggers a burst on the first call.
		if (entity.getPersistentData().m_128459_("ParticleCooldown") <= 0) {
			// The reset draws a whole number from 5 to 9, so bursts come every 6 to 10 calls: the
			// reset call plus that many decrements.
			entity.getPersistentData().m_128347_("ParticleCooldown", Mth.m_216271_(RandomSource.m_216327_(), 5, 9));
			// The counter is kept on both sides, but particles are sent only from a server level.
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (BetterTechWeaponsModParticleTypes.LOCKDOWN_SPARK.get()), entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() * 0.435), entity.m_20189_(),
						(int) (entity.m_20206_() * entity.m_20205_() * Mth.m_216271_(RandomSource.m_216327_(), 2, 4)), (entity.m_20205_() * entity.m_20205_()), (entity.m_20206_() * 0.4),
						(entity.m_20205_() * entity.m_20205_()), 0.1);
		} else {
			entity.getPersistentData().m_128347_("ParticleCooldown", (entity.getPersistentData().m_128459_("ParticleCooldown") - 1));
		}
	}
}
