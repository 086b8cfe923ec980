/*
 * Gives a bomb projectile its per-call effects. When world.m_5776_() is false, it shows one
 * particle just above the projectile and plays the better_tech_weapons:bomb_drop sound at its
 * position. Then, on either side, it hands off to BombProjectileHitsBlockProcedure whenever the
 * projectile's m_5842_() is true.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class BombWhileProjectileFlyingTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
        // A null source entity ends the call before any effect or hand-off, because every later
        // step reads its coordinates.
        if (immediatesourceentity == null)
            return;
        if (!world.m_5776_()) {
            // The particle call needs a ServerLevel; it is placed 1.8 above the entity's
            // m_20186_() value instead of at the x, y, z arguments.
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_123796_, immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 1.8), immediatesourceentity.m_20189_(), 1, 0.01, 0.01, 0.01, 0);
            if (world instanceof Level _level) {
                if (!_level.m_5776_()) {
                    // The sound is looked up by registry name on every call and cast to
                    // SoundEvent, then played on the NEUTRAL source at volume 0.5 and pitch 1.
                    _level.m_5594_(null, BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS
                            .getValue(new ResourceLocation("better_tech_weapons:bomb_drop")), SoundSource.NEUTRAL, 0.5F, 1);
                } else {
                    _level.m_7785_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:bomb_drop")), SoundSource.NEUTRAL,
                            0.5F, 1, false);
                }
            }
        }
        // This check sits outside the m_5776_() guard, so the hand-off runs on either side, and it
        // passes the caller's x, y, z instead of the entity's own coordinates.
        if (immediatesourceentity.m_5842_()) {
            BombProjectileHitsBlockProcedure.execute(world, x, y, z, immediatesourceentity);
        }
    }
}
