/*
 * Draws one full-screen image on every GUI render, but only when
 * NightVisionGlassesOverlayDisplayOverlayIngameProcedure returns true for the local player and
 * their level. The handler runs on the Pre event, before the game's own GUI layer is drawn, so the
 * rest of the GUI is painted on top of the image.
 */
package net.seldeDor.better_tech_weapons.client.screens;

import net.seldeDor.better_tech_weapons.procedures.NightVisionGlassesOverlayDisplayOverlayIngameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The night vision glasses' screen image over the whole window while they are switched on.
 */
@Mod.EventBusSubscriber({ Dist.CLIENT })
public class NightVisionGlassesOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// The width and height are read from the window on every frame, so the image follows
		// window resizes with no cached size to update.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		Level world = null;
		// There is no local player before a world is joined; world then stays null, and the
		// procedure receives two nulls and must handle them.
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity != null) {
			world = entity.m_9236_();
		}
		if (NightVisionGlassesOverlayDisplayOverlayIngameProcedure.execute(world, entity)) {
			// The size is passed both as the area to draw and as the texture size, so the whole
			// image is stretched once over the screen from the top-left corner with no tiling.
			event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/night_vision_glasses_overlay.png"), 0, 0, 0, 0, w, h, w, h);
		}
	}
}
