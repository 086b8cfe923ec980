package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class GunsWorkbenchDescriptionLine0Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String LocalDisplayName = "";
		// Tabs other than 3 ignore Slide, so Tab 0 Button 1 gives Damage: 200.0 whatever Slide
		// holds.
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Damage: 3.0";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Damage: 200.0";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Damage: 18.0";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Damage: 10.0";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 1) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Damage: 3.0";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Damage: 10.0";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Damage: 5.0";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Damage: 10.0";
			} else if (entity.getPersistentData().m_128459_("Button") == 4) {
				LocalDisplayName = "Damage: 12.0";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 2) {
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Rounds: 150";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Rounds: 30";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Rounds: 160";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Rounds: 180";
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 3) {
			// On Tab 3, Slide 0 Buttons 0 to 4 give quoted text, while Slide 0 Buttons 5 and 6 and
			// Slide 1 Buttons 0 to 2 give round counts.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = "\"It is used to power";
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = "\"It is used to upgrade";
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = "\"It is used to improve";
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalDisplayName = "\"It is used to improve";
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalDisplayName = "\"It is used to repair";
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalDisplayName = "Rounds: 600";
				} else if (entity.getPersistentData().m_128459_("Button") == 6) {
					LocalDisplayName = "Rounds: 200";
				}
			} else if (entity.getPersistentData().m_128459_("Slide") == 1) {
				// Slide 1 lists Button 2 here, but GunpowderCountProcedure has no Button 2 entry
				// for Tab 3 Slide 1, so its requirement there is 0.
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalDisplayName = "Rounds: 600";
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalDisplayName = "Rounds: 200";
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalDisplayName = "Rounds: 600";
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 4) {
			// Tab 4 has six armor entries, Buttons 0 to 5, while GunpowderCountProcedure lists
			// only Buttons 0 and 1 for it, both needing 0.
			if (entity.getPersistentData().m_128459_("Button") == 0) {
				LocalDisplayName = "Armor: 10";
			} else if (entity.getPersistentData().m_128459_("Button") == 1) {
				LocalDisplayName = "Armor: 10";
			} else if (entity.getPersistentData().m_128459_("Button") == 2) {
				LocalDisplayName = "Armor: 6";
			} else if (entity.getPersistentData().m_128459_("Button") == 3) {
				LocalDisplayName = "Armor: 10";
			} else if (entity.getPersistentData().m_128459_("Button") == 4) {
				LocalDisplayName = "Armor: 8";
			} else if (entity.getPersistentData().m_128459_("Button") == 5) {
				LocalDisplayName = "Armor: 4";
			}
		}
		// Example: Tab 4 Button 2 returns the prefix followed by Armor: 6.
		return ("\u00A78" + LocalDisplayName);
	}
}
