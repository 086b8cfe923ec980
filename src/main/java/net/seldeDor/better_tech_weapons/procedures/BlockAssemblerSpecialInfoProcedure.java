/*
 * Returns the dark-gray extra info line for the chosen entry: durability text for Tab 0 with
 * Button 1, and empty text for Button 0 or any other choice, still prefixed by the color code.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.Entity;

public class BlockAssemblerSpecialInfoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String LocalDisplayName = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Durability: 40 hits";
			}
		}
		return ("" + ChatFormatting.DARK_GRAY + LocalDisplayName);
	}
}
