/*
 * Returns the second dark-gray description line for the entry chosen by Tab and Button, closing
 * the quoted sentence begun by BlockAssemblerLine1Procedure; an unmatched entry returns only the
 * color code.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.Entity;

public class BlockAssemblerLine2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String LocalDisplayName = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "it's for...\"";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "closes\"";
			}
		}
		return ("" + ChatFormatting.DARK_GRAY + LocalDisplayName);
	}
}
