/*
 * Carries a button event from the block assembler screen to the server: the button id, a block
 * position and the screen's text fields. The buffer-reading constructor decodes and buffer encodes
 * in the same order, and TurretGeneralGuiButtonMessage helpers handle the text map. On the server,
 * handler queues handleButtonAction on the main thread with the sending player. That method stores
 * the text in the menu's static guistate, checks the position and then runs the procedure mapped
 * to the id.
 */
package net.seldeDor.better_tech_weapons.network;

import net.seldeDor.better_tech_weapons.world.inventory.BlockAssemblerGuiMenu;
import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.procedures.AssemblerButtonClickedProcedure;
import net.seldeDor.better_tech_weapons.procedures.SlideLeftPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.SlideRightPressedProcedure;
import net.seldeDor.better_tech_weapons.procedures.ButtonTab0Procedure;
import net.seldeDor.better_tech_weapons.procedures.Button0Procedure;
import net.seldeDor.better_tech_weapons.procedures.Button1Procedure;
import net.seldeDor.better_tech_weapons.procedures.Button2Procedure;
import net.seldeDor.better_tech_weapons.procedures.Button3Procedure;
import net.seldeDor.better_tech_weapons.procedures.Button4Procedure;
import net.seldeDor.better_tech_weapons.procedures.Button5Procedure;
import net.seldeDor.better_tech_weapons.procedures.Button6Procedure;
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
public class BlockAssemblerGuiButtonMessage {
	private final int buttonID, x, y, z;
	private HashMap<String, String> textstate;

	public BlockAssemblerGuiButtonMessage(FriendlyByteBuf buffer) {
		// Read order must match buffer(): id, x, y, z, then the text map; any mismatch would shift
		// every field.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = TurretGeneralGuiButtonMessage.readTextState(buffer);
	}

	public BlockAssemblerGuiButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(BlockAssemblerGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		TurretGeneralGuiButtonMessage.writeTextState(message.textstate, buffer);
	}

	public static void handler(BlockAssemblerGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// getSender is the player who sent the message, so the procedures act on that player.
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.textstate);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		HashMap<String, Object> guistate = BlockAssemblerGuiMenu.guistate;
		// Text is copied before the position check, so guistate is updated even when the check
		// below stops the action; a key that is already present is overwritten.
		for (Map.Entry<String, String> entry : textstate.entrySet())
			guistate.put(entry.getKey(), entry.getValue());
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Ids map as follows: 0 is the assembler, 1 and 2 are the slides, 3 is the tab, and 4 to
		// 10 go to Button0 through Button6, so id 7 runs Button3Procedure. Any id outside 0 to 10
		// runs nothing, and only the assembler procedure also receives the world.
		if (buttonID == 0) {
			AssemblerButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			SlideLeftPressedProcedure.execute(entity);
		}
		if (buttonID == 2) {
			SlideRightPressedProcedure.execute(entity);
		}
		if (buttonID == 3) {
			ButtonTab0Procedure.execute(entity);
		}
		if (buttonID == 4) {
			Button0Procedure.execute(entity);
		}
		if (buttonID == 5) {
			Button1Procedure.execute(entity);
		}
		if (buttonID == 6) {
			Button2Procedure.execute(entity);
		}
		if (buttonID == 7) {
			Button3Procedure.execute(entity);
		}
		if (buttonID == 8) {
			Button4Procedure.execute(entity);
		}
		if (buttonID == 9) {
			Button5Procedure.execute(entity);
		}
		if (buttonID == 10) {
			Button6Procedure.execute(entity);
		}
	}

	/**
	 * Registers the message at common setup with its encoder, decoder and handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		BTW.addNetworkMessage(BlockAssemblerGuiButtonMessage.class, BlockAssemblerGuiButtonMessage::buffer, BlockAssemblerGuiButtonMessage::new, BlockAssemblerGuiButtonMessage::handler);
	}
}
