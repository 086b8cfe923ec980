/*
 * Defines cracked astroplate stairs with the same sound and 16, 32 pair as the full block, and
 * overrides m_7325_ and m_6724_ with constants that ignore state.
 */
package net.seldeDor.better_tech_weapons.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CrackedAstroplateStairsBlock extends StairBlock {
    public CrackedAstroplateStairsBlock() {
        // The lambda defers reading the base state until the superclass calls it, rather than at
        // construction.
        super(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(16, 32));
    }

    @Override
    public float m_7325_() {
        // Kept equal to the second value given to m_60913_ above; changing only one makes them
        // disagree.
        return 32; //SETTING THE BLOCK'S BLAST-RESISTANCE
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return false; //THE BLOCK DOESN'T TICK RANDOMLY
    }
}
