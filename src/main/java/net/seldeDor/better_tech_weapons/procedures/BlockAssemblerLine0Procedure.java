/*
 * Returns the title of the block assembler entry chosen by the entity's Tab and Button values: Tab
 * 0 with Button 0 or 1 gives a name, and any other combination gives an empty string.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class BlockAssemblerLine0Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String LocalDisplayName = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Teleport";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Tech Door";
			}
		}
		return LocalDisplayName;
	}
}
