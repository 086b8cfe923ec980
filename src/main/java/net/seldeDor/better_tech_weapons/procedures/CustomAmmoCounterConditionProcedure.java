package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;

public class CustomAmmoCounterConditionProcedure {
    //The Ammo Counter Will Render If The Config Is Set To True
	public static boolean execute() {
        // Read on every call, never cached here.
        return ClientConfig.AMMO_COUNTER.get();
	}
}
