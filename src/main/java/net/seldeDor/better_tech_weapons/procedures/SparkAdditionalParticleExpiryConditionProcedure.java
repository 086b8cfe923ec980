/*
 * Tells a particle to expire once its age reaches 5, so ages 0 to 4 keep it alive.
 */
package net.seldeDor.better_tech_weapons.procedures;

public class SparkAdditionalParticleExpiryConditionProcedure {
	public static boolean execute(double age) {
		if (age >= 5) {
			return true;
		}
		return false;
	}
}
