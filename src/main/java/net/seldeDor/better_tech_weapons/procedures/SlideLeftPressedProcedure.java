/*
 * Lowers the stored Slide value by one and clears Button, but only while Slide is above 0, so a
 * Slide of 0 stays unchanged.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class SlideLeftPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("Slide") > 0) {
			entity.getPersistentData().m_128347_("Slide", (entity.getPersistentData().m_128459_("Slide") - 1));
			entity.getPersistentData().m_128347_("Button", 0);
		}
	}
}
