/*
 * Tick handler for a flying projectile that keeps a Despawn counter in the entity's persistent
 * data and removes the entity once the counter is at least 1.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class LightSpikeWhileProjectileFlyingTickProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		// Counts ticks in flight and removes the projectile once the counter reaches 1
		if (immediatesourceentity.getPersistentData().m_128459_("Despawn") >= 1) {
			// Removal happens only when m_5776_ on the entity's level returns false.
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		} else {
			// Example: on the first tick the counter goes from 0 to 1; on the second tick 1 >= 1
			// triggers removal.
			immediatesourceentity.getPersistentData().m_128347_("Despawn", immediatesourceentity.getPersistentData().m_128459_("Despawn") + 1);
		}
	}
}
