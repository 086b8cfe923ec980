/*
 * Constructs a DisplayOvrlayEntity of the registered DISPLAY_OVRLAY type in the given level and
 * returns it, or returns null when the accessor is not a Level to build it in.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.DisplayOvrlayEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DisplayOverlayDisplayProcedure {
   public static Entity execute(LevelAccessor world) {
      return world instanceof Level _level ? new DisplayOvrlayEntity((EntityType)BetterTechWeaponsEntities.DISPLAY_OVRLAY.get(), _level) : null;
   }
}
