/*
 * Carries the confirm click from the furnace password screen to the server, together with the
 * typed password. buffer writes the button number, the block position and the password string, and
 * the buffer constructor reads them back in that order. The handler queues handleButtonAction on
 * the game thread. If the position check passes and the button is 0, that method passes the world,
 * the coordinates, the player and the password to the furnace confirm procedure.
 */
package net.seldeDor.better_tech_weapons.network;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.procedures.InsertThePasswordGuiForFurnacesConfirmButtonRightPressedProcedure;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.BlockPos;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InsertThePasswordGuiForFurnacesButtonMessage {
	private final int buttonID, x, y, z;
	private final String password;

	/**
	 * The field order must match buffer exactly: buttonID, x, y, z, then the password string.
	 */
	public InsertThePasswordGuiForFurnacesButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.password = buffer.m_130277_();
	}

	public InsertThePasswordGuiForFurnacesButtonMessage(int buttonID, int x, int y, int z, String password) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.password = password;
	}

	public static void buffer(InsertThePasswordGuiForFurnacesButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.password);
	}

	public static void handler(InsertThePasswordGuiForFurnacesButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.password);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Same shape as InsertThePasswordGuiButtonMessage, except that a button 0 press goes to the
	 * furnace confirm procedure. Any other ID, or any position that fails the check, leaves
	 * everything unchanged.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String password) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			InsertThePasswordGuiForFurnacesConfirmButtonRightPressedProcedure.execute(world, x, y, z, entity, password);
		}
	}

	/**
	 * Registered once at common setup, with buffer as the encoder and the buffer constructor as
	 * the decoder.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		BTW.addNetworkMessage(InsertThePasswordGuiForFurnacesButtonMessage.class, InsertThePasswordGuiForFurnacesButtonMessage::buffer, InsertThePasswordGuiForFurnacesButtonMessage::new, InsertThePasswordGuiForFurnacesButtonMessage::handler);
	}
}
