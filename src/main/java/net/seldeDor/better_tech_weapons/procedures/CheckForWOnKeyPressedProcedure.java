/*
 * Writes true under the entity's persistent key "NoTrottle", skipping a null entity; the release
 * handler writes false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class CheckForWOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("NoTrottle", true);
	}
}
