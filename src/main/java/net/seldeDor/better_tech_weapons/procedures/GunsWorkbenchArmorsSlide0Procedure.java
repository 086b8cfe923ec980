/*
 * Returns true only when the persistent Tab is 4 and Slide is 0 together, and false for a null
 * entity or any other pair.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class GunsWorkbenchArmorsSlide0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Tab") == 4 && entity.getPersistentData().m_128459_("Slide") == 0) {
			return true;
		}
		return false;
	}
}
