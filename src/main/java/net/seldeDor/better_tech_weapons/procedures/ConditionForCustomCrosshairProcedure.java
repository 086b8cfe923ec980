/*
 * Returns the client config CROSSHAIR setting cast to boolean, needing no world or entity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;

public class ConditionForCustomCrosshairProcedure {
	public static boolean execute() {
		return (boolean) ClientConfig.CROSSHAIR.get();
	}
}
