/*
 * Carries a press or release event to the server for the CheckForSpace procedures. The message
 * holds a type and a pressedms count, written and read as two ints in that order. On the server,
 * handler queues pressAction on the main thread with the sending player. pressAction checks the
 * sender's position with m_46805_, then runs the pressed procedure for type 0 or the released
 * procedure for type 1.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.procedures.CheckForSpaceOnKeyPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.CheckForSpaceOnKeyReleasedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CheckForSpaceMessage {
	int type, pressedms;

	public CheckForSpaceMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decode order matches buffer(): type first, then pressedms.
	 */
	public CheckForSpaceMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CheckForSpaceMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CheckForSpaceMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// Any type other than 0 or 1 runs nothing, including negative values.
		if (type == 0) {
			CheckForSpaceOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {
			CheckForSpaceOnKeyReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		BTW.addNetworkMessage(CheckForSpaceMessage.class, CheckForSpaceMessage::buffer, CheckForSpaceMessage::new, CheckForSpaceMessage::handler);
	}
}
