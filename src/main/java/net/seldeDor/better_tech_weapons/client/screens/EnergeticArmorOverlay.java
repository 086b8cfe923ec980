/*
 * Draws the energetic armour overlay on the client on every RenderGuiEvent.Pre: a row of up to
 * twenty shield segments and a lockdown icon after them. Each time, the handler reads w and h from
 * the window and gets the player from Minecraft.m_91087_(). Only when that player exists and its
 * chest slot item carries the btw:energetic_shield_armor tag does it ask twenty separate
 * procedures, one per segment, whether to draw it. The lockdown icon is tested afterwards on its
 * own, outside the armour check. Nothing is stored between calls; every check is made again on
 * each event.
 */
package net.seldeDor.better_tech_weapons.client.screens;

import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay0Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay1Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay10Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay11Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay12Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay13Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay14Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay15Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay16Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay17Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay18Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay19Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay2Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay3Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay4Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay5Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay6Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay7Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay8Procedure;
import net.seldeDor.better_tech_weapons.procedures.EnergeticArmorDisplay9Procedure;
import net.seldeDor.better_tech_weapons.procedures.LockdownEffectIconConditionProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The energetic armour's shield bar above the hotbar, one segment per twentieth of the shield, and
 * the lockdown icon at its end.
 */
@Mod.EventBusSubscriber({ Dist.CLIENT })
public class EnergeticArmorOverlay {
	// Static and registered through the class's EventBusSubscriber annotation for the client side
	// only. It runs at normal priority and holds no state, so every check is made fresh on each
	// event.
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// Every position below is an offset from w / 2 and from h. Because w / 2 is integer
		// division, an odd w such as 855 gives 427, the same as 854.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		// This can be null, and the armour check below tests for that before any segment procedure
		// is called.
		Player entity = Minecraft.m_91087_().f_91074_;
		// Without a chest piece every segment procedure is true, so the bar needs the armour.
		if (entity != null && entity.m_6844_(EquipmentSlot.CHEST).m_204117_(ItemTags.create(new ResourceLocation("btw:energetic_shield_armor")))) {
			// Segment i is placed at x = w / 2 - 91 + 4 * i and y = h - 59. With w = 854, segment
			// 0 sits at 336 and segment 19 at 412. Each procedure is asked separately, so this
			// code does not force the drawn segments to be next to one another.
			if (EnergeticArmorDisplay0Procedure.execute(entity)) {
				// A new ResourceLocation is made for every segment drawn on every event, and all
				// twenty name the same texture.
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 91, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay1Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 87, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay2Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 83, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay3Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 79, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay4Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 75, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay5Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 71, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay6Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 67, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay7Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 63, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay8Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 59, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay9Procedure.execute(entity)) {
				// Segment 9 at w / 2 - 55 is halfway along; the offsets keep stepping by 4 through
				// to -15.
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 55, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay10Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 51, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay11Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 47, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay12Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 43, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay13Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 39, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay14Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 35, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay15Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 31, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay16Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 27, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay17Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 23, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay18Procedure.execute(entity)) {
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 19, h - 59, 0, 0, 4, 5, 4, 5);
			}
			if (EnergeticArmorDisplay19Procedure.execute(entity)) {
				// Segment 19 at w / 2 - 15 is the last. The offsets run -91, -87 and so on to -15,
				// twenty in all, so a twenty-first would fall at w / 2 - 11.
				event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energetic_shield_segment.png"), w / 2 - 15, h - 59, 0, 0, 4, 5, 4, 5);
			}
		}
		// This check sits outside the armour block, so it runs whatever is in the chest slot. It
		// is also reached when entity is null, and that null is passed to the procedure as is.
		if (LockdownEffectIconConditionProcedure.execute(entity)) {
			// The icon's x of w / 2 - 9 lies 2 to the right of where a twenty-first segment would
			// start. Vertically, h - 61 plus half of the 9 passed here and h - 59 plus half of the
			// 5 passed for segments both come to h - 56.5, so the two share a centre line.
			event.getGuiGraphics().m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/lockdown_effect_icon.png"), w / 2 - 9, h - 61, 0, 0, 9, 9, 9, 9);
		}
	}
}
