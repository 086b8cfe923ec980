/*
 * Writes false under "Trottle" with no vehicle check, so a release clears the flag whichever
 * pressed handler set it.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class CheckForSpaceOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("Trottle", false);
	}
}
