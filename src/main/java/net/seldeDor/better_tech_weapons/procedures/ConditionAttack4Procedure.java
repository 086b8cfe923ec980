package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ConditionAttack4Procedure {
	/**
	 * True when the base's block entity at x, y, z has the AttackerEntities flag and Power set, and Fuel and Ammo above 0.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		BlockEntity blockEntity = world.m_7702_(pos);
		if (blockEntity == null)
			return false;
		return blockEntity.getPersistentData().m_128471_("AttackerEntities")
				&& blockEntity.getPersistentData().m_128471_("Power") && blockEntity.getPersistentData().m_128459_("Fuel") > 0
				&& blockEntity.getPersistentData().m_128459_("Ammo") > 0;
	}
}
