/*
 * Sets the entity's stored Slide and Button values to 0 and does nothing when the entity is null.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class Slide0Button0Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("Slide", 0);
		entity.getPersistentData().m_128347_("Button", 0);
	}
}
