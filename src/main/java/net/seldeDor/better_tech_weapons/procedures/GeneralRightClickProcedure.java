package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GeneralRightClickProcedure {
	/**
	 * Right click on a turret head: stores the head's block in the player's BlockX, BlockY and
	 * BlockZ, which the turret procedures read. The turret screen is not opened here: it works
	 * only with api.entities.Turret mobs, and the heads are not Turrets.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		BlockPos _bpos = BlockPos.m_274561_(x, y, z);
		sourceentity.getPersistentData().m_128347_("BlockX", _bpos.m_123341_());
		sourceentity.getPersistentData().m_128347_("BlockY", _bpos.m_123342_());
		sourceentity.getPersistentData().m_128347_("BlockZ", _bpos.m_123343_());
	}
}
