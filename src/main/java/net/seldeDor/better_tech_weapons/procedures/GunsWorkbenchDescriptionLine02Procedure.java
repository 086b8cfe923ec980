package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * The upgrade bench's first description line: the same line the tech bench shows for the
 * selected entry.
 */
public class GunsWorkbenchDescriptionLine02Procedure {
	public static String execute(LevelAccessor world, Entity entity) {
		return GunsWorkbenchDescriptionLine0Procedure.execute(entity);
	}
}
