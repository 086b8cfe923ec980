/*
 * Returns true only for a non-null entity whose m_20160_ is false; null returns false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ShadowViperBoundingBoxConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (!entity.m_20160_()) {
			return true;
		}
		return false;
	}
}
