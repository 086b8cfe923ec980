package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T1World.HOST;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** What GunOverlay draws on the HUD (x 12900). */
class HudTest {
	private static List<String> frame() {
		HOST.runTicks(1);
		return Minecraft.m_91087_().f_91063_.lastGuiGraphics.getDrawnStrings();
	}

	@Test
	void ammoCounterShowsTheHeldGunsRoundsAndTurnsRedWhenEmpty() {
		T1World.standAt(12900.5, 64, 0.5);
		T1World.hold(new ItemStack(BTW.MANAGER.getItem("fire_storm")));
		assertTrue(frame().contains("\u00A7c000/030"), "an empty magazine is drawn in red");
		HOST.serverPlayer.m_150109_().m_6836_(9, new ItemStack(BTW.MANAGER.getItem("fire_storm_magazine")));
		T1World.press(GLFW.GLFW_KEY_R);
		HOST.runTicks(60);
		assertTrue(frame().contains("030/030"), "a full magazine, padded to three digits");
		T1World.hold(new ItemStack(Items.f_42416_));
		assertFalse(frame().stream().anyMatch(s -> s.contains("/0")), "no counter without a gun");
	}
}
