/*
 * Returns true when ShieldHealth + MaxShieldHealth on the chest item reaches MaxShieldHealth / 20
 * × 19. With MaxShieldHealth 50 that is 47.5, so ShieldHealth -3 (total 47) fails and -2 (total
 * 48) passes.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnergeticArmorDisplay18Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity returns false. Missing tag keys read as 0 for both values.
		double CustomHealth = 0;
		CustomHealth = (entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("MaxShieldHealth") / 20;
		return (entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldHealth")
				+ (entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("MaxShieldHealth") >= CustomHealth * 19;
	}
}
