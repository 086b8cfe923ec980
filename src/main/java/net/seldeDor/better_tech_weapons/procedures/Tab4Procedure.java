/*
 * True only when the entity's persistent "Tab" number is 4; an unset Tab reads as 0, and null
 * gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class Tab4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Tab") == 4) {
			return true;
		}
		return false;
	}
}
