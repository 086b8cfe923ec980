/*
 * Writes false under the persistent key "NoTrottle", undoing the pressed handler; a null entity is
 * ignored.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class CheckForWOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("NoTrottle", false);
	}
}
