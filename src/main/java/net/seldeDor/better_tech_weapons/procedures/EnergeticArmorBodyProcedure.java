/*
 * Runs one step of an energy shield kept in the tag of the wearer's chest-slot item. Each call
 * sets the item's MaxShieldHealth to 50, caps the wearer's base max health at 20 and removes one
 * mob effect. It then slowly raises a negative ShieldHealth back toward 0. ShieldHealth 0 means a
 * full shield and negative values are a deficit. Finally it copies ShieldHealth + 50 into the
 * entity's persistent data as EnergyShield.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class EnergeticArmorBodyProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) {
			return;
		}
		(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("MaxShieldHealth", 50.0);
		// A non-living entity yields -1 and skips this. Only a max health above 20 is lowered, and
		// only its base value is set.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 20) {
			if (entity instanceof LivingEntity _livEnt) {
				if (_livEnt.m_21204_().m_22171_(Attributes.f_22276_))
					_livEnt.m_21051_(Attributes.f_22276_).m_22100_(20);
			}
		}
		// This runs unconditionally on every call, not only when the shield changes.
		if (entity instanceof LivingEntity _livEnt) {
			_livEnt.m_21195_(MobEffects.f_19617_);
		}
		// Regeneration runs only below zero; a ShieldHealth of 0 or more is left untouched.
		if ((entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldHealth") < 0) {
			// ShieldRegen counts calls from 0 up to 60. The next call resets it and adds 10 to
			// ShieldHealth, so one refill happens every 61 calls.
			if ((entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldRegen") < 60) {
				(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("ShieldRegen",
						(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldRegen") + 1);
			} else {
				(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("ShieldRegen", 0);
				(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("ShieldHealth",
						(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldHealth") + 10);
				// Overshoot is clamped to 0. For example, -5 + 10 = 5 is stored as 0, so -25
				// refills through -15 and -5 to 0.
				if ((entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldHealth") > 0) {
					(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("ShieldHealth", 0);
				}
				// Particles are sent only on a server level, 1.9 blocks above the entity's
				// position, and only when a refill happens.
				if (world instanceof ServerLevel _level)
					_level.m_8767_((SimpleParticleType) (BetterTechWeaponsModParticleTypes.ENERGY_SHIELD_REGENERATION.get()), (entity.m_20185_()), (entity.m_20186_() + 1.9), (entity.m_20189_()), 1, 0.1, 0.1, 0.1, 0.01);
			}
		}
		// This shifts the deficit into a positive amount. ShieldHealth -25 stores 25, and a full
		// shield (0) stores 50.
		entity.getPersistentData().m_128347_("EnergyShield", (entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ShieldHealth") + 50);
	}
}
