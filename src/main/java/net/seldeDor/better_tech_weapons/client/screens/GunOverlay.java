/*
 * Draws the gun HUD before the game's GUI on the client. A gate procedure must pass first; then an
 * ammo counter, padded as "current/max", is drawn at the bottom right. Three procedures may each
 * return an entity to draw in the GUI, and a drawing happens only when the result is a
 * LivingEntity and its matching condition also holds. Window width and height set all positions,
 * and the local player and its level are passed to the procedures, both possibly null.
 */
package net.seldeDor.better_tech_weapons.client.screens;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.procedures.ConditionForCustomCrosshairProcedure;
import net.seldeDor.better_tech_weapons.procedures.CrosHairHitDisplayCondtionProcedure;
import net.seldeDor.better_tech_weapons.procedures.CrosHairHitDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.CustomAmmoCounterConditionProcedure;
import net.seldeDor.better_tech_weapons.procedures.CustomCrossHairDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.DisplayOverlayDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.GunOverlayConditionProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber({ Dist.CLIENT })
public class GunOverlay {
	// Runs on every RenderGuiEvent.Pre. Nothing is cached between calls, so all positions follow
	// the current window size.
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		// world stays null when there is no player, and that null is still passed to the
		// procedures below.
		Level world = null;
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity != null) {
			world = entity.m_9236_();
		}
		// Every overlay element sits inside this gate, so when it fails nothing is drawn this
		// frame.
		if (GunOverlayConditionProcedure.execute(entity)) {
			if (CustomAmmoCounterConditionProcedure.execute()) {
				// For w = 480 and h = 270 the counter starts at (342, 256). The -1 color and false
				// are passed unchanged for every frame.
				event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, ammoText(entity), w / 2 + 102, h - 14, -1, false);
			}
			// The pattern variable livingEntity is scoped to each if, so the three blocks reuse
			// the name without clashing.
			if (CrosHairHitDisplayProcedure.execute(world) instanceof LivingEntity livingEntity) {
				if (CrosHairHitDisplayCondtionProcedure.execute(entity)) {
					// Drawn at size 20, 4 below the window's vertical center, with both angles
					// fixed at 0.
					InventoryScreen.renderEntityInInventoryFollowsAngle(event.getGuiGraphics(), w / 2 + 0, h / 2 + 4, 20, (float) 0, (float) 0, livingEntity);
				}
			}
			if (DisplayOverlayDisplayProcedure.execute(world) instanceof LivingEntity livingEntity) {
				// This reuses the ammo counter's condition, so the entity next to the counter
				// shows and hides together with it.
				if (CustomAmmoCounterConditionProcedure.execute()) {
					InventoryScreen.renderEntityInInventoryFollowsAngle(event.getGuiGraphics(), w / 2 + 124, h - 1, 54, (float) 0, (float) 0, livingEntity);
				}
			}
			if (CustomCrossHairDisplayProcedure.execute(world) instanceof LivingEntity livingEntity) {
				if (ConditionForCustomCrosshairProcedure.execute()) {
					// Same size as the hit display but 10 below center instead of 4, so the two do
					// not overlap exactly.
					InventoryScreen.renderEntityInInventoryFollowsAngle(event.getGuiGraphics(), w / 2 + 0, h / 2 + 10, 20, (float) 0, (float) 0, livingEntity);
				}
			}
		}
	}

	// The result is "000/000" when the entity is not living, and Gun.process falls back to it for
	// the held stack. Values are zero-padded to three digits below 100: 7/30 gives "007/030". At
	// 100 and above no "0" is prefixed, so 150 gives "150". An ammo count of zero or less is
	// drawn in red.
	private static String ammoText(Entity entity) {
		String defalutReturn = "000/000";
		if (entity instanceof LivingEntity living) {
			ItemStack stack = living.m_21205_();
			return Gun.process(stack, gun -> {
				int maxAmmo = gun.getMaxAmmo();
				int currentAmmo = gun.getAmmo();
				// Padding depends only on the number of digits: 45 becomes "0" + "45" = "045", and
				// 120 gets no prefix.
				String par1 = currentAmmo >= 100 ? "" : currentAmmo >= 10 ? "0" : "00";
				String par2 = "" + currentAmmo;
				String par3 = maxAmmo >= 100 ? "" : maxAmmo >= 10 ? "0" : "00";
				String par4 = "" + maxAmmo;
				// Red text when the magazine is empty
				return currentAmmo > 0 ? par1 + par2 + "/" + par3 + par4 : ("\u00a7c" + par1 + par2 + "/" + par3 + par4);
			}, defalutReturn);
		}
		return defalutReturn;
	}
}
