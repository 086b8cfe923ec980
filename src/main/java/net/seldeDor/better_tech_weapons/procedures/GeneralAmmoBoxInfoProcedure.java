/*
 * Builds a gray text line of remaining rounds: maximum damage minus current damage, so 30 − 12
 * shows "18 rounds".
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.item.ItemStack;

public class GeneralAmmoBoxInfoProcedure {
	public static String execute(ItemStack itemstack) {
		return ("\u00A78Current Ammo: " + new DecimalFormat("##.##").format(itemstack.m_41776_() - itemstack.m_41773_()) + " rounds");
	}
}
