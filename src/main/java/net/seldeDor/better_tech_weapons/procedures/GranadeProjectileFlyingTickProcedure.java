/*
 * Drives a grenade entity's fuse and bounce state, all kept in its persistent data under Esplode,
 * Cooldown, Rebound, Vx and Vz. Before Esplode reaches 60, each call adds one to it and either
 * counts Cooldown down or, when Cooldown is zero and the block 0.8 below passes the m_60815_ test,
 * launches the entity up with reversed, shrinking horizontal speed. At 60 the entity gets
 * m_146870_ and a power 2 explosion at its position.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GranadeProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		// Once the counter reaches 60, no bouncing or counting happens in the call.
		if (immediatesourceentity.getPersistentData().m_128459_("Esplode") >= 60) {
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
			if (!world.m_5776_()) {
				ExplodeProcedure.explode(world, (float) 2, immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), true, false);
			}
		} else {
			if (immediatesourceentity.getPersistentData().m_128459_("Cooldown") == 0) {
				//Jump = 0.625 + Rebound * 17.5
				if (immediatesourceentity.getPersistentData().m_128459_("Rebound") > -0.02) {
					if (world.m_8055_(BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_() - 0.8, immediatesourceentity.m_20189_())).m_60815_()) {
						// Rebound is 0 only before the first bounce, so the horizontal velocity is
						// captured once and reused for every later bounce.
						if (immediatesourceentity.getPersistentData().m_128459_("Rebound") == 0) {
							immediatesourceentity.getPersistentData().m_128347_("Vz", immediatesourceentity.m_20184_().m_7094_());
							immediatesourceentity.getPersistentData().m_128347_("Vx", immediatesourceentity.m_20184_().m_7096_());
						}
						// Example: the first bounce, with Rebound 0, gives vertical 0.625 and
						// horizontal Vx*-0.3. The second, with Rebound -0.01, gives 0.45 and
						// Vx*-0.2.
						immediatesourceentity.m_5997_(immediatesourceentity.getPersistentData().m_128459_("Vx") * (0.03 + immediatesourceentity.getPersistentData().m_128459_("Rebound")) * -10,
								0.625 + (immediatesourceentity.getPersistentData().m_128459_("Rebound") * 17.5),
								immediatesourceentity.getPersistentData().m_128459_("Vz") * (0.03 + immediatesourceentity.getPersistentData().m_128459_("Rebound")) * -10);
						// After the second bounce Rebound is -0.02, which fails the > -0.02 test,
						// so no third bounce follows.
						immediatesourceentity.getPersistentData().m_128347_("Rebound", immediatesourceentity.getPersistentData().m_128459_("Rebound") - 0.01);
						// Cooldown becomes 3 after the first bounce (-0.01*100+4) and 2 after the
						// second, then the else branch counts it down by one per call.
						immediatesourceentity.getPersistentData().m_128347_("Cooldown", (immediatesourceentity.getPersistentData().m_128459_("Rebound") * 100) + 4);
					}
				}
			} else {
				immediatesourceentity.getPersistentData().m_128347_("Cooldown", immediatesourceentity.getPersistentData().m_128459_("Cooldown") - 1);
			}
			immediatesourceentity.getPersistentData().m_128347_("Esplode", immediatesourceentity.getPersistentData().m_128459_("Esplode") + 1);
		}
		immediatesourceentity.m_20095_();
	}
}
