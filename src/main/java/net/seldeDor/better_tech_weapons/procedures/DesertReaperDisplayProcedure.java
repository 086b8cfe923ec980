/*
 * Builds a new DesertReaperEntityEntity for display, returning null when the accessor is not a
 * full Level, because the constructor takes a Level; the entity is only created here, never added
 * to the world.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.DesertReaperEntityEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DesertReaperDisplayProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new DesertReaperEntityEntity(BetterTechWeaponsEntities.DESERT_REAPER_ENTITY.get(), _level) : null;
	}
}
