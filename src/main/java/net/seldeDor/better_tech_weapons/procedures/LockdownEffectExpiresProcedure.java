/*
 * When the entity's persistent data has NightVisionGlasses set to true, re-applies
 * MobEffects.f_19611_ and plays the night_vision_glasses_on sound at the entity. The effect is
 * first passed to m_21195_, then added again as a new MobEffectInstance with duration -1,
 * amplifier 254 and both trailing flags false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class LockdownEffectExpiresProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if (entity.getPersistentData().m_128471_("NightVisionGlasses")) {
            if (entity instanceof LivingEntity _livEnt2)
                _livEnt2.m_21195_(MobEffects.f_19611_);
            // The add runs only when the entity's own level reports m_5776_() as false, while the
            // m_21195_ call above runs on either side.
            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, -1, 254, false, false));
            if (!world.m_5776_() && world instanceof Level _level) {
                if (!_level.m_5776_()) {
                    // The sound event is looked up in ForgeRegistries.SOUND_EVENTS by
                    // ResourceLocation on every call. It plays at the entity's block position with
                    // null as the first argument, SoundSource.PLAYERS, volume 1 and pitch 1.
                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:night_vision_glasses_on")), SoundSource.PLAYERS, 1,
                            1);
                } else {
                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:night_vision_glasses_on")), SoundSource.PLAYERS, 1, 1, false);
                }
            }
        }
    }
}
