package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Handles a cryo plasma hit. A tamed source hitting its own owner takes the first branch. Every
 * other hit, including one from an untamed or non-tamable source, takes the else branch.
 */
public class CryoPlasmaProjectileHitsLivingEntityProcedure {
    //If the Cryo Plasma Hits An Entity We Need Do The Following Parameters
    public static void execute(Entity entity, Entity sourceentity) {
        // Both entities are used in every branch, so a missing one ends the hit early. Freezing
        // Combustion lasts 1200 ticks (60 seconds at 20 ticks per second), and amplifier 254 shows
        // as level 255.
        if (entity == null || sourceentity == null) return;
        //If The Entity Is Alive/Not Dead
        if (!entity.m_6084_()) return;
        //If The Source Entity Is Tamed And Owned By The Hit Entity It Will Do If Statement, Otherwise It Will Do Else Statement
        if (sourceentity instanceof TamableAnimal owner && owner.m_21824_() && (sourceentity instanceof TamableAnimal _ter && _ter.m_269323_() == entity)) {
            //Extinguish The Entity that the Cryo Plasma hit
                entity.m_20095_();
        } else {
            //Slow The Entity Down As If It Were Stuck In A Block
            entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
            //If The Entity Isn't Tagged As A Harmony Boss, Instead Freeze The Entity
            if (!entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,new ResourceLocation("harmony:bosses")))) {
                //If The Entity Is A Living Entity and Its Level Isn't Client Side
                if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_())
                    //Apply Freezing Combustion Mob Effect To The Entity
                    livingEntity.m_7292_(new MobEffectInstance((MobEffect) BetterTechWeaponsModMobEffects.FREEZING_COMBUSTION.get(), 1200, 254, false, false));
            }
            //Reset The Source Entity's Frozen Ticks
            sourceentity.m_146917_(0);
            //Remove The Source Entity's Fire
            sourceentity.m_20254_(0);
            //No Invulnerability Time
            entity.f_19802_ = 0;
        }
    }
}
