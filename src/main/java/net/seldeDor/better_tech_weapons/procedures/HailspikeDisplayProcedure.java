/*
 * Creates a new HailspikeEntityEntity of the registered HAILSPIKE_ENTITY type when the world is a
 * Level, and returns null for any other LevelAccessor; this method does not spawn it.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.HailspikeEntityEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HailspikeDisplayProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level level
				? new HailspikeEntityEntity(BetterTechWeaponsEntities.HAILSPIKE_ENTITY.get(), level)
				: null;
	}
}
