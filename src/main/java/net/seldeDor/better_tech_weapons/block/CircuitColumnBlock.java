/*
 * Defines a full block with sound SoundType.f_56743_ and the pair 10, 28, and overrides m_7753_
 * with a constant; unlike the astroplate and chiseled panel blocks, it has no slab or stairs
 * variant here.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CircuitColumnBlock extends Block {
    public CircuitColumnBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(10, 28));//SETTING THE BLOCK'S HARDNESS AND BLAST-RESISTANCE
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // The value is fixed for every state and position; none of the parameters is read.
        return 15;//THE BLOCK FULLY BLOCKS LIGHT
    }
}
