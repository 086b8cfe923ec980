/*
 * Slab form of the venting panel, with the same sound type, break strength 16 and explosion
 * resistance 28 as the full block.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class VentingPanelSlabBlock extends SlabBlock {
    public VentingPanelSlabBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(16.0f, 28.0f));
    }
}
