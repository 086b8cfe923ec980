/*
 * Returns true when the entity's persistent "Page" number is 1; a null entity returns false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ConditionPage2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Page") == 1) {
			return true;
		}
		return false;
	}
}
