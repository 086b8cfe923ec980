/*
 * Accepts a stack only when ForgeHooks.getBurnTime gives 0 for it, so any stack that burns as fuel
 * is refused.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

public class EncryptedFurnaceGuiItemPlacementConditionProcedure {
   public static boolean execute(ItemStack itemstack) {
      return ForgeHooks.getBurnTime(itemstack, null) != 0 ? false : true;
   }
}
