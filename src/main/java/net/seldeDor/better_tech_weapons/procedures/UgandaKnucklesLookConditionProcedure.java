/*
 * Returns true when the entity has no living target, for example because it is not a Mob or its
 * target is dead. It returns false only for a Mob whose living target is alive.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class UgandaKnucklesLookConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		Entity target = null;
		target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
		if (!(target instanceof LivingEntity)) {
			return true;
		} else if (target instanceof LivingEntity) {
			if (!target.m_6084_()) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
