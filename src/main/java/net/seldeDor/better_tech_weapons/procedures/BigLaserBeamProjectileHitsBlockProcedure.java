/*
 * Accumulates laser damage on the block at the hit coordinates as a stage from 0 to 9, shows that
 * stage as a crack overlay, and breaks the block with drops once it reaches 9. The static map is
 * shared by every call, and an entry is removed only when its block breaks.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BigLaserBeamProjectileHitsBlockProcedure {
	private static final Map<BlockPos, Integer> BLOCK_DAMAGE = new HashMap<>();

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof Level level) {
			BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
			BlockState state = level.m_8055_(pos);

			int stage = BLOCK_DAMAGE.getOrDefault(pos, 0);

			float hardness = state.m_60800_(level, pos);
			// Negative hardness marks unbreakable blocks such as bedrock, which take no stages.
			if (hardness < 0)
				return;
			// Hardness 1.5 gives ceil(2.775) = 3 hits of 3 stages each. From hardness 5 upward, each
			// hit adds at least 1 stage.
			int hitsNeeded = Math.max(1, (int) Math.ceil(hardness * 1.85));

			// Hardness 0.5 gives 1 hit, so 9 stages and an instant break; any count of 9 or more
			// hits gives 1 stage per hit.
			int stagePerHit = Math.max(1, 9 / hitsNeeded);
			stage += stagePerHit;
			// Keys compare by coordinates, so the immutable copy and pos address the same entry.
			BLOCK_DAMAGE.put(pos.m_7949_(), stage);

			if (world instanceof ServerLevel server) {
				// The overlay id is the position's hash, so repeated hits update one overlay
				// instead of stacking new ones.
				server.m_6801_(pos.hashCode(), pos, Math.min(stage, 9));

				// The entry is dropped before the break, so a block placed later at that position
				// starts again from stage 0.
				if (stage >= 9) {
					BLOCK_DAMAGE.remove(pos);
					server.m_46961_(pos, true);
				}
			}
		}
	}
}
