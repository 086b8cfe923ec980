/*
 * Reads what the overlays drew in the client's last frame: frame returns the drawn strings and
 * images returns the drawn image paths, each after one tick so the frame reflects the state just
 * set. The ammo counter, the energetic shield bar, the night vision overlay and the camera roll of
 * a hailspike shot are all checked this way. Tests that equip armour or add effects take them off
 * again at the end, so later tests draw a bare HUD.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T1World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** What the overlays draw on the HUD (x 12900, 22000..22999) and the shot's camera roll. */
class HudTest {
	private static final String SCREENS = "better_tech_weapons:textures/screens/";

	private static List<String> frame() {
		HOST.runTicks(1);
		return Minecraft.m_91087_().f_91063_.lastGuiGraphics.getDrawnStrings();
	}

	private static List<String> images() {
		HOST.runTicks(1);
		return Minecraft.m_91087_().f_91063_.lastGuiGraphics.getDrawnImages();
	}

	/**
	 * Counts how many times the shield segment image was drawn; each drawn segment is one entry.
	 */
	private static long segments(List<String> images) {
		return images.stream().filter((SCREENS + "energetic_shield_segment.png")::equals).count();
	}

	@Test
	void ammoCounterShowsTheHeldGunsRoundsAndTurnsRedWhenEmpty() {
		T1World.standAt(12900.5, 64, 0.5);
		T1World.hold(new ItemStack(BTW.MANAGER.getItem("fire_storm")));
		// The counter pads both numbers to three digits, so an empty 0 of 30 reads "000/030",
		// behind the formatting code the message calls red.
		assertTrue(frame().contains("\u00A7c000/030"), "an empty magazine is drawn in red");
		HOST.serverPlayer.m_150109_().m_6836_(9, new ItemStack(BTW.MANAGER.getItem("fire_storm_magazine")));
		T1World.press(GLFW.GLFW_KEY_R);
		HOST.runTicks(60);
		assertTrue(frame().contains("030/030"), "a full magazine, padded to three digits");
		T1World.hold(new ItemStack(Items.f_42416_));
		// With an item that is not a gun in hand, no string containing "/0" is drawn.
		assertFalse(frame().stream().anyMatch(s -> s.contains("/0")), "no counter without a gun");
	}

	@Test
	void shieldBarShowsHalfAtHalfShieldAndLockdownEmptiesItUnderItsIcon() {
		T1World.standAt(22000.5, 64, 0.5);
		assertEquals(0, segments(images()), "no bar without the chestplate");
		ItemStack chest = new ItemStack(BetterTechWeaponsItems.ENERGETIC_ARMOR_CHESTPLATE.get());
		// The tag holds -25 rather than 25, and the bar then reads 25 of the 50 maximum.
		chest.m_41784_().m_128347_("ShieldHealth", -25);
		HOST.serverPlayer.m_8061_(EquipmentSlot.CHEST, chest);
		assertEquals(10, segments(images()), "25 of 50 is ten of twenty segments");
		// Lockdown adds its icon and leaves the shield bar with no segments drawn.
		HOST.serverPlayer.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.LOCKDOWN.get(), 40, 0));
		List<String> locked = images();
		assertTrue(locked.contains(SCREENS + "lockdown_effect_icon.png"));
		assertEquals(0, segments(locked), "lockdown drains the shield");
		// Clears the effects and the chest slot so that later tests start without them.
		HOST.serverPlayer.m_21219_();
		HOST.serverPlayer.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
	}

	@Test
	void vSwitchesTheNightVisionGlassesImageOnAndOff() {
		T1World.standAt(22100.5, 64, 0.5);
		HOST.serverPlayer.m_8061_(EquipmentSlot.HEAD, new ItemStack(BetterTechWeaponsItems.NIGHT_VISION_GLASSES_HELMET.get()));
		// One tick lets the helmet register before V is pressed; each press then toggles the
		// overlay.
		HOST.runTicks(1);
		T1World.press(GLFW.GLFW_KEY_V);
		assertTrue(images().contains(SCREENS + "night_vision_glasses_overlay.png"));
		T1World.press(GLFW.GLFW_KEY_V);
		assertFalse(images().contains(SCREENS + "night_vision_glasses_overlay.png"));
		HOST.serverPlayer.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
	}

	@Test
	void hailspikeShotRollsTheCameraOnce() throws InterruptedException {
		T1World.standAt(22200.5, 64, 0.5);
		ItemStack hailspike = T1World.hold(new ItemStack(BetterTechWeaponsItems.HAILSPIKE.get()));
		HOST.serverPlayer.m_150109_().m_6836_(9, new ItemStack(BetterTechWeaponsItems.BOX_OF_CRYO_CELLS.get()));
		T1World.press(GLFW.GLFW_KEY_R);
		// 70 ticks cover the reload from the box of cryo cells.
		HOST.runTicks(70);
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
		// A two-tick press fires the shot.
		HOST.runTicks(2);
		GLFW.setMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
		// Runs ticks until currentAmmo is 0 or 85 ticks have passed, whichever comes first.
		for (int i = 0; i < 85 && hailspike.m_41784_().m_128451_("currentAmmo") > 0; i++)
			HOST.runTicks(1);
		// A 20 ms wall-clock pause comes before the last tick, whose frame supplies the camera
		// angles.
		Thread.sleep(20);
		HOST.runTicks(1);
		float roll = Minecraft.m_91087_().f_91063_.lastCameraAngles.getRoll();
		assertTrue(roll != 0 && Math.abs(roll) <= 12, "rolled up to the shot's intensity 12, was " + roll);
		// ShakeIt must read 0 in the server-side player variables once the shake is done.
		assertEquals(0.0, HOST.serverPlayer.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).ShakeIt,
				"cleared on the server too, so a later sync does not shake again");
	}
}
