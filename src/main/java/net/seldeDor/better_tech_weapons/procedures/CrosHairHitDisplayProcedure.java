/*
 * Builds a new CrossHairDisplayEntity of the registered CROSS_HAIR_DISPLAY type for the given
 * level and returns it without adding it to the world; a non-Level accessor yields null.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.CrossHairDisplayEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CrosHairHitDisplayProcedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level ? new CrossHairDisplayEntity(BetterTechWeaponsEntities.CROSS_HAIR_DISPLAY.get(), _level) : null);
	}
}
