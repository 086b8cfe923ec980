/*
 * Picks a random integer from 1 to 3 and gives a Uganda Knuckles the special texture on a 3, so
 * about one spawn in three. Any other entity is left as it is.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.UgandaKnucklesEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class UgandaKnucklesOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 3) {
			if (entity instanceof UgandaKnucklesEntity animatable)
				animatable.setTexture("texture_uganda_knuckles_special");
		} else {
			if (entity instanceof UgandaKnucklesEntity animatable)
				animatable.setTexture("texture_uganda_knuckles");
		}
	}
}
