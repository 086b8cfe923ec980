/*
 * Sets the entity's persistent "askingForReload" flag back to false, doing nothing for a null
 * entity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ReloadOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("askingForReload", false);
	}
}
