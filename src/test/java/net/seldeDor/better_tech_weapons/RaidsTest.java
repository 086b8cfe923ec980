/*
 * Checks that vanilla raid waves bring the mod's robotic troops in numbers scaled by
 * ServerConfig.MULTIPLIER and by the wave number. One raid runs at multiplier 1, then a second 400
 * blocks further along x at multiplier 2. The finally block puts the multiplier back to 1 even
 * when an assertion fails, so later tests see the default.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.entity.BomberEntity;
import net.seldeDor.better_tech_weapons.entity.RoboticIllagerEntity;
import net.seldeDor.better_tech_weapons.entity.RoboticRaikerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.raid.Raid;

/** The server config's Raids troops in village raid waves (x 23000..23999). */
class RaidsTest {
	@Test
	void eachWaveBringsCountTimesTroopsPerStageTimesWave() {
		try {
			raidBrings(23100, 1);
			ServerConfig.MULTIPLIER.set(2);
			raidBrings(23500, 2);
		} finally {
			ServerConfig.MULTIPLIER.set(1);
		}
	}

	/** Starts a two-wave raid at the player; kills wave 1 so wave 2 comes, counting each wave. */
	private static void raidBrings(int x, int troopsPerStage) {
		T3World.standAt(x + 0.5, 64, 0.5);
		// The spawn position is read once and reused for counting both waves and for the final
		// clear.
		Raid raid = HOST.serverLevel.startRaid(HOST.serverPlayer.m_20183_(), 2);
		BlockPos at = raid.spawnPos();
		// One tick lets wave 1 spawn before the first count.
		HOST.runTicks(1);
		for (int wave = 1; wave <= 2; wave++) {
			// Removing wave 1 ends it, and the tick inside clear lets wave 2 spawn around the same
			// spot.
			if (wave == 2)
				T3World.clear(at.m_123341_(), at.m_123342_(), at.m_123343_());
			// For example, with troopsPerStage 2 on wave 2, n is 4, so 16 illagers, 8 raikers and
			// 4 bombers are expected within 20 blocks.
			int n = troopsPerStage * wave;
			assertEquals(4 * n, T3World.near(RoboticIllagerEntity.class, at.m_123341_(), at.m_123342_(), at.m_123343_(), 20).size(), "robotic illagers, wave " + wave);
			assertEquals(2 * n, T3World.near(RoboticRaikerEntity.class, at.m_123341_(), at.m_123342_(), at.m_123343_(), 20).size(), "raikers, wave " + wave);
			assertEquals(n, T3World.near(BomberEntity.class, at.m_123341_(), at.m_123342_(), at.m_123343_(), 20).size(), "bombers, wave " + wave);
		}
		T3World.clear(at.m_123341_(), at.m_123342_(), at.m_123343_());
	}
}
