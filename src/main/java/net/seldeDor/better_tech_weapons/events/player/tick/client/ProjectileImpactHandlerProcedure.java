/*
 * Handles block impacts of projectile types in the btw:projectiles tag that are not in
 * btw:turret_projectiles. The first such impact sets a persisted Hit flag on the projectile and
 * spawns impact particles. Each matching impact then calls m_146870_ on it. Bullet entities and
 * hits on anything other than a block are ignored, and particles are sent only from a ServerLevel.
 */
package net.seldeDor.better_tech_weapons.events.player.tick.client;

import net.seldeDor.better_tech_weapons.api.guns.Bullet;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_tech_weapons")
public class ProjectileImpactHandlerProcedure {
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        HitResult result = event.getRayTraceResult();
        Entity projectile = event.getEntity();

        // Bullet projectiles return before any tag lookup.
        if (projectile instanceof Bullet) return;

        Level level = projectile.m_9236_();
        // Only block hits go on, and the cast below relies on this check.
        if (result.m_6662_() != HitResult.Type.BLOCK) return;
        BlockHitResult hit = (BlockHitResult) result;

        TagKey<EntityType<?>> PROJECTILES_TAG = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:projectiles"));
        TagKey<EntityType<?>> TURRET_PROJECTILES_TAG = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:turret_projectiles"));

        if (projectile.m_6095_().m_204039_(PROJECTILES_TAG) && !projectile.m_6095_().m_204039_(TURRET_PROJECTILES_TAG)) {
            // The Hit flag in persistent data makes particles spawn once per projectile even if it
            // reports several impacts, while m_146870_ still runs on every matching impact.
            if (!projectile.getPersistentData().m_128471_("Hit")) {
                projectile.getPersistentData().m_128379_("Hit", true);
                spawnImpactParticles(level, hit);
            }
            projectile.m_146870_();
        }
    }

    private static void spawnImpactParticles(Level level, BlockHitResult hit) {
        if (level == null || hit == null) return;
        Direction face = hit.m_82434_();
        Vec3 pos = hit.m_82450_();
        // The point moves 0.05 along the hit face's normal, so for an upward face y grows by 0.05
        // and the particles sit just off the surface.
        double offset = 0.05;
        double x = pos.f_82479_ + face.m_122429_() * offset;
        double y = pos.f_82480_ + face.m_122430_() * offset;
        double z = pos.f_82481_ + face.m_122431_() * offset;
        double random = 0.02;
        // Each axis gets a jitter of (r − 0.5)·0.02 with r drawn from f_46441_; for r in [0,1)
        // that stays within ±0.01.
        x += (level.f_46441_.m_188500_() - 0.5) * random;
        y += (level.f_46441_.m_188500_() - 0.5) * random;
        z += (level.f_46441_.m_188500_() - 0.5) * random;
        if (level instanceof ServerLevel) {
            ServerLevel server = (ServerLevel) level;
            // Two particles are spawned at the point with zero spread and zero speed.
            server.m_8767_(ParticleTypes.f_123762_, x, y, z, 2, 0, 0, 0, 0);
        }
    }
}
