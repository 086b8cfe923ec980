/*
 * Caches on each client tick whether the current screen is something other than the survival or
 * creative inventory, and returns that cached flag from execute. The world argument is not read.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_tech_weapons", value = Dist.CLIENT)
public class GetterOpenGuiProcedure {

	/**
	 * Written by the client tick handler and read by execute, so it reflects the screen as of the
	 * most recent tick.
	 */
	private static Boolean isScreenOpen;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		Screen currentScreen = Minecraft.m_91087_().f_91080_;
		// A null screen counts as neither inventory type, so the flag is also true when no screen
		// is open.
		isScreenOpen = !(currentScreen instanceof InventoryScreen) && !(currentScreen instanceof CreativeModeInventoryScreen);
	}

	public static boolean execute(LevelAccessor world) {
		return isScreenOpen;
	}
}
