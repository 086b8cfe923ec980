/*
 * True only when the entity's persistent "Tab" is 2 and "Slide" is 0; a null entity returns false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class GunsWorkbenchGunsAmmoSlide0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Tab") == 2 && entity.getPersistentData().m_128459_("Slide") == 0) {
			return true;
		} else
			return false;
	}
}
