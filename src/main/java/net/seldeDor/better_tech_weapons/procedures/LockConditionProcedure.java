/*
 * Finds the block entity at the block containing x, y, z, takes the stack in slot 14 of its item
 * handler, and returns true when that stack's Password tag string equals "".
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraftforge.common.capabilities.ForgeCapabilities;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.core.BlockPos;

import java.util.concurrent.atomic.AtomicReference;

/**
 * True while the owner's document in slot 14 holds no password: only the owner may open the chest and set one.
 */
public class LockConditionProcedure {
	/**
	 * Any non-empty Password in the slot makes this false, whatever its value.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return (new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				// Stays the empty stack when there is no block entity or no item handler.
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(x, y, z), 14)).m_41784_().m_128461_("Password").equals("");
	}
}
