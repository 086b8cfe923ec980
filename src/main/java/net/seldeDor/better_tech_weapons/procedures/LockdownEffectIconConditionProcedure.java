/*
 * Returns true only when the entity is a LivingEntity for which m_21023_ reports the mod's
 * LOCKDOWN effect. A null or non-living entity gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LockdownEffectIconConditionProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        double CustomHealth = 0;
        return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_((MobEffect) BetterTechWeaponsModMobEffects.LOCKDOWN.get()) : false);
    }
}
