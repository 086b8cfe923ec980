/*
 * Gives a living entity two effects through m_7292_: f_19617_ for 2400 ticks at amplifier 0, and
 * f_19605_ for 1000 ticks at amplifier 1. Both are skipped when its level's m_5776_() is true, and
 * non-living entities get nothing.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CanOfGoldenApplePlayerFinishesUsingItemProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 2400, 0));
        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 1000, 1));
    }
}
