/*
 * Returns true only for a non-null LivingEntity; null or any other entity gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TurretsBoundingBoxProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof LivingEntity) {
			return true;
		} else {
			return false;
		}
	}
}
