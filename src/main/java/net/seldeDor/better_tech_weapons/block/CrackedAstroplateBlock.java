/*
 * Defines a full block with the same sound and 16, 32 pair as AstroplateBlock, so the cracked and
 * plain forms differ only by class, and its slab and stairs reuse these values.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CrackedAstroplateBlock extends Block {
    public CrackedAstroplateBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(16, 32));//SETTING THE BLOCK'S HARDNESS AND BLAST-RESISTANCE

    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {//THE BLOCK FULLY BLOCKS LIGHT
        // The value is fixed for every state and position; none of the parameters is read.
        return 15;
    }
}
