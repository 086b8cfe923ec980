/*
 * Picks the first grey description line for the workbench entry the entity has selected. It reads
 * the "Tab", "Button" and, on tab 3, "Slide" values from the entity's persistent data and walks
 * nested if/else branches. Each tab and button pair maps to one fixed string. The result is always
 * prefixed with §8, so an unmatched selection yields just that code rather than an empty string.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class GunsWorkbenchDescriptionLine1Procedure {
	public static String execute(Entity entity) {
		// A null entity returns an empty string without the §8 prefix, unlike every other path.
		if (entity == null)
			return "";
		// Stays empty for any tab or button not matched below, for example tab 2, which has no
		// branch here, or button 4 on tab 0.
		String LocalDisplayName = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Ability: Combustion";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Ability: Freezing";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Ability: Paralysis";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Ability: Armor Shred";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 1) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Health: 40";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Health: 50";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Health: 60";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Health: 50";
			} else if (entity.getPersistentData().m_128459_("Button") == 4) {
				LocalDisplayName = "Health: 70";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 3) {
			// On tab 3 only slide 0 has text; with slide 1 this line stays empty.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = "the turrets\"";
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = "the turrets\"";
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = "the turrets damage\"";
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = "the turrets health\"";
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = "the turrets\"";
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 4) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Toughness: 3.2";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Toughness: 1.2";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Toughness: 1.2";
			} else if (entity.getPersistentData().m_128459_("Button") == 4) {
				LocalDisplayName = "Toughness: 1.2";
			} else if (entity.getPersistentData().m_128459_("Button") == 5) {
				LocalDisplayName = "Toughness: 1.2";
			}
		}
		// §8 is Minecraft's dark gray formatting code; for example, tab 4, button 0 returns
		// §8Toughness: 3.2.
		return "§8" + LocalDisplayName;
	}
}
