/*
 * On first spawn the turret base block is placed at the entity's own block position, which the
 * tick procedure checks for every tick before it discards the turret.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AntiAircraftTurretOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		world.m_7731_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), BetterTechWeaponsModBlocks.ANTI_AIRCRAFT_TURRET_BASE.get().m_49966_(), 3);
	}
}
