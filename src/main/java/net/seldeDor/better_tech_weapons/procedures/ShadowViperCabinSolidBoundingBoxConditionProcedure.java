/*
 * Returns true unless the "OnGround" flag, written by both Shadow Viper tick procedures, reads
 * true; a null entity gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ShadowViperCabinSolidBoundingBoxConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (!entity.getPersistentData().m_128471_("OnGround"))
			return true;
		return false;
	}
}
