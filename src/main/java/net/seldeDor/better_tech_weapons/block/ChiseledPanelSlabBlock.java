/*
 * Defines a slab with no overrides, using the same sound and 13, 27 pair as the chiseled panel
 * full block and stairs; everything else comes from SlabBlock.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ChiseledPanelSlabBlock extends SlabBlock {
    public ChiseledPanelSlabBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(13, 27)); //SETTING THE BLOCK'S HARDNESS AND BLAST-RESISTANCE
    }
}
