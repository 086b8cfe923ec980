/*
 * Stair form of the venting panel, with the same sound and strengths. Its stair base state comes
 * from a supplier, while explosion resistance and random ticking are answered directly here.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class VentingPanelStairsBlock extends StairBlock {
    public VentingPanelStairsBlock() {
        super(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(16.0f, 28.0f));
    }

    /**
     * Returns the same 28 given to the properties.
     */
    @Override
    public float m_7325_() {
        return 28.0f;
    }

    /**
     * The stairs never receive random ticks.
     */
    @Override
    public boolean m_6724_(BlockState state) {
        return false;
    }
}
