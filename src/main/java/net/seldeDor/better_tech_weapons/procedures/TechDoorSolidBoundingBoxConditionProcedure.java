/*
 * Reports the door as solid only when m_5776_ is false and OpenTheDoor is at most 5 or at least
 * 110, so counts 6 through 109 are passable.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TechDoorSolidBoundingBoxConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		if (!world.m_5776_() && (entity.getPersistentData().m_128459_("OpenTheDoor") >= 110 || entity.getPersistentData().m_128459_("OpenTheDoor") <= 5)) {
			return true;
		}
		return false;
	}
}
