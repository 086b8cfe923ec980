/*
 * Prepares an entity when the lockdown effect starts: it zeroes the particle cooldown and, for
 * entities in the btw:robots type tag, sets a Lockdown value of 100.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class LockdownEffectStartedappliedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Starting at 0 makes LockdownParticlesProcedure spawn sparks on the first active tick
		// instead of waiting out an earlier cooldown.
		entity.getPersistentData().m_128347_("ParticleCooldown", 0);
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:robots")))) {
			entity.getPersistentData().m_128347_("Lockdown", 100);
		}
	}
}
