/*
 * Returns whether the placement at x, y, z is valid. It reads a direction from the block state and
 * tests the neighbour on the side opposite that direction with the state's m_60815_ check. Only
 * the four horizontal directions can pass; UP or DOWN returns false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class RoboticLightBlockValidPlacementConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		Direction direction = Direction.NORTH;
		direction = new Object() {
			// A state with neither "facing" nor "axis" reads as NORTH, so it is tested against the
			// block at z + 1. An "axis" of X reads as EAST.
			public Direction getDirection(BlockState _bs) {
				Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_prop instanceof DirectionProperty _dp)
					return (Direction) _bs.m_61143_(_dp);
				_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
				if (_prop instanceof EnumProperty _ep)
					return _ep.m_6908_().toArray()[0] instanceof Direction.Axis ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
				return Direction.NORTH;
			}
			;
		}.getDirection(blockstate);
		// Each direction looks one block backwards: NORTH checks z + 1, SOUTH z − 1, EAST x − 1
		// and WEST x + 1.
		if (direction == Direction.NORTH) {
			if ((world.m_8055_(BlockPos.m_274561_(x, y, z + 1))).m_60815_()) {
				return true;
			}
		} else if (direction == Direction.SOUTH) {
			if ((world.m_8055_(BlockPos.m_274561_(x, y, z - 1))).m_60815_()) {
				return true;
			}
		} else if (direction == Direction.EAST) {
			if ((world.m_8055_(BlockPos.m_274561_(x - 1, y, z))).m_60815_()) {
				return true;
			}
		} else if (direction == Direction.WEST) {
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y, z))).m_60815_()) {
				return true;
			}
		}
		return false;
	}
}
