package net.seldeDor.better_tech_weapons.procedures;

/**
 * Condition that always answers true, so the check it backs always passes.
 */
public class GeneralEntitySolidBoundingBoxConditionProcedure {
	public static boolean execute() {
		return true;
	}
}
