/*
 * Returns false for every entity; the argument is never read.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class IsFirstPersonProcedure {
	public static boolean execute(Entity entity) {
		return false;
	}
}
