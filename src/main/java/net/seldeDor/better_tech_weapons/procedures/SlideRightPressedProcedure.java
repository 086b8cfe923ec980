/*
 * Raises the stored Slide value by one and clears Button, only while Slide is below the stored
 * MaxSlide; with MaxSlide 3, Slide climbs 0, 1, 2, 3 and then stops.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class SlideRightPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("Slide") < entity.getPersistentData().m_128459_("MaxSlide")) {
			entity.getPersistentData().m_128347_("Slide", (entity.getPersistentData().m_128459_("Slide") + 1));
			entity.getPersistentData().m_128347_("Button", 0);
		}
	}
}
