/*
 * On the server only, replaces the block at x, y, z with the default state of ROBOTIC_LIGHT_E and
 * places it with flags 3. The new state is turned to the direction read from the block state
 * already at that position. Because the direction comes from the world rather than a parameter,
 * this must run after the original block is in place. A state with neither "facing" nor "axis"
 * yields NORTH.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class RoboticLightBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!world.m_5776_()) {
			world.m_7731_(BlockPos.m_274561_(x, y, z), new Object() {
				// Applies the direction to "facing" if allowed; otherwise applies its axis to
				// "axis"; otherwise leaves the state unchanged.
				public BlockState with(BlockState _bs, Direction newValue) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp && _dp.m_6908_().contains(newValue))
						return _bs.m_61124_(_dp, newValue);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					if (_prop instanceof EnumProperty _ep && _ep.m_6908_().contains(newValue.m_122434_()))
						return _bs.m_61124_(_ep, newValue.m_122434_());
					return _bs;
				}
				;
			}
					.with(BetterTechWeaponsModBlocks.ROBOTIC_LIGHT_E.get().m_49966_(), new Object() {
						// An "axis" value maps to its positive direction; for example, axis Z
						// gives SOUTH.
						public Direction getDirection(BlockState _bs) {
							Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
							if (_prop instanceof DirectionProperty _dp)
								return (Direction) _bs.m_61143_(_dp);
							_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
							if (_prop instanceof EnumProperty _ep)
								return _ep.m_6908_().toArray()[0] instanceof Direction.Axis ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
										: Direction.NORTH;
							return Direction.NORTH;
						}
						;
					}.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z)))),
					3);
		}
	}
}
