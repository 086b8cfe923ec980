/*
 * Clears the space one block above the given position, letting the block there give its drops
 * first.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class TeleportBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Drop the block above as items, then remove it
		Block.m_49892_(world.m_8055_(BlockPos.m_274561_(x, y + 1, z)), world, BlockPos.m_274561_(x, y + 1, z), null);
		// Dropping must run before this, as it reads the block state that removal replaces.
		world.m_46961_(BlockPos.m_274561_(x, y + 1, z), false);
	}
}
