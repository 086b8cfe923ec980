/*
 * A block that faces one direction, whose placement and survival both go through
 * RoboticLightBlockValidPlacementConditionProcedure with its block state. m_5573_ sets FACING from
 * the clicked face, and m_7898_ hands the state to the procedure. m_7417_ replaces the block with
 * the default state of Blocks.f_50016_ whenever the state's m_60710_ check fails after a neighbour
 * update. Each time the m_6807_ hook fires, RoboticLightBlockAddedProcedure runs with the world
 * and coordinates.
 */
package net.seldeDor.better_tech_weapons.block;

import net.seldeDor.better_tech_weapons.procedures.RoboticLightBlockAddedProcedure;
import net.seldeDor.better_tech_weapons.procedures.RoboticLightBlockValidPlacementConditionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Hangs on the side of a solid block and swaps itself for the animated ROBOTIC_LIGHT_E when placed,
 * keeping its facing.
 */
public class RoboticLightBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public RoboticLightBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60955_());
		// NORTH is the FACING of the default state; both branches of m_5573_ start from the
		// default state and set FACING again.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING must be declared here, or the placement check, which receives the whole state,
		// would have no FACING to read.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Faces away from the clicked side; a top or bottom face gives NORTH, which the placement
		// condition then checks like any other facing.
		if (context.m_43719_().m_122434_() == Direction.Axis.Y)
			return this.m_49966_().m_61124_(FACING, Direction.NORTH);
		// For a side click the face is used as it is, with no m_122424_ step; a click on the east
		// face gives FACING EAST.
		return this.m_49966_().m_61124_(FACING, context.m_43719_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// The current FACING is rotated and written back, so the direction the placement check
		// reads follows the rotation.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring goes through the state's m_60717_ with the mirror's result for the current
		// facing.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// Only a LevelAccessor can be passed to the procedure, so the custom check runs only when
		// worldIn is one.
		if (worldIn instanceof LevelAccessor world) {
			return RoboticLightBlockValidPlacementConditionProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), blockstate);
		}
		// Any other LevelReader gets the superclass answer instead of the procedure's.
		return super.m_7898_(blockstate, worldIn, pos);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// On each neighbour update the state is checked with m_60710_ at currentPos; if it fails,
		// the block becomes the default state of Blocks.f_50016_, otherwise the superclass result
		// is returned.
		return !state.m_60710_(world, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Runs after the superclass hook with only the world and coordinates; the placement check
		// above is the only procedure here that receives the block state.
		RoboticLightBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}
}
