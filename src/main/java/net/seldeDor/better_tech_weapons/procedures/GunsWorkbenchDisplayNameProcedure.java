/*
 * Returns the title of the workbench entry the entity has selected, looked up from the "Tab",
 * "Button" and "Slide" values stored in its persistent data. Tabs 0 to 4 each have their own name
 * list. Only tab 3 also checks "Slide", splitting its entries over two pages: slide 0 holds
 * buttons 0 to 6 and slide 1 holds buttons 0 to 2. Unlike the description lines, the name has no
 * §8 prefix, so no formatting code is added.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class GunsWorkbenchDisplayNameProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string, the same value as an unmatched selection.
		if (entity == null)
			return "";
		// Stays empty when no branch matches, for example a tab value of 5, button 7 on slide 0 of
		// tab 3, or a slide value other than 0 or 1.
		String LocalDisplayName = "";
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Red Storm";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Hailspike";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Stunner";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Desert Reaper";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 1) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "T1";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "T2";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "T3";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "T4";
			} else if (entity.getPersistentData().m_128459_("Button") == 4) {
				LocalDisplayName = "T5";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 2) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "5.56x45mm Ammo Box";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Cryo Cells Box";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Paralyzing Bolts Box";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Piercing Bullets Box";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 3) {
			// Tab 3 is the only tab paged by "Slide". The same button number names a different
			// item on each slide, so button 0 is Battery on slide 0 and Shotgun Ammo Box on slide
			// 1.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = "Battery";
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = "Upgrade Module";
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = "Damage Module";
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = "Health Module";
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = "Repair Kit";
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalDisplayName = "Railgun Ammo Box";
				} else if (entity.getPersistentData().m_128459_("Button") == 6) {
					LocalDisplayName = "Heavy Ammo Box";
				}
			} else if (entity.getPersistentData().m_128459_("Slide") == 1) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = "Shotgun Ammo Box";
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = "Rocket Box";
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = "Energy Cells Box";
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 4) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Bulletproof Vest";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Night Vision Glasses";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "E.S.A. Helmet";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "E.S.A. Chestplate";
			} else if (entity.getPersistentData().m_128459_("Button") == 4) {
				LocalDisplayName = "E.S.A. Leggings";
			} else if (entity.getPersistentData().m_128459_("Button") == 5) {
				LocalDisplayName = "E.S.A. Boots";
			}
		}
		// Returned as is; for example, tab 4, button 2 gives E.S.A. Helmet.
		return LocalDisplayName;
	}
}
