/*
 * Writes true under the persistent key "Trottle", the same key the Space handlers write; a null
 * entity is ignored.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class CheckForSOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("Trottle", true);
	}
}
