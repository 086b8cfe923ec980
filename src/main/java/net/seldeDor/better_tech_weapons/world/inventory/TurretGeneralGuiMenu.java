/*
 * Backs the turret screen. Opening it turns the buffer's block position into the turret entity it
 * shows, and runs the opened and closed procedures as the menu appears and is removed. The nested
 * message sends a turret's network id, a mode and the screen's text fields to the server. There
 * the id is looked up in the sender's level and, only for a Turret, the text entries go into the
 * static guistate shared by all instances.
 */
package net.seldeDor.better_tech_weapons.world.inventory;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.entities.Turret;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMenus;
import net.seldeDor.better_tech_weapons.network.TurretGeneralGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.TurretGeneralGuiThisGUIIsClosedProcedure;
import net.seldeDor.better_tech_weapons.procedures.TurretGeneralGuiThisGUIIsOpenedProcedure;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.Entity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.BlockPos;

import java.util.function.Supplier;
import java.util.Map;
import java.util.HashMap;
import java.util.Comparator;

/**
 * Menu of the turret screen. The opening side sends the block of the turret head; the turret is
 * the nearest Turret inside that block.
 */
public class TurretGeneralGuiMenu extends AbstractContainerMenu {
	/**
	 * One map for every instance of this menu; received text state is merged into it.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level level;
	/**
	 * Null when no buffer was given or no Turret is found near the block's centre.
	 */
	public Entity turret;
	private final Player player;

	public TurretGeneralGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BetterTechWeaponsModMenus.TURRET_GENERAL_GUI.get(), id);
		this.player = inv.f_35978_;
		this.level = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			// The block's centre: block (10, 64, -3) gives (10.5, 64.5, -2.5).
			Vec3 center = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
			// Among the Turret entities in the box, takes the one with the smallest m_20275_ to
			// the centre; an empty box gives null.
			this.turret = level.m_6443_(Turret.class, AABB.m_165882_(center, 1.0, 1.0, 1.0), e -> true).stream()
					.min(Comparator.comparingDouble(e -> e.m_20275_(center.f_82479_, center.f_82480_, center.f_82481_))).orElse(null);
		}
		// Runs whether or not a turret was found.
		TurretGeneralGuiThisGUIIsOpenedProcedure.execute(level, player);
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6877_(Player playerIn) {
		// The base class runs first, then the closed procedure with the player who closed the
		// menu.
		super.m_6877_(playerIn);
		TurretGeneralGuiThisGUIIsClosedProcedure.execute(level, playerIn);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class TurretGeneralGuiOtherMessage {
		/**
		 * turretId is the entity's network id, resolved again on the receiving side rather than
		 * sent as a position.
		 */
		private final int mode, turretId;
		private HashMap<String, String> textstate;

		/**
		 * Reads two ints and then the text state, in the order buffer writes them.
		 */
		public TurretGeneralGuiOtherMessage(FriendlyByteBuf buffer) {
			this.mode = buffer.readInt();
			this.turretId = buffer.readInt();
			this.textstate = TurretGeneralGuiButtonMessage.readTextState(buffer);
		}

		public TurretGeneralGuiOtherMessage(int mode, int turretId, HashMap<String, String> textstate) {
			this.mode = mode;
			this.turretId = turretId;
			this.textstate = textstate;
		}

		public static void buffer(TurretGeneralGuiOtherMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.mode);
			buffer.writeInt(message.turretId);
			TurretGeneralGuiButtonMessage.writeTextState(message.textstate, buffer);
		}

		public static void handler(TurretGeneralGuiOtherMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Work is queued onto the game thread; the packet is marked handled right after,
			// before the lookup runs.
			context.enqueueWork(() -> {
				Player player = context.getSender();
				// A missing sender, an unknown id or an entity that is not a Turret drops the
				// message.
				if (player != null && player.m_9236_().m_6815_(message.turretId) instanceof Turret turret)
					handleOtherAction(turret, message.mode, message.textstate);
			});
			context.setPacketHandled(true);
		}

		/**
		 * Only the text state is applied; entries overwrite values under the same keys in the
		 * shared map.
		 */
		public static void handleOtherAction(Turret entity, int mode, HashMap<String, String> textstate) {
			HashMap<String, Object> guistate = TurretGeneralGuiMenu.guistate;
			for (Map.Entry<String, String> entry : textstate.entrySet())
				guistate.put(entry.getKey(), entry.getValue());
		}

		/**
		 * Registered at common setup on the mod bus, with encoder, decoding constructor and
		 * handler passed to BTW.addNetworkMessage.
		 */
		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			BTW.addNetworkMessage(TurretGeneralGuiOtherMessage.class, TurretGeneralGuiOtherMessage::buffer, TurretGeneralGuiOtherMessage::new, TurretGeneralGuiOtherMessage::handler);
		}
	}
}
