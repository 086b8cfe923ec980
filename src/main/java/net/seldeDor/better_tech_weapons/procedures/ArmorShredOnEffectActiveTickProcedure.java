package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ArmorShredOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Removes armor shred at once from entities in the "minecraft:no_entities" tag or with
		// an active "EnergyShield" (above 0).
		if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"))) || entity.getPersistentData().m_128459_("EnergyShield") > 0)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(BetterTechWeaponsModMobEffects.ARMOR_SHRED.get());
		}
	}
}
