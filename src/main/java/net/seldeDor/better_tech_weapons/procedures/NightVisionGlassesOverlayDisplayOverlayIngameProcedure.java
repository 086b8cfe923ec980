/*
 * Decides whether the night-vision glasses overlay is shown. It returns true only when the
 * entity's head slot holds NIGHT_VISION_GLASSES_HELMET, the entity's NightVisionGlasses flag is
 * set, and GetterFirstPersonProcedure returns true.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class NightVisionGlassesOverlayDisplayOverlayIngameProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// A non-living entity is checked against ItemStack.f_41583_ instead of a head slot, and
		// the && chain stops at the first test that fails.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
				.m_41720_() == BetterTechWeaponsItems.NIGHT_VISION_GLASSES_HELMET.get()
				&& entity.getPersistentData().m_128471_("NightVisionGlasses")
				&& GetterFirstPersonProcedure.execute(world)) {
			return true;
		}
		return false;
	}
}
