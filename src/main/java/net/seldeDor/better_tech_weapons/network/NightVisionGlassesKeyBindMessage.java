/*
 * Handles the night vision glasses key. The message carries a type and a press duration as two
 * ints, and the handler queues pressAction with the sender. pressAction acts only for type 0 and
 * only while the glasses item is in the head slot. Its world.m_5776_() branch saves or restores
 * the brightness option, then the NightVisionGlasses flag is flipped. Finally, the other branch
 * sets the effect and plays a sound.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The glasses' key: switches night vision on and off while the glasses are worn.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NightVisionGlassesKeyBindMessage {
	int type, pressedms;

	public NightVisionGlassesKeyBindMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public NightVisionGlassesKeyBindMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(NightVisionGlassesKeyBindMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(NightVisionGlassesKeyBindMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The server keeps the NightVisionGlasses flag, the effect and the sound; the client keeps
	 * the brightness to return to when the glasses go off.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(entity.m_20183_()))
			return;
		if (type == 0) {
			// Only the head slot counts; the key does nothing if the glasses are anywhere else.
			if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() != BetterTechWeaponsItems.NIGHT_VISION_GLASSES_HELMET.get())
				return;
			if (world.m_5776_()) {
				// The flag has not been switched yet here, so false means the glasses go on now
				if (!entity.getPersistentData().m_128471_("NightVisionGlasses")) {
					// When the glasses go on, the current brightness option is saved into the
					// player capability and synced, so the off branch later has a value to
					// restore.
					double brightness = Minecraft.m_91087_().f_91066_.m_231927_().m_231551_();
					entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Brightness = brightness;
						capability.syncPlayerVariables(entity);
					});
				} else {
					// When the glasses go off, the saved brightness is put back. If no capability
					// is present, a new PlayerVariables supplies its default Brightness.
					Minecraft.m_91087_().f_91066_.m_231927_().m_231514_(entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new BetterTechWeaponsModVariables.PlayerVariables()).Brightness);
				}
			}
			// Whichever side runs this flips its own copy of the flag. false becomes true and the
			// effect is added; true becomes false and only the removal below happens.
			boolean on = !entity.getPersistentData().m_128471_("NightVisionGlasses");
			entity.getPersistentData().m_128379_("NightVisionGlasses", on);
			if (!world.m_5776_()) {
				// Removing first means switching off leaves no effect, and switching on replaces
				// any existing instance. The new one has duration -1, amplifier 254, and false for
				// both boolean arguments.
				entity.m_21195_(MobEffects.f_19611_);
				if (on)
					entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, -1, 254, false, false));
				// The sound is looked up by name on each press (the on sound for the new true
				// state, the off sound for false) and played at the player's block position with
				// volume 1 and pitch 1.
				world.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
						(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(on ? "better_tech_weapons:night_vision_glasses_on" : "better_tech_weapons:night_vision_glasses_off")), SoundSource.PLAYERS, 1, 1);
			}
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		BTW.addNetworkMessage(NightVisionGlassesKeyBindMessage.class, NightVisionGlassesKeyBindMessage::buffer, NightVisionGlassesKeyBindMessage::new, NightVisionGlassesKeyBindMessage::handler);
	}
}
