/*
 * Puts the m_49966_ state of CIRCUIT_TRIM_E at the given double coordinates with flag 3, and only
 * when the world's m_5776_ is false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class CircuitTrimBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!world.m_5776_()) {
			world.m_7731_(BlockPos.m_274561_(x, y, z), BetterTechWeaponsModBlocks.CIRCUIT_TRIM_E.get().m_49966_(), 3);
		}
	}
}
