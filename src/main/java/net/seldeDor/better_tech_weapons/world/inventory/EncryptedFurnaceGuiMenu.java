/*
 * Menu for an encrypted furnace that shows three of its four handler slots over the player's
 * inventory. It also has a message that sends the screen's text fields to the server. The
 * constructor binds to the item handler of the block entity at the buffer position, or keeps a
 * standalone four-slot handler. Slot 0 takes only what a placement procedure accepts, slot 2
 * refuses anything placed by hand, and shift-clicks move stacks between these slots and the
 * player's. On the server, the message's text state is merged into the static guistate map.
 */
package net.seldeDor.better_tech_weapons.world.inventory;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMenus;
import net.seldeDor.better_tech_weapons.network.TurretGeneralGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.EncryptedFurnaceGuiItemPlacementConditionProcedure;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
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

import java.util.function.Supplier;
import java.util.Map;
import java.util.HashMap;

public class EncryptedFurnaceGuiMenu extends AbstractContainerMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private IItemHandler internal;
	private BlockEntity boundBlockEntity;

	public EncryptedFurnaceGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BetterTechWeaponsModMenus.ENCRYPTED_FURNACE_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// This handler is kept when there is no buffer, no block entity, or the block entity has
		// no item handler capability.
		this.internal = new ItemStackHandler(4);
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			BlockEntity ent = world.m_7702_(pos);
			this.boundBlockEntity = ent;
			if (ent != null)
				ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> this.internal = capability);
		}
		// Slot 3 holds the owner's document and has no slot on screen.
		this.m_38897_(new SlotItemHandler(internal, 0, 62, 37) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				// The procedure decides what may be placed here; this check is also consulted when
				// a shift-click looks for an empty slot.
				return EncryptedFurnaceGuiItemPlacementConditionProcedure.execute(stack);
			}
		});
		this.m_38897_(new SlotItemHandler(internal, 1, 26, 37));
		this.m_38897_(new SlotItemHandler(internal, 2, 116, 37) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				// Items can still be taken from this slot, but the player can put none in.
				return false;
			}
		});
		// The main rows become menu slots 3 to 29 and the hotbar becomes 30 to 38; row 0, column 0
		// is inventory index 9.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// The menu is valid until the block entity is removed or the player's squared distance to
		// the block centre exceeds 64. At 8 blocks the square is exactly 64, which is still
		// allowed.
		if (this.boundBlockEntity != null)
			return !this.boundBlockEntity.m_58901_() && player.m_20275_(this.x + 0.5D, this.y + 0.5D, this.z + 0.5D) <= 64.0D;
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		Slot slot = this.f_38839_.get(index);
		if (slot == null || !slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack original = stack.m_41777_();
		// The block's slots come first, then the player's 36.
		if (index < 3) {
			// From a furnace slot, the stack goes to the player's slots, hotbar end first. From
			// the player, it goes to slots 0 to 2 in order.
			if (!this.m_38903_(stack, 3, this.f_38839_.size(), true))
				return ItemStack.f_41583_;
		} else if (!this.m_38903_(stack, 0, 3, false)) {
			return ItemStack.f_41583_;
		}
		// Emptying the source clears it; a partial move keeps the rest and marks the slot changed.
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return original;
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class EncryptedFurnaceGuiOtherMessage {
		private final int mode, x, y, z;
		private HashMap<String, String> textstate;

		/**
		 * Reads the fields in the order buffer writes them: mode, x, y, z, then the text state.
		 */
		public EncryptedFurnaceGuiOtherMessage(FriendlyByteBuf buffer) {
			this.mode = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
			this.textstate = TurretGeneralGuiButtonMessage.readTextState(buffer);
		}

		public EncryptedFurnaceGuiOtherMessage(int mode, int x, int y, int z, HashMap<String, String> textstate) {
			this.mode = mode;
			this.x = x;
			this.y = y;
			this.z = z;
			this.textstate = textstate;
		}

		public static void buffer(EncryptedFurnaceGuiOtherMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.mode);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
			TurretGeneralGuiButtonMessage.writeTextState(message.textstate, buffer);
		}

		public static void handler(EncryptedFurnaceGuiOtherMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued to run on the main thread, with the sending player as the entity.
			context.enqueueWork(() -> {
				Player entity = context.getSender();
				handleOtherAction(entity, message.mode, message.x, message.y, message.z, message.textstate);
			});
			context.setPacketHandled(true);
		}

		public static void handleOtherAction(Player entity, int mode, int x, int y, int z, HashMap<String, String> textstate) {
			Level world = entity.m_9236_();
			HashMap<String, Object> guistate = EncryptedFurnaceGuiMenu.guistate;
			// Screen text overwrites guistate entries with the same key before the position is
			// checked as loaded.
			for (Map.Entry<String, String> entry : textstate.entrySet())
				guistate.put(entry.getKey(), entry.getValue());
			// security measure to prevent arbitrary chunk generation
			if (!world.m_46805_(new BlockPos(x, y, z)))
				return;
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			// Registers this message's encoder, decoder and handler during common setup on the mod
			// bus.
			BTW.addNetworkMessage(EncryptedFurnaceGuiOtherMessage.class, EncryptedFurnaceGuiOtherMessage::buffer, EncryptedFurnaceGuiOtherMessage::new, EncryptedFurnaceGuiOtherMessage::handler);
		}
	}
}
