/*
 * Keeps a set of per-player values as a Forge capability and mirrors it between server and client.
 * At common setup the sync message is registered, and at capability registration PlayerVariables
 * becomes known, so PLAYER_VARIABLES_CAPABILITY resolves to it. PlayerVariablesProvider attaches
 * one PlayerVariables to each Player and saves it through writeNBT and readNBT, which the sync
 * message reuses as its wire format. On the server, the login, respawn and dimension-change
 * handlers push the whole set to the client, and Clone copies every field onto the new player
 * object.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.BTW;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BetterTechWeaponsModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		BTW.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * No bus is given, so these handlers listen on the Forge event bus rather than the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends only when m_5776_ on m_9236_ is false; with no capability attached, orElse
			// hands over a fresh default set, so the client receives defaults such as Brightness
			// 0.5.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Every variable is kept through death and the return from the End.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original's capabilities are already invalid when Clone fires, so they are
			// revived for the read; without this, orElse would yield defaults and every value
			// would reset.
			event.getOriginal().reviveCaps();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			clone.ThankYou = original.ThankYou;
			clone.WeaponInHand = original.WeaponInHand;
			clone.ShakeIt = original.ShakeIt;
			clone.ShakeIntensity = original.ShakeIntensity;
			clone.Hit = original.Hit;
			clone.Brightness = original.Brightness;
			// The same ItemStack object now sits on both players; it is not duplicated.
			clone.ParalysisItem = original.ParalysisItem;
			event.getOriginal().invalidateCaps();
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * One provider per player: it owns a single PlayerVariables instance and exposes it only for
	 * PLAYER_VARIABLES_CAPABILITY, giving an empty result for any other capability.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Non-player entities get no provider, so lookups on them come back empty and callers
			// fall back to new PlayerVariables().
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("better_tech_weapons", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public boolean ThankYou = false;
		public boolean WeaponInHand = false;
		public double ShakeIt = 0;
		public double ShakeIntensity = 0;
		public double Hit = 0;
		public double Brightness = 0.5;
		public ItemStack ParalysisItem = ItemStack.f_41583_;

		/**
		 * The server sends its copy to the player's client; the client sends its copy to the
		 * server.
		 */
		public void syncPlayerVariables(Entity entity) {
			// A ServerPlayer gets the set sent to it; otherwise the set goes to the server only
			// from a Player whose m_9236_ reports m_5776_ true, and any other entity sends
			// nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				BTW.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
			else if (entity.m_9236_().m_5776_() && entity instanceof Player)
				BTW.PACKET_HANDLER.sendToServer(new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("ThankYou", ThankYou);
			nbt.m_128379_("WeaponInHand", WeaponInHand);
			nbt.m_128347_("ShakeIt", ShakeIt);
			nbt.m_128347_("ShakeIntensity", ShakeIntensity);
			nbt.m_128347_("Hit", Hit);
			nbt.m_128347_("Brightness", Brightness);
			nbt.m_128365_("ParalysisItem", ParalysisItem.m_41739_(new CompoundTag()));
			return nbt;
		}

		public void readNBT(Tag tag) {
			// Assumes a CompoundTag; any other tag type makes this cast throw ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			// Missing keys take whatever these getters return for an absent key; only Brightness
			// is checked first, so a tag without it reads back as 0.5.
			ThankYou = nbt.m_128471_("ThankYou");
			WeaponInHand = nbt.m_128471_("WeaponInHand");
			ShakeIt = nbt.m_128459_("ShakeIt");
			ShakeIntensity = nbt.m_128459_("ShakeIntensity");
			Hit = nbt.m_128459_("Hit");
			Brightness = nbt.m_128441_("Brightness") ? nbt.m_128459_("Brightness") : 0.5;
			ParalysisItem = ItemStack.m_41712_(nbt.m_128469_("ParalysisItem"));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// On the server the target is the sending player, and on the client it is the
				// local player; if that player is absent, the message is dropped.
				Player player = context.getDirection().getReceptionSide().isServer() ? context.getSender() : Minecraft.m_91087_().f_91074_;
				if (player == null)
					return;
				// Copies field by field into the existing capability object rather than replacing
				// it, so the provider keeps serving the same instance.
				PlayerVariables variables = ((PlayerVariables) player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
				variables.ThankYou = message.data.ThankYou;
				variables.WeaponInHand = message.data.WeaponInHand;
				variables.ShakeIt = message.data.ShakeIt;
				variables.ShakeIntensity = message.data.ShakeIntensity;
				variables.Hit = message.data.Hit;
				variables.Brightness = message.data.Brightness;
				// ParalysisItem is applied only on client reception, so a set that a client sends
				// to the server leaves the server's ParalysisItem unchanged.
				if (!context.getDirection().getReceptionSide().isServer())
					variables.ParalysisItem = message.data.ParalysisItem;
			});
			context.setPacketHandled(true);
		}
	}
}
