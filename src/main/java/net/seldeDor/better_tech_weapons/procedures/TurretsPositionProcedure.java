package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class TurretsPositionProcedure {
	/**
	 * Holds a turret in the middle of the block it stands in: x and z are snapped to the block
	 * centre, y to the block's floor, and its motion is cleared.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double centerX = Math.floor(x) + 0.5;
		double centerY = Math.floor(y);
		double centerZ = Math.floor(z) + 0.5;
		if (entity.m_20185_() != centerX || entity.m_20186_() != centerY || entity.m_20189_() != centerZ)
			entity.m_6034_(centerX, centerY, centerZ);
		entity.m_20256_(new Vec3(0, 0, 0));
	}
}
