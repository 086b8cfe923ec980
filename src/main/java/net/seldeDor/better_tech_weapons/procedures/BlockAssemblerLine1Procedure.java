/*
 * Returns the first dark-gray description line for the assembler entry chosen by Tab and Button.
 * The color code is prefixed even when the text is empty, so an unmatched entry yields only the
 * formatting code.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.Entity;

public class BlockAssemblerLine1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String LocalDisplayName = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "\"Who knows what";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "\"It opens and";
			}
		}
		return ("" + ChatFormatting.DARK_GRAY + LocalDisplayName);
	}
}
