/*
 * Adds one to the entity's Page value and plays the button sound, but only while Page is below 1.
 * A Page of 0 becomes 1, and from 1 upward nothing happens.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class NextPageButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("Page") < 1) {
			entity.getPersistentData().m_128347_("Page", entity.getPersistentData().m_128459_("Page") + 1);
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
