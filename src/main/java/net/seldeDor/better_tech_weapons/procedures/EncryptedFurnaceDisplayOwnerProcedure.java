package net.seldeDor.better_tech_weapons.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class EncryptedFurnaceDisplayOwnerProcedure {
   public static String execute(LevelAccessor world, double x, double y, double z) {
      return "\u00a78Owner: " + (new Object() {
         public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
            // The reference starts as ItemStack.f_41583_ and is replaced only inside the ifPresent
            // lambda, which cannot assign a local variable. With no block entity or no handler,
            // the owner tag is read from that starting value.
            AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
            BlockEntity _ent = world.m_7702_(pos);
            if (_ent != null) {
               _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent((capability) -> {
                  _retval.set(capability.getStackInSlot(slotid).m_41777_());
               });
            }

            return _retval.get();
         }
      }).getItemStack(world, BlockPos.m_274561_(x, y, z), 3).m_41784_().m_128461_("OwnerName");
   }
}
