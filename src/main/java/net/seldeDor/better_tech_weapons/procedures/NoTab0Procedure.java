/*
 * Returns true when the entity's Tab value is anything but 0, and false for a null entity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class NoTab0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Tab") != 0) {
			return true;
		}
		return false;
	}
}
