/*
 * Deals repeated damage to a living entity, paced by the persistent counter
 * "CustomCombustionTimer", and spawns particles sized to the entity on each hit. When
 * "EnergyShield" is positive or the type is tagged "minecraft:no_entities", it passes COMBUSTION
 * to m_21195_ instead.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class CombustionOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getPersistentData().m_128459_("EnergyShield") > 0)
				&& !(entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"))))
				&& entity instanceof LivingEntity) {
			// A missing counter reads as 0, so the first call hits at once. After the reset to 20,
			// calls 2 to 21 count down and call 22 hits again: one hit per 21 calls.
			if (entity.getPersistentData().m_128459_("CustomCombustionTimer") == 0) {
				if (entity.m_5825_()) {
					// The amount is the COMBUSTION m_19564_ value plus one, so a value of 2 deals
					// 3, and no active instance deals 1. m_5825_ picks which damage type applies.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268530_)),
							(float) (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(BetterTechWeaponsModMobEffects.COMBUSTION.get()))
									? _livEnt.m_21124_(BetterTechWeaponsModMobEffects.COMBUSTION.get()).m_19564_()
									: 0) + 1));
				} else {
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_)),
							(float) (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(BetterTechWeaponsModMobEffects.COMBUSTION.get()))
									? _livEnt.m_21124_(BetterTechWeaponsModMobEffects.COMBUSTION.get()).m_19564_()
									: 0) + 1));
				}
				// The count is height × width² × 5, truncated: height 1.8 and width 0.6 give 3.24,
				// so 3 particles. The spread is a third of each dimension and the speed is 0.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_175834_, entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() / 2), entity.m_20189_(), (int) (entity.m_20206_() * entity.m_20205_() * entity.m_20205_() * 5), (entity.m_20205_() / 3),
							(entity.m_20206_() / 3), (entity.m_20205_() / 3), 0);
				entity.getPersistentData().m_128347_("CustomCombustionTimer", 20);
			} else {
				entity.getPersistentData().m_128347_("CustomCombustionTimer", (entity.getPersistentData().m_128459_("CustomCombustionTimer") - 1));
			}
		} else {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(BetterTechWeaponsModMobEffects.COMBUSTION.get());
		}
	}
}
