/*
 * Maps CookTime from the block entity's data onto 14 frames of
 * EncryptedFurnaceBlockEntity.COOK_TIME.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.block.entity.EncryptedFurnaceBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.core.BlockPos;

public class FireCondition5Procedure {
	/**
	 * True while the cook progress stands in the 5th of the 14 arrow frames.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		// No block entity, or a CookTime of zero or less, gives false.
		if (blockEntity == null || blockEntity.getPersistentData().m_128459_("CookTime") <= 0)
			return false;
		// True only when CookTime / COOK_TIME lies in [4/14, 5/14). For example, 4.5/14 of
		// COOK_TIME gives floor(4.5) + 1 = 5.
		return Math.floor(14 * blockEntity.getPersistentData().m_128459_("CookTime") / EncryptedFurnaceBlockEntity.COOK_TIME) + 1 == 5;
	}
}
