/*
 * Carries a button event from the encrypted chest screen to the server: a button id, a block
 * position and the screen's text fields. These are encoded and decoded in that order, and
 * TurretGeneralGuiButtonMessage helpers handle the text map. On the server, handler queues
 * handleButtonAction on the main thread with the sending player. The only state that action
 * changes is the static guistate map of EncryptedChestGuiMenu, which receives every text entry;
 * the m_46805_ check on the position is its last step.
 */
package net.seldeDor.better_tech_weapons.network;

import net.seldeDor.better_tech_weapons.world.inventory.EncryptedChestGuiMenu;
import net.seldeDor.better_tech_weapons.BTW;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.BlockPos;

import java.util.function.Supplier;
import java.util.Map;
import java.util.HashMap;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EncryptedChestGuiButtonMessage {
	private final int buttonID, x, y, z;
	private HashMap<String, String> textstate;

	public EncryptedChestGuiButtonMessage(FriendlyByteBuf buffer) {
		// Read order must match buffer(): id, x, y, z, then the text map; any mismatch would shift
		// every field.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = TurretGeneralGuiButtonMessage.readTextState(buffer);
	}

	public EncryptedChestGuiButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(EncryptedChestGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		TurretGeneralGuiButtonMessage.writeTextState(message.textstate, buffer);
	}

	public static void handler(EncryptedChestGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// getSender is the player who sent the message; the action reads that player's m_9236_
			// for the position check.
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.textstate);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		HashMap<String, Object> guistate = EncryptedChestGuiMenu.guistate;
		// Entries are copied before the position check, so they land in guistate whether or not
		// the check passes; an existing key takes the new value.
		for (Map.Entry<String, String> entry : textstate.entrySet())
			guistate.put(entry.getKey(), entry.getValue());
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		BTW.addNetworkMessage(EncryptedChestGuiButtonMessage.class, EncryptedChestGuiButtonMessage::buffer, EncryptedChestGuiButtonMessage::new, EncryptedChestGuiButtonMessage::handler);
	}
}
