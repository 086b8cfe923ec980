/*
 * Keeps the teleport screen's player, level and block position, and defines the message that
 * carries the screen's text fields to the server. On the sending side the message is written as
 * mode, x, y, z and then the text state. On the receiving side it is read back in that order, and
 * the copying work is queued onto the game thread. That work puts every text entry into the static
 * guistate map shared by all instances of this menu.
 */
package net.seldeDor.better_tech_weapons.world.inventory;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMenus;
import net.seldeDor.better_tech_weapons.network.TurretGeneralGuiButtonMessage;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import net.minecraft.world.level.Level;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.BlockPos;

import java.util.function.Supplier;
import java.util.Map;
import java.util.HashMap;

public class TeleportGuiMenu extends AbstractContainerMenu {
	/**
	 * Shared by every instance; handleOtherAction writes the received text entries into it.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public TeleportGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BetterTechWeaponsModMenus.TELEPORT_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// With no buffer the coordinates remain 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class TeleportGuiOtherMessage {
		private final int mode, x, y, z;
		private HashMap<String, String> textstate;

		public TeleportGuiOtherMessage(FriendlyByteBuf buffer) {
			this.mode = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
			// The read order must match the write order in buffer: four ints, then the text state.
			this.textstate = TurretGeneralGuiButtonMessage.readTextState(buffer);
		}

		public TeleportGuiOtherMessage(int mode, int x, int y, int z, HashMap<String, String> textstate) {
			this.mode = mode;
			this.x = x;
			this.y = y;
			this.z = z;
			this.textstate = textstate;
		}

		public static void buffer(TeleportGuiOtherMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.mode);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
			// If a field is added, the decoding constructor must read it at the same position, or
			// every later value is read from the wrong bytes.
			TurretGeneralGuiButtonMessage.writeTextState(message.textstate, buffer);
		}

		public static void handler(TeleportGuiOtherMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The copy runs later on the game thread; setPacketHandled is set straight away,
			// before the queued work has run.
			context.enqueueWork(() -> {
				Player entity = context.getSender();
				handleOtherAction(entity, message.mode, message.x, message.y, message.z, message.textstate);
			});
			context.setPacketHandled(true);
		}

		/**
		 * Text entries replace any existing values under the same keys. The copy happens before
		 * the loaded-chunk check, so it takes effect whatever the position.
		 */
		public static void handleOtherAction(Player entity, int mode, int x, int y, int z, HashMap<String, String> textstate) {
			Level world = entity.m_9236_();
			HashMap<String, Object> guistate = TeleportGuiMenu.guistate;
			for (Map.Entry<String, String> entry : textstate.entrySet())
				guistate.put(entry.getKey(), entry.getValue());
			// security measure to prevent arbitrary chunk generation
			if (!world.m_46805_(new BlockPos(x, y, z)))
				return;
		}

		/**
		 * Runs at common setup on the mod bus and hands the encoder, decoding constructor and
		 * handler to BTW.addNetworkMessage.
		 */
		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			BTW.addNetworkMessage(TeleportGuiOtherMessage.class, TeleportGuiOtherMessage::buffer, TeleportGuiOtherMessage::new, TeleportGuiOtherMessage::handler);
		}
	}
}
