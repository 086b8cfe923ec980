/*
 * Returns a display condition from the chest-slot item's stored shield values: true when
 * ShieldHealth plus MaxShieldHealth is at least seven twentieths of MaxShieldHealth, and false
 * otherwise or for a null entity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnergeticArmorDisplay6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double CustomHealth = 0;
		// one twentieth of the chestplate's maximum shield health
		CustomHealth = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("MaxShieldHealth") / 20;
		// Example: MaxShieldHealth 200 gives CustomHealth 10 and a threshold of 70, so
		// ShieldHealth 0 plus 200 passes.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldHealth") + (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("MaxShieldHealth") >= CustomHealth * 7) {
			return true;
		}
		return false;
	}
}
