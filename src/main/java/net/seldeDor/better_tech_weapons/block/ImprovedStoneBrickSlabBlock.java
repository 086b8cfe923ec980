/*
 * Defines a slab with sound SoundType.f_56742_, the pair 3.0, 16 and the m_60999_() call, matching
 * ImprovedStoneBricksBlock and the stone brick stairs; everything else comes from SlabBlock.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ImprovedStoneBrickSlabBlock extends SlabBlock {
    public ImprovedStoneBrickSlabBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(3.0F, 16)
                .m_60999_()); //SETTING THE BLOCK'S HARDNESS AND BLAST-RESISTANCE
    }
}
