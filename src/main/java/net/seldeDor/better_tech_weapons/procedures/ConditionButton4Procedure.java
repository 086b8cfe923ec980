/*
 * Returns true only when the entity's persistent "Button" number equals 4; a null entity returns
 * false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ConditionButton4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Button") == 4) {
			return true;
		}
		return false;
	}
}
