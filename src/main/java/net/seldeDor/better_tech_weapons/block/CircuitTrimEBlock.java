/*
 * A block with no facing property whose only added behaviour is to create a CircuitTrimETileEntity
 * for each placed instance.
 */
package net.seldeDor.better_tech_weapons.block;

import net.seldeDor.better_tech_weapons.block.entity.CircuitTrimETileEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CircuitTrimEBlock extends Block implements EntityBlock {
	public CircuitTrimEBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(10, 28).m_60955_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// One CircuitTrimETileEntity per placed block, built from the given position and state.
		return new CircuitTrimETileEntity(pos, state);
	}
}
