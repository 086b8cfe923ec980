/*
 * Supplies the second grey description line for the selected workbench entry, choosing a fixed
 * string from the "Tab" and "Button" values in the entity's persistent data. Tabs 0 and 1 give an
 * ammo type, and tab 4 gives a resistance or ability line. Tabs 2 and 3 have no branch, so they
 * get only the §8 prefix.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class GunsWorkbenchDescriptionLine2Procedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty string, without the colour prefix.
		if (entity == null)
			return "";
		// Left empty for unmatched buttons, for example tab 1, button 5; tab 4, button 1 also sets
		// it to empty explicitly.
		String LocalDisplayName = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Ammo Type: 5.56x45mm";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Ammo Type: Cryo Cells";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Ammo Type: Bolts";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Ammo Type: Bullets";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 1) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Ammo Type: Railgun";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Ammo Type: Heavy";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Ammo Type: Shotgun";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Ammo Type: Rocket";
			} else if (entity.getPersistentData().m_128459_("Button") == 4) {
				LocalDisplayName = "Ammo Type: Laser";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 4) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Knockback Resistence: 3";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Ability: More Oxygen";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Ability: Energy Shield";
			} else if (entity.getPersistentData().m_128459_("Button") == 4) {
				LocalDisplayName = "Ability: More Jump";
			} else if (entity.getPersistentData().m_128459_("Button") == 5) {
				LocalDisplayName = "Ability: No Fall Damage";
			}
		}
		// For tab 0, button 1 this returns §8Ammo Type: Cryo Cells.
		return "§8" + LocalDisplayName;
	}
}
