/*
 * Returns true when the block entity at the coordinates stored on the entity (BlockX, BlockY,
 * BlockZ) has its "Player" flag set.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ConditionGui1Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		if (new Object() {
			// A position with no block entity gives false rather than an error, so a position
			// whose block entity is gone just fails the check.
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Player")) {
			return true;
		}
		return false;
	}
}
