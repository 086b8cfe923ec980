/*
 * A plain block whose only behaviour is to run CircuitTrimBlockAddedProcedure with the world and
 * its position each time the m_6807_ hook fires.
 */
package net.seldeDor.better_tech_weapons.block;

import net.seldeDor.better_tech_weapons.procedures.CircuitTrimBlockAddedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Swaps itself for the animated CIRCUIT_TRIM_E when placed.
 */
public class CircuitTrimBlock extends Block {
	public CircuitTrimBlock() {
		// Takes the same values, 10 and 28, as CircuitTrimEBlock, but without the m_60955_ call.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(10, 28));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// The superclass hook runs first; the procedure is given the three coordinates of pos as
		// separate values, not pos or the block state.
		CircuitTrimBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}
}
