package net.seldeDor.better_tech_weapons.utils.guns;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Shot effects computed on the server.
 */
public class ShootUtils {

    /**
     * Freeze particles along the player's aim, every half block from the eyes up to the first
     * block or the given length, with the given count at each point.
     */
    public static void spawnFreezeTrail(ServerLevel level, Player player, int length, int count) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = start.m_82549_(look.m_82490_(length));
        HitResult hit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        double distance = hit.m_6662_() == HitResult.Type.MISS ? length : hit.m_82450_().m_82554_(start);
        for (double d = 0.5; d <= distance; d += 0.5) {
            Vec3 point = start.m_82549_(look.m_82490_(d));
            level.m_8767_(BetterTechWeaponsModParticleTypes.FREEZE_PARTICLE.get(), point.f_82479_, point.f_82480_, point.f_82481_, count, 0, 0, 0, 0);
        }
    }
}
