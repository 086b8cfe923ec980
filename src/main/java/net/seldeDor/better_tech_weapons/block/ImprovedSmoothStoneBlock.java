/*
 * Defines a full block with sound SoundType.f_56742_ and the pair 3.25, 18; unlike the gravel and
 * stone brick blocks, it makes no m_60999_() call, so its property chain ends at m_60913_.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ImprovedSmoothStoneBlock extends Block {
    public ImprovedSmoothStoneBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(3.25f, 18)); //SETTING THE BLOCK'S HARDNESS AND BLAST-RESISTANCE
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // The same constant applies to every state and position; none of the parameters is read.
        return 15; //THE BLOCK FULLY BLOCKS LIGHT
    }
}
