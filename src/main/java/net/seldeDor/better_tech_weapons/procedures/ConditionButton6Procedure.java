/*
 * Returns true only when the entity's persistent "Button" number equals 6; a null entity returns
 * false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ConditionButton6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Button") == 6) {
			return true;
		}
		return false;
	}
}
