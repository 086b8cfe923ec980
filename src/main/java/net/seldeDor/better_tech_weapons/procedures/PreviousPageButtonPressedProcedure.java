/*
 * Steps the "Page" value in the entity's persistent data back by one and plays the button sound,
 * doing neither when Page is zero or below.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PreviousPageButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("Page") > 0) {
			entity.getPersistentData().m_128347_("Page", (entity.getPersistentData().m_128459_("Page") - 1));
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
