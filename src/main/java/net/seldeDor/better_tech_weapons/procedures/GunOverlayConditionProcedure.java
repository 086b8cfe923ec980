/*
 * Returns true when the stack from m_21205_ carries the btw:guns item tag. Non-living entities
 * test ItemStack.f_41583_ instead, and a null entity gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GunOverlayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("btw:guns")));
	}
}
