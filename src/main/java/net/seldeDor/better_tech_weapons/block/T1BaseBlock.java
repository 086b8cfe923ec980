/*
 * Block with no state properties whose only behaviour is to create a T1BaseBlockEntity for any
 * position and state it is given. Its properties (sound, 5f/6f, m_60955_) match the T2 to T5 base
 * blocks.
 */
package net.seldeDor.better_tech_weapons.block;

import net.seldeDor.better_tech_weapons.block.entity.T1BaseBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class T1BaseBlock extends Block implements EntityBlock {
	public T1BaseBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60955_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new T1BaseBlockEntity(pos, state);
	}
}
