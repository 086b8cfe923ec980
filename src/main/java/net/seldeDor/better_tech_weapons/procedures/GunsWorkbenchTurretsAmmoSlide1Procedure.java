/*
 * True only when persistent "Tab" equals 3 and "Slide" equals 1; a null entity gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class GunsWorkbenchTurretsAmmoSlide1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("Tab") == 3 && entity.getPersistentData().m_128459_("Slide") == 1) {
			return true;
		} else
			return false;
	}
}
