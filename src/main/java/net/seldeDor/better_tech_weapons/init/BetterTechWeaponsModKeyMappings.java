/*
 * Declares eleven client-side key mappings, registers them with the game on the mod event bus, and
 * turns their key-state changes into actions. Each mapping is an anonymous subclass that overrides
 * m_7249_ and compares the incoming isDown with its own isDownOld to find press and release edges.
 * Ten of them send a message to the server through BTW.PACKET_HANDLER and also call that message's
 * static pressAction on the local player, so the action runs on both sides. The eight movement and
 * reload mappings also keep a static press timestamp, so their release message can report how long
 * the key was held. The nested KeyEventListener calls m_90859_ on every mapping each client tick,
 * but only while f_91080_ is null.
 */
package net.seldeDor.better_tech_weapons.init;

import org.lwjgl.glfw.GLFW;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.client.screens.GunInventoryScreen;
import net.seldeDor.better_tech_weapons.network.CheckForAMessage;
import net.seldeDor.better_tech_weapons.network.CheckForDMessage;
import net.seldeDor.better_tech_weapons.network.CheckForIMessage;
import net.seldeDor.better_tech_weapons.network.CheckForKMessage;
import net.seldeDor.better_tech_weapons.network.CheckForSMessage;
import net.seldeDor.better_tech_weapons.network.CheckForSpaceMessage;
import net.seldeDor.better_tech_weapons.network.CheckForWMessage;
import net.seldeDor.better_tech_weapons.network.NightVisionGlassesKeyBindMessage;
import net.seldeDor.better_tech_weapons.network.OpenGunInventoryMessage;
import net.seldeDor.better_tech_weapons.network.ReloadMessage;
import net.seldeDor.better_tech_weapons.network.SwitchModeMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed to the mod bus and loaded only on the physical client, because key mappings and
 * LocalPlayer exist only there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterTechWeaponsModKeyMappings {

	/**
	 * Registers all eleven mappings with the game. The static fields below are set when the class
	 * loads, so they are non-null when this handler runs.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(RELOAD);
		event.register(CHECK_FOR_W);
		event.register(CHECK_FOR_S);
		event.register(CHECK_FOR_SPACE);
		event.register(CHECK_FOR_A);
		event.register(CHECK_FOR_D);
		event.register(CHECK_FOR_I);
		event.register(CHECK_FOR_K);
		event.register(NIGHT_VISION_GLASSES_KEY_BIND);
		event.register(SWITCH_MODE);
		event.register(OPEN_GUN_INVENTORY);
	}

	/**
	 * Reload on R. A press sends ReloadMessage(0, 0), and a release sends ReloadMessage(1, dt),
	 * where dt is the hold time in milliseconds.
	 */
	public static final KeyMapping RELOAD = new KeyMapping("key.better_tech_weapons.reload", GLFW.GLFW_KEY_R, "key.categories.better_tech_weapons") {
		// Last state seen by this mapping. Because it starts false, the first call with isDown
		// true counts as a press.
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Acts only on a state change, so repeated calls with the same isDown do nothing. The
			// server send and the local pressAction use the same arguments, which keeps both sides
			// in step.
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new ReloadMessage(0, 0));
				ReloadMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// Stamped after the actions run. A release can only follow a press, because
				// isDownOld must first become true, so dt is never measured from the initial 0.
				RELOAD_LASTPRESS = System.currentTimeMillis();
			}
			else if (isDownOld != isDown && !isDown) {
				// Hold time: pressed at 1000 ms and released at 1350 ms gives dt = 350. The int
				// cast keeps the value exact for holds shorter than Integer.MAX_VALUE ms.
				int dt = (int) (System.currentTimeMillis() - RELOAD_LASTPRESS);
				BTW.PACKET_HANDLER.sendToServer(new ReloadMessage(1, dt));
				ReloadMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			// Updated after both branches so that the next call compares against this state.
			isDownOld = isDown;
		}
	};
	/**
	 * Shared only with RELOAD's anonymous class. It is read when the key is released, not while
	 * the class is initialised, so declaring it after its user is fine.
	 */
	private static long RELOAD_LASTPRESS = 0;

	/**
	 * Same press and release scheme as RELOAD, bound to W and sending CheckForWMessage with its
	 * own timestamp.
	 */
	public static final KeyMapping CHECK_FOR_W = new KeyMapping("key.better_tech_weapons.check_for_w", GLFW.GLFW_KEY_W, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new CheckForWMessage(0, 0));
				CheckForWMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CHECK_FOR_W_LASTPRESS = System.currentTimeMillis();
			}
			else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CHECK_FOR_W_LASTPRESS);
				BTW.PACKET_HANDLER.sendToServer(new CheckForWMessage(1, dt));
				CheckForWMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	private static long CHECK_FOR_W_LASTPRESS = 0;

	/**
	 * Same press and release scheme, bound to S and sending CheckForSMessage.
	 */
	public static final KeyMapping CHECK_FOR_S = new KeyMapping("key.better_tech_weapons.check_for_s", GLFW.GLFW_KEY_S, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new CheckForSMessage(0, 0));
				CheckForSMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CHECK_FOR_S_LASTPRESS = System.currentTimeMillis();
			}
			else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CHECK_FOR_S_LASTPRESS);
				BTW.PACKET_HANDLER.sendToServer(new CheckForSMessage(1, dt));
				CheckForSMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	private static long CHECK_FOR_S_LASTPRESS = 0;

	/**
	 * Same press and release scheme, bound to Space and sending CheckForSpaceMessage.
	 */
	public static final KeyMapping CHECK_FOR_SPACE = new KeyMapping("key.better_tech_weapons.check_for_space", GLFW.GLFW_KEY_SPACE, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new CheckForSpaceMessage(0, 0));
				CheckForSpaceMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CHECK_FOR_SPACE_LASTPRESS = System.currentTimeMillis();
			}
			else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CHECK_FOR_SPACE_LASTPRESS);
				BTW.PACKET_HANDLER.sendToServer(new CheckForSpaceMessage(1, dt));
				CheckForSpaceMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	private static long CHECK_FOR_SPACE_LASTPRESS = 0;

	/**
	 * Same press and release scheme, bound to A and sending CheckForAMessage.
	 */
	public static final KeyMapping CHECK_FOR_A = new KeyMapping("key.better_tech_weapons.check_for_a", GLFW.GLFW_KEY_A, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new CheckForAMessage(0, 0));
				CheckForAMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CHECK_FOR_A_LASTPRESS = System.currentTimeMillis();
			}
			else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CHECK_FOR_A_LASTPRESS);
				BTW.PACKET_HANDLER.sendToServer(new CheckForAMessage(1, dt));
				CheckForAMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	private static long CHECK_FOR_A_LASTPRESS = 0;

	/**
	 * Same press and release scheme, bound to D and sending CheckForDMessage.
	 */
	public static final KeyMapping CHECK_FOR_D = new KeyMapping("key.better_tech_weapons.check_for_d", GLFW.GLFW_KEY_D, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new CheckForDMessage(0, 0));
				CheckForDMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CHECK_FOR_D_LASTPRESS = System.currentTimeMillis();
			}
			else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CHECK_FOR_D_LASTPRESS);
				BTW.PACKET_HANDLER.sendToServer(new CheckForDMessage(1, dt));
				CheckForDMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	private static long CHECK_FOR_D_LASTPRESS = 0;

	public static final KeyMapping CHECK_FOR_I = new KeyMapping("key.better_tech_weapons.check_for_i", GLFW.GLFW_KEY_I, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new CheckForIMessage(0, 0));
				CheckForIMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CHECK_FOR_I_LASTPRESS = System.currentTimeMillis();
			}
			else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CHECK_FOR_I_LASTPRESS);
				BTW.PACKET_HANDLER.sendToServer(new CheckForIMessage(1, dt));
				CheckForIMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	private static long CHECK_FOR_I_LASTPRESS = 0;

	/**
	 * Same press and release scheme, bound to K and sending CheckForKMessage.
	 */
	public static final KeyMapping CHECK_FOR_K = new KeyMapping("key.better_tech_weapons.check_for_k", GLFW.GLFW_KEY_K, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new CheckForKMessage(0, 0));
				CheckForKMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CHECK_FOR_K_LASTPRESS = System.currentTimeMillis();
			}
			else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CHECK_FOR_K_LASTPRESS);
				BTW.PACKET_HANDLER.sendToServer(new CheckForKMessage(1, dt));
				CheckForKMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	private static long CHECK_FOR_K_LASTPRESS = 0;

	/**
	 * Acts on press only: it sends NightVisionGlassesKeyBindMessage(0, 0) to the server and runs
	 * it locally. Release sends nothing, so it keeps no timestamp.
	 */
	public static final KeyMapping NIGHT_VISION_GLASSES_KEY_BIND = new KeyMapping("key.better_tech_weapons.night_vision_glasses_key_bind", GLFW.GLFW_KEY_V, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new NightVisionGlassesKeyBindMessage(0, 0));
				NightVisionGlassesKeyBindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	/**
	 * Bound to M. It acts on press only and sends SwitchModeMessage(0, 0) both to the server and
	 * locally.
	 */
	public static final KeyMapping SWITCH_MODE = new KeyMapping("key.better_tech_weapons.switch_mode", GLFW.GLFW_KEY_M, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				BTW.PACKET_HANDLER.sendToServer(new SwitchModeMessage(0, 0));
				SwitchModeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	/**
	 * Bound to Z. Unlike the others, it sends nothing itself and only calls
	 * OpenGunInventoryMessage.pressAction locally, which receives true to open and false to close.
	 */
	public static final KeyMapping OPEN_GUN_INVENTORY = new KeyMapping("key.better_tech_weapons.open_gun_inventory", GLFW.GLFW_KEY_Z, "key.categories.better_tech_weapons") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				LocalPlayer player = Minecraft.m_91087_().f_91074_;
				// Acts only when player.m_21205_().m_41720_() is a Gun. Otherwise the press is
				// ignored, although isDownOld is still updated below.
				if (player.m_21205_().m_41720_() instanceof Gun) {
					// Toggles the gun inventory: closes it if already open, opens it otherwise
					if (Minecraft.m_91087_().f_91080_ instanceof GunInventoryScreen) {
						OpenGunInventoryMessage.pressAction(player, false);
					} else {
						OpenGunInventoryMessage.pressAction(player, true);
					}
				}
			}
			isDownOld = isDown;
		}
	};

	/**
	 * Registered on the default event bus for the client only, because ClientTickEvent is posted
	 * there rather than on the mod bus.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The handler does not check the event's phase, so this runs on every ClientTickEvent.
			// Calling m_90859_ is skipped entirely whenever f_91080_ holds a screen.
			if (Minecraft.m_91087_().f_91080_ == null) {
				RELOAD.m_90859_();
				CHECK_FOR_W.m_90859_();
				CHECK_FOR_S.m_90859_();
				CHECK_FOR_SPACE.m_90859_();
				CHECK_FOR_A.m_90859_();
				CHECK_FOR_D.m_90859_();
				CHECK_FOR_I.m_90859_();
				CHECK_FOR_K.m_90859_();
				NIGHT_VISION_GLASSES_KEY_BIND.m_90859_();
				SWITCH_MODE.m_90859_();
				OPEN_GUN_INVENTORY.m_90859_();
			}
		}
	}
}
