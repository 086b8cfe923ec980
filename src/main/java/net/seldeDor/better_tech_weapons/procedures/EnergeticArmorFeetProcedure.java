/*
 * Limits how long fall distance is cancelled during each fall, using a FallTime counter kept in
 * the entity's persistent data that the else branch resets to 0.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class EnergeticArmorFeetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// cancels fall distance for the first ticks of a fall
		if (!entity.m_20096_()) {
			// The counter caps at 18, so fall distance is zeroed on at most 18 calls per fall;
			// after that it builds up again until the reset.
			if (entity.getPersistentData().m_128459_("FallTime") < 18) {
				entity.getPersistentData().m_128347_("FallTime", entity.getPersistentData().m_128459_("FallTime") + 1);
				entity.f_19789_ = 0;
			}
		} else {
			entity.getPersistentData().m_128347_("FallTime", 0);
		}
	}
}
