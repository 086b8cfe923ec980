/*
 * Turns BurnTime over BurnDuration into a 14-step fill level and tests it against a threshold.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.core.BlockPos;

public class FurnaceFuel3Procedure {
	/**
	 * True while the remaining burn time fills at least 3 of the 14 fire frames.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		// No block entity, or a BurnDuration of zero or less, gives false before the division.
		if (blockEntity == null || blockEntity.getPersistentData().m_128459_("BurnDuration") <= 0)
			return false;
		// True once BurnTime exceeds 2/14 of BurnDuration. With half left, ceil(7) = 7, so true.
		return Math.ceil(14 * blockEntity.getPersistentData().m_128459_("BurnTime") / blockEntity.getPersistentData().m_128459_("BurnDuration")) >= 3;
	}
}
