/*
 * Returns true only when the entity's persistent Tab value is exactly 0, and false for a null
 * entity or any other tab.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class GuiPartCConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			return true;
		}
		return false;
	}
}
