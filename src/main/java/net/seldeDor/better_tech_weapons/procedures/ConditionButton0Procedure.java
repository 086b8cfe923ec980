/*
 * Returns true only when the entity's persistent "Button" value is 0.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ConditionButton0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Button") == 0) {
			return true;
		}
		return false;
	}
}
