/*
 * Writes false under "Trottle", so releasing this key clears the flag even if the Space handler
 * set it.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class CheckForSOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("Trottle", false);
	}
}
