/*
 * Creates a FireStormEntityEntity of the registered fire storm type when the world is a Level, and
 * otherwise returns null; nothing here adds the new entity to the world.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.FireStormEntityEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FirestormDisplayProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new FireStormEntityEntity((EntityType) BetterTechWeaponsEntities.FIRE_STORM_ENTITY.get(), _level) : null;
	}
}
