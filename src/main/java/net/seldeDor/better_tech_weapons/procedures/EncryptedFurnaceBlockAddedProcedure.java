/*
 * Creates a DOCUMENT item, writes the text of the entity's m_5446_() under "OwnerName", and stores
 * a one-item copy in slot 3 of the block entity at x, y, z, replacing whatever the slot held. The
 * name is written only when world.m_5776_() is false; otherwise the stored document carries no
 * owner. Nothing is stored for a null entity, a missing block entity or a handler that is not
 * modifiable.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class EncryptedFurnaceBlockAddedProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         ItemStack CustomDocument = ItemStack.f_41583_;
         CustomDocument = (new ItemStack((ItemLike)BetterTechWeaponsItems.DOCUMENT.get())).m_41777_();
         if (!world.m_5776_()) {
            CustomDocument.m_41784_().m_128359_("OwnerName", entity.m_5446_().getString());
         }

         BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
         if (blockEntity != null) {
            final int slotId = 3;
            final ItemStack stack = CustomDocument.m_41777_();
            stack.m_41764_(1);
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent((capability) -> {
               // The base IItemHandler interface has no way to set a slot, so only an
               // IItemHandlerModifiable can take the document; any other handler is left
               // unchanged.
               if (capability instanceof IItemHandlerModifiable capModifiable) {
                  capModifiable.setStackInSlot(3, stack);
               }

            });
         }

      }
   }
}
