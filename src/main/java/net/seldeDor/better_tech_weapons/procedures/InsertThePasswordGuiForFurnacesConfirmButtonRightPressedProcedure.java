/*
 * Handles the confirm press of a furnace password prompt. Its work runs only when world.m_5776_()
 * is false. It reads the item in slot 3 of the block entity at (x, y, z), then either stores a
 * first password in that item's tag or checks the input against the stored one. Either branch ends
 * by reopening EncryptedFurnaceGuiMenu for the same position. Storing needs the item's OwnerName
 * tag to equal the entity's m_5446_() string, the stored Password to be empty and the input to be
 * non-empty. Checking needs the input to equal a non-empty stored Password. Any other case changes
 * nothing.
 */
package net.seldeDor.better_tech_weapons.procedures;

import io.netty.buffer.Unpooled;

import java.util.concurrent.atomic.AtomicReference;

import net.seldeDor.better_tech_weapons.world.inventory.EncryptedFurnaceGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.network.NetworkHooks;

public class InsertThePasswordGuiForFurnacesConfirmButtonRightPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String passwordInput) {
		// A null entity or input returns before any block access, so the equals calls below never
		// receive a null input.
		if (entity == null || passwordInput == null)
			return;
		// Stays ItemStack.f_41583_ unless the storing branch replaces it.
		ItemStack CustomDocument = ItemStack.f_41583_;
		if (!world.m_5776_()) {
			if ((new Object() {
				// Each of these helpers reads slot slotid through the block entity's item handler
				// capability and returns the m_41777_() result. With no block entity or no handler
				// present, it returns ItemStack.f_41583_.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null) {
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					}
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) (3)).m_41784_().m_128461_("OwnerName")).equals(entity.m_5446_().getString())
					&& ((new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null) {
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							}
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) (3)).m_41784_().m_128461_("Password")).equals("")
							&& !(passwordInput).equals(""))) {
				// The Password tag is written onto a detached stack, so the block only sees the
				// change once setStackInSlot writes the stack back into slot 3.
				CustomDocument = new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null) {
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						}
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) (3)).m_41777_();
				(CustomDocument).m_41784_().m_128359_("Password", (passwordInput));
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_ent != null) {
						final int _slotid = 3;
						final ItemStack _setstack = (CustomDocument).m_41777_();
						// Forces the written stack to a count of 1, whatever the slot held before.
						_setstack.m_41764_(1);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							// If the handler is not IItemHandlerModifiable, the write is skipped
							// without notice, yet the menu below still opens.
							if (capability instanceof IItemHandlerModifiable _modHandlerEnv)
								_modHandlerEnv.setStackInSlot((int) _slotid, _setstack);
						});
					}
				}
				// Closes the current screen before the encrypted furnace menu is opened.
				if (entity instanceof Player _player)
					_player.m_6915_();
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					// The last argument sends _bpos to the client. The server-side menu is built
					// from a fresh buffer carrying the same position, so both sides bind to one
					// block.
					NetworkHooks.openScreen(((ServerPlayer) _ent), new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("EncryptedFurnaceGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new EncryptedFurnaceGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else if ((passwordInput).equals(new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null) {
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					}
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) (3)).m_41784_().m_128461_("Password")) && !(new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null) {
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					}
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) (3)).m_41784_().m_128461_("Password")).equals("")) {
				// No tag is written on this path; it only closes the screen and reopens the menu.
				if (entity instanceof Player _player)
					_player.m_6915_();
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(((ServerPlayer) _ent), new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("EncryptedFurnaceGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new EncryptedFurnaceGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		}
	}
}
