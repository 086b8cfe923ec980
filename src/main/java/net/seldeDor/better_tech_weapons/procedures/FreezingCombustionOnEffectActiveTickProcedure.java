/*
 * For a living entity with no positive EnergyShield whose type is outside the
 * minecraft:no_entities tag, it sets m_20254_ and m_146917_ while m_6084_ holds and adds damage at
 * high amplifiers. Any other living entity has FREEZING_COMBUSTION removed.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class FreezingCombustionOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, double amplifier) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("EnergyShield") <= 0
				&& !entity.m_6095_()
						.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))
				&& entity instanceof LivingEntity) {
			if (entity.m_6084_()) {
				entity.m_20254_(1);
				entity.m_146917_(200);
				if (amplifier >= 254) {
					// At amplifier 254 or above, the damage is m_21233_() divided by 20, so 40
					// gives 2.0. f_19802_ is then reset to 0.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_)),
							(float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 20));
					entity.f_19802_ = 0;
				}
			} else {
				// When m_6084_ is false, both values are set back to 0 instead.
				entity.m_20254_(0);
				entity.m_146917_(0);
			}
		} else if (entity instanceof LivingEntity _livingEntity0) {
			_livingEntity0.m_21195_(BetterTechWeaponsModMobEffects.FREEZING_COMBUSTION.get());
		}
	}
}
