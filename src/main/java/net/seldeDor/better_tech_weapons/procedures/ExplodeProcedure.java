/*
 * Builds a server-side explosion whose sizes all scale with the power X. It plays one of three
 * sounds chosen by surroundings, sends a particle packet to clients tracking the chunk, spawns
 * smoke, then damages and pushes entities within 7*X blocks, and players caught in it also get a
 * CameraShakePacket through shake. When destroy is set and ServerConfig.EXPLOSION_DESTRUCTION
 * allows it, rays cast from the centre collect blocks, which are removed only after every ray has
 * finished. Calls on anything other than a ServerLevel return at once.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ExplodeProcedure {
    /**
     * X is the power and x/y/z the centre. Entities tagged minecraft:no_entities are always left
     * alone; when hurtentity is true, entities tagged btw:empire are left alone too.
     */
    public static void explode(LevelAccessor world, float X, double x, double y, double z, boolean destroy, boolean hurtentity) {
        if (!(world instanceof ServerLevel level)) return;
        TagKey<EntityType<?>> NO_ENTITIES = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"));
        TagKey<EntityType<?>> empirebl = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire"));
        net.minecraft.world.damagesource.DamageSource damageSource;
        // If looking up the better_tech_weapons:explosion_damage type throws, the level's
        // m_269111_().m_269264_() source is used instead, so the blast still deals damage.
        try {
            Holder<net.minecraft.world.damagesource.DamageType> dt = level.m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("better_tech_weapons:explosion_damage")));
            damageSource = new net.minecraft.world.damagesource.DamageSource(dt);
        } catch (Exception e) {
            damageSource = level.m_269111_().m_269264_();
        }
        net.minecraft.core.BlockPos current = net.minecraft.core.BlockPos.m_274561_(x, y, z);
        // Base volume is 3.0 at X=2, then scaled by the chosen variant to 1.95 under water, 4.05
        // in the sky or 3.3 otherwise.
        float pitch = 0.9F + level.f_46441_.m_188501_() * 0.2F;
        float volume = 2.0F + X * 0.5F;
        net.minecraft.resources.ResourceLocation soundLoc;
        // The sky check compares y with the surface height of the blast's column.
        // More than 4.35 above it counts as sky.
        int groundY = level.m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE, current.m_123341_(), current.m_123343_());
        // Pick the sound variant by surroundings: under water, high above ground, or normal
        if (level.m_6425_(current).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) {
            soundLoc = new net.minecraft.resources.ResourceLocation("better_tech_weapons:underwater_explosion");
            volume *= 0.65F;
        } else if (y - groundY > 4.35) {
            soundLoc = new net.minecraft.resources.ResourceLocation("better_tech_weapons:sky_explosion");
            volume *= 1.35F;
        } else {
            soundLoc = new net.minecraft.resources.ResourceLocation("better_tech_weapons:explosion");
            volume *= 1.1F;
        }
        level.m_5594_(null, current,
                net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(soundLoc),
                net.minecraft.sounds.SoundSource.BLOCKS,
                volume, pitch);
        // The int cast truncates, so X=2 sends 5 particles with spread 2.9, and any X below 0.4
        // sends a count of 0.
        int particleCount = (int)(X * 2.5);
        double particleSpread = X * 1.45;
        BetterTechWeaponsNetworking.CHANNEL.send(
                net.minecraftforge.network.PacketDistributor.TRACKING_CHUNK.with(() -> level.m_46745_(current)),
                new net.seldeDor.better_tech_weapons.network.ExplosionParticlePacket(x, y, z, particleCount, particleSpread, X)
        );
        // X=2 yields 40 smoke particles and X=0.6 yields 12. Each starts within 0.7*X horizontally
        // of the centre and up to 0.7*X above it, drifting upward at 0.15 to 0.27 with up to 0.1
        // sideways.
        int smokeCount = (int)(X * 20);
        for (int i = 0; i < smokeCount; i++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            double radius = (level.f_46441_.m_188500_() * X);
            double px = x + Math.cos(angle) * radius * 0.7;
            double py = y + level.f_46441_.m_188500_() * (X * 0.7);
            double pz = z + Math.sin(angle) * radius * 0.7;
            double vx = (level.f_46441_.m_188500_() - 0.5) * 0.2;
            double vy = 0.15 + level.f_46441_.m_188500_() * 0.12;
            double vz = (level.f_46441_.m_188500_() - 0.5) * 0.2;
            level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123778_,
                    px, py, pz,
                    1, vx, vy, vz, 0.075);
        }
        // The query box is a cube; the distance check below trims it to a sphere. At X=2 an entity
        // 12 blocks out on two axes is about 17 away and is skipped.
        double radius = X * 7.0f;
        net.minecraft.world.phys.AABB box = new net.minecraft.world.phys.AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        List<net.minecraft.world.entity.Entity> entities = level.m_45933_(null, box);
        for (net.minecraft.world.entity.Entity ent : entities) {
            if (ent.m_6095_().m_204039_(NO_ENTITIES) || (hurtentity && ent.m_6095_().m_204039_(empirebl))) continue;
            double dx = ent.m_20185_() - x;
            double dy = ent.m_20186_() + ent.m_20206_() * 0.5 - y;
            double dz = ent.m_20189_() - z;
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (distance > radius) continue;
            // Exposure falls linearly from 1 at the centre to 0 at the edge. At X=2 (radius 14),
            // an entity 7 blocks away gets exposure 0.5, damage 6 and knockback 0.95. At 10.5
            // blocks, damage 3 is below the 3.5 threshold, yet knockback 0.475 still applies.
            double exposure = 1.0 - (distance / radius);
            exposure = net.minecraft.util.Mth.m_14008_(exposure, 0.0, 1.0);
            float damage = (float)(X * 6.0 * exposure);
            if (damage > 3.5) {
                ent.m_6469_(damageSource, damage);
            }
            double knockbackStrength = X * exposure * 0.95;
            double ndx = dx / distance;
            double ndy = dy / distance;
            double ndz = dz / distance;
            ent.m_5997_(ndx * knockbackStrength, ndy * knockbackStrength, ndz * knockbackStrength);
            ent.f_19864_ = true;
            if (ent instanceof ServerPlayer sp) {
                // Duration and intensity fall slowly with exposure through the 0.35 and 0.25
                // powers. X=2 at exposure 0.5 gives about 692 and 16.8. The 70 cap needs
                // 10*X*exposure^0.25 above 70, for example X=7 at full exposure.
                long shakeTime = (long)(300 + (X * 250 * Math.pow(exposure, 0.35)));

                float maxIntensity = (float)(10.0 * X * Math.pow(exposure, 0.25));
                maxIntensity = Mth.m_14036_(maxIntensity, 0f, 70f);

                shake(sp, shakeTime, maxIntensity);
            }
        }
        if (destroy && ServerConfig.EXPLOSION_DESTRUCTION.get()) {
            List<BlockPos> blocksToDestroy = new ArrayList<>();
            Random rand = new Random();
            // Of the 16x16x16 lattice, only the 1352 surface points are used, each mapped to -1..1
            // per axis and normalised into a ray direction.
            final int QRR = 16;
            int SAMPLES = QRR;
            double MAX_RANGE = X;
            // Cast rays from the center towards every point on the surface of a sample cube
            for (int xi = 0; xi < SAMPLES; xi++) {
                for (int yi = 0; yi < SAMPLES; yi++) {
                    for (int zi = 0; zi < SAMPLES; zi++) {
                        if (xi == 0 || xi == SAMPLES - 1 ||
                                yi == 0 || yi == SAMPLES - 1 ||
                                zi == 0 || zi == SAMPLES - 1) {

                            double dx = (xi / (double)(SAMPLES - 1)) * 2.0 - 1.0;
                            double dy = (yi / (double)(SAMPLES - 1)) * 2.0 - 1.0;
                            double dz = (zi / (double)(SAMPLES - 1)) * 2.0 - 1.0;

                            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                            if (len == 0) continue;
                            dx /= len;
                            dy /= len;
                            dz /= len;

                            // A ray starts with X times a random 0.7 to 1.2 and moves 0.3 per step
                            // until it has covered X blocks, so X=2 allows 7 steps. Each step
                            // inside a non-air block costs (resistance+0.3)*0.3, charged again for
                            // every step landing in the same block. A block is listed only if
                            // strength stays positive after its own cost, and Blocks.f_50752_ and
                            // Blocks.f_50375_ are never listed.
                            double strength = X * (0.7 + rand.nextDouble() * 0.5);
                            double px = x, py = y, pz = z;

                            for (double step = 0; step < MAX_RANGE && strength > 0; step += 0.3) {
                                BlockPos pos = BlockPos.m_274561_(px, py, pz);
                                BlockState state = level.m_8055_(pos);

                                if (!state.m_60795_()) {
                                    Block block = state.m_60734_();
                                    float hardness = state.m_60800_(level, pos);

                                    // Unbreakable blocks stop the ray
                                    if (hardness == -1.0f) {
                                        break;
                                    }

                                    float resistance = block.m_7325_();

                                    strength -= (resistance + 0.3f) * 0.3f;

                                    if (strength > 0 && !state.m_60713_(Blocks.f_50752_) && !state.m_60713_(Blocks.f_50375_)) {
                                        blocksToDestroy.add(pos.m_7949_());
                                    }
                                }
                                px += dx * 0.3;
                                py += dy * 0.3;
                                pz += dz * 0.3;
                            }
                        }
                    }
                }
            }
            // Neighbouring rays reach many of the same positions, so duplicates are dropped before
            // any block changes.
            blocksToDestroy = blocksToDestroy.stream().distinct().toList();
            for (BlockPos pos : blocksToDestroy) {
                BlockState state = level.m_8055_(pos);

                if (state.m_60795_()) continue;

                // Only blocks with positive hardness pass through Block.m_49950_; zero-hardness
                // blocks are just replaced.
                if (state.m_60800_(level, pos) > 0) {
                    Block.m_49950_(state, level, pos);
                }

                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
        }
    }
    /**
     * Sends the duration and intensity in a CameraShakePacket to this one player only.
     */
    public static void shake(ServerPlayer player, long time, float X){
        BetterTechWeaponsNetworking.CHANNEL.send(
                net.minecraftforge.network.PacketDistributor.PLAYER.with(() -> player),
                new net.seldeDor.better_tech_weapons.network.CameraShakePacket(time, X)
        );
    }
}
