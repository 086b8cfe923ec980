/*
 * Decides whether a gecko may spawn naturally at a position. The block there must pass the world
 * check, and inside the savanna biome a fresh random draw from 1 to 5 must also land on 3, which
 * thins spawns there.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class GeckoNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return world.m_46861_(BlockPos.m_274561_(x, y, z))
				&& ((!world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("savanna")))
						|| (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 3));
	}
}
