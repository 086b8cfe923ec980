/*
 * Returns true when the chest item's shield, ShieldHealth + MaxShieldHealth, reaches
 * MaxShieldHealth / 20 × 1. With MaxShieldHealth 50 the threshold is 2.5, so ShieldHealth -48
 * (total 2) fails and -47 (total 3) passes.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnergeticArmorDisplay0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity returns false. Missing tag keys read as 0, so an untouched item gives 0 >=
		// 0 and returns true.
		double CustomHealth = 0;
		CustomHealth = (entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("MaxShieldHealth") / 20;
		return (entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldHealth")
				+ (entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("MaxShieldHealth") >= CustomHealth * 1;
	}
}
