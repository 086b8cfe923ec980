/*
 * Looks up the mod's gun items by id in BTW.MANAGER on each call.
 */
package net.seldeDor.better_tech_weapons.common;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.guns.Gun;

/** Represents all the guns of the mod. */
public class Guns {

    /**
     * The cast to T is unchecked, so a mismatched type fails only where the caller uses the
     * result.
     */
    public static <T extends Gun> T FIRE_STORM() {
        return (T) BTW.MANAGER.getItem("fire_storm");
    }

    public static <T extends Gun> T STUNNER() {
        return (T) BTW.MANAGER.getItem("stunner");
    }

}
