/*
 * Grants a bounded air refill per dive, counting refills in the entity's persistent
 * AdditionalOxygen value and resetting that count to 0 in the else branch.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class EnergeticArmorHeadProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// refills air for a limited number of ticks while submerged
		if (entity.m_5842_()) {
			// At most 100 calls set air to 300; once the count reaches 100, refills stop until the
			// reset.
			if (entity.getPersistentData().m_128459_("AdditionalOxygen") < 100) {
				entity.m_20301_(300);
				entity.getPersistentData().m_128347_("AdditionalOxygen", entity.getPersistentData().m_128459_("AdditionalOxygen") + 1);
			}
		} else {
			entity.getPersistentData().m_128347_("AdditionalOxygen", 0);
		}
	}
}
