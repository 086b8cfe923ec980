/*
 * Runs every tick while the lockdown effect is active on an entity. Entities in the
 * minecraft:no_entities type tag lose the effect at once. For any other entity, the effect keeps
 * an energetic shield chestplate drained and requests spark particles through
 * LockdownParticlesProcedure. Sparks are requested for entities wearing such armour, flagged with
 * NightVisionGlasses, or tagged as having an energy shield.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class LockdownOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean Particles = false;
		// Only living entities can have the effect removed; a tagged entity that is not living is
		// left unchanged.
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) BetterTechWeaponsModMobEffects.LOCKDOWN.get());
		} else {
			// A non-living entity checks an empty stack, which fails the armour tag test, so the
			// shield block is skipped.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("btw:energetic_shield_armor")))) {
				// These writes repeat on every active tick, so the shield cannot recover while the
				// effect lasts: ShieldRegen is held at -20 and ShieldHealth at the negative of
				// MaxShieldHealth, for example -20 when MaxShieldHealth is 20.
				entity.getPersistentData().m_128347_("EnergyShield", 0);
				(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("ShieldRegen", -20);
				(entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("ShieldHealth",
						(0 - (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("MaxShieldHealth")));
				Particles = true;
			}
			if (entity.getPersistentData().m_128471_("NightVisionGlasses") || entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:entities_with_energy_shield")))) {
				Particles = true;
			}
			// The particle procedure keeps its own cooldown, so calling it every tick still yields
			// sparks only every few ticks.
			if (Particles) {
				LockdownParticlesProcedure.execute(world, entity);
			}
		}
	}
}
