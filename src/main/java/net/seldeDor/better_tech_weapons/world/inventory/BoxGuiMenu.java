/*
 * Menu for a 27-slot block inventory, shown as a 3 by 9 grid above the player's inventory and
 * hotbar. The constructor binds the grid to the item handler of the block entity at the buffer
 * position. With no buffer, no block entity or no handler capability, it keeps a standalone
 * 27-slot handler instead. Shift-clicks move stacks between the grid and the player's slots.
 */
package net.seldeDor.better_tech_weapons.world.inventory;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMenus;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.BlockPos;

import java.util.HashMap;

public class BoxGuiMenu extends AbstractContainerMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	private IItemHandler internal;
	private BlockEntity boundBlockEntity;

	public BoxGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BetterTechWeaponsModMenus.BOX_GUI.get(), id);
		this.world = inv.f_35978_.m_9236_();
		this.internal = new ItemStackHandler(27);
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			BlockEntity ent = world.m_7702_(pos);
			this.boundBlockEntity = ent;
			if (ent != null)
				ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> this.internal = capability);
		}
		// Menu slots 0 to 26 map row by row onto handler slots 0 to 26, and x is 8 + column * 18,
		// so column 8 sits at 152.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new SlotItemHandler(internal, sj + si * 9, 8 + sj * 18, 18 + si * 18));
		// Inventory indices 9 to 35 are the main rows, so row 2, column 8 gives 8 + 3 * 9 = 35.
		// These become menu slots 27 to 53, and the hotbar becomes 54 to 62.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// With no bound block entity the menu stays valid. Otherwise it closes once the block
		// entity is removed, and there is no distance check.
		return boundBlockEntity == null || !boundBlockEntity.m_58901_();
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		Slot slot = this.f_38839_.get(index);
		if (slot == null || !slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack original = stack.m_41777_();
		// The block's slots come first, then the player's 36.
		if (index < 27) {
			// Reverse order tries the hotbar end first.
			if (!this.m_38903_(stack, 27, this.f_38839_.size(), true))
				return ItemStack.f_41583_;
		} else if (!this.m_38903_(stack, 0, 27, false)) {
			return ItemStack.f_41583_;
		}
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		// The returned copy is the stack as it was before the move.
		return original;
	}
}
