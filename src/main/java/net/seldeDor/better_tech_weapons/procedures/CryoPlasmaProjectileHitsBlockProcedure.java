/*
 * Counts projectile block hits in one shared counter and, once it exceeds its threshold, advances
 * a damage stage stored per block position, with smaller steps for harder blocks; on a server
 * level the stage is shown as break progress and cleared at 9.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.HashMap;
import java.util.Map;

import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class CryoPlasmaProjectileHitsBlockProcedure {
    private static final Map<BlockPos, Integer> BLOCK_DAMAGE = new HashMap<>();
    /**
     * Only the key 0F is written, so this is one hit counter shared by every projectile and every
     * block.
     */
    private static final Map<Float, Integer> HIT_COUNT = new HashMap<>();

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        int hit = HIT_COUNT.getOrDefault((0F), 0);
        if (hit > 8 && entity instanceof GeckoEntity gecko && !(Boolean) gecko.m_20088_().m_135370_(GeckoEntity.DATA_Special) || hit > 6) {
            if (!(world instanceof Level level)) return;
            BlockPos pos = new BlockPos((int) x,(int) y,(int) z);
            BlockState state = level.m_8055_(pos);
            int stage = BLOCK_DAMAGE.getOrDefault(pos, 0);
            float hardness = state.m_60800_(level, pos);
            // A negative hardness leaves the block untouched and also skips the counter reset.
            if (hardness < 0) return;
            // Hardness 1.5 needs 3 hits, so 3 stages per pass and three passes reach 9; hardness
            // 50 needs 100, and 9/100 rounds to 0, raised to 1.
            int hitsNeeded = Math.max(1,(int)Math.ceil(hardness * 2.0F));
            int stagePerHit = Math.max(1, 9 / hitsNeeded);
            stage += stagePerHit;

            BLOCK_DAMAGE.put(pos.m_7949_(), stage);
            if (world instanceof ServerLevel server) {
                // The progress id comes from the block position. The displayed stage is capped
                // at 9 even when the stored stage exceeds it.
                server.m_6801_(pos.hashCode(), pos, Math.min(stage,9));
                // The counter resets only on a server level; elsewhere it keeps its value, so
                // later calls take this branch again.
                HIT_COUNT.put((0F), 0);
                if (stage >= 9) {
                    BLOCK_DAMAGE.remove(pos);
                    HIT_COUNT.remove(hit);
                    server.m_46961_(pos, true);
                }
            }
        }
        else {
            // A call that does not damage the block only adds one to the shared counter.
            HIT_COUNT.put((0F), hit + 1);
        }
    }
}
