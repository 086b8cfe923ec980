/*
 * Defines named tabs, each given a title followed by the ids it holds: one standalone tab, plus an
 * ordered array of tabs for the tech bench.
 */
package net.seldeDor.better_tech_weapons.common;

import net.seldeDor.better_tech_weapons.api.tabs.Tab;

/** Represents all the tabs of the mod. */
public class Tabs {

    public static final Tab BETTER_TECH_WEAPONS = new Tab("Better Tech Weapons", "fire_storm", "stunner");
    public static final Tab[] TECH_BENCH = new Tab[] {
        new Tab("Guns", "fire_storm", "", "stunner"),
        new Tab("Turrets", "t1_turret"),
        new Tab("Gun Related", "fire_storm_magazine", "", "stunner_magazine"),
        new Tab("Turret Related"),
        new Tab("Armors")
    };

}
