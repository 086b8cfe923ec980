/*
 * Carries a press or release event to the server for the CheckForK procedures. The message holds a
 * type and a pressedms count, written and read as two ints in that order. On the server, handler
 * queues pressAction on the main thread with the sending player. pressAction checks the sender's
 * position with m_46805_, then runs the pressed procedure for type 0 or the released procedure for
 * type 1.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.procedures.CheckForKOnKeyPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.CheckForKOnKeyReleasedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CheckForKMessage {
	int type, pressedms;

	public CheckForKMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decode order matches buffer(): type first, then pressedms.
	 */
	public CheckForKMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CheckForKMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CheckForKMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// The check reads the position from the sender itself through m_20183_, since the message
		// carries no coordinates.
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(entity.m_20183_()))
			return;
		// Any type other than 0 or 1 runs nothing.
		if (type == 0) {
			CheckForKOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {
			CheckForKOnKeyReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		BTW.addNetworkMessage(CheckForKMessage.class, CheckForKMessage::buffer, CheckForKMessage::new, CheckForKMessage::handler);
	}
}
