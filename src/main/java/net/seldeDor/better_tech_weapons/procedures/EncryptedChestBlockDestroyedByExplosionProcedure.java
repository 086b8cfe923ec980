/*
 * Sets slot 14 of the block entity's item handler at x, y, z to ItemStack.f_41583_. Slot 14 is
 * where EncryptedChestBlockAddedProcedure puts the owner document, so that document is removed
 * from the block's contents. Nothing happens without a block entity or a modifiable handler.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class EncryptedChestBlockDestroyedByExplosionProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z) {
      BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
      if (blockEntity != null) {
         final int slotId = 14;
         blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent((capability) -> {
            if (capability instanceof IItemHandlerModifiable capModifiable) {
               capModifiable.setStackInSlot(14, ItemStack.f_41583_);
            }

         });
      }

   }
}
