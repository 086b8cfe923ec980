/*
 * Builds a new stunner entity for display in the given world. A world accessor that is not a full
 * Level yields null instead of an entity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.StunnerEntityEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class StunnerDisplayProcedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level ? new StunnerEntityEntity(BetterTechWeaponsEntities.STUNNER_ENTITY.get(), _level) : null);
	}
}
