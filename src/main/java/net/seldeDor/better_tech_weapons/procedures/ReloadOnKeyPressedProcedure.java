/*
 * Sets the entity's persistent boolean "askingForReload" to true, doing nothing for a null entity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ReloadOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean CustorReload = false;
		entity.getPersistentData().m_128379_("askingForReload", true);
	}
}
