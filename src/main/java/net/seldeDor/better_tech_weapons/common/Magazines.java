/*
 * Looks up the mod's magazine items in BTW.MANAGER by their "_magazine" ids on each call, casting
 * the result to the caller's Magazine type without a check.
 */
package net.seldeDor.better_tech_weapons.common;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.guns.Magazine;

/** Represents all the magazines of the mod. */
public class Magazines {

    public static <T extends Magazine> T FIRE_STORM() {
        return (T) BTW.MANAGER.getItem("fire_storm_magazine");
    }

    public static <T extends Magazine> T STUNNER() {
        return (T) BTW.MANAGER.getItem("stunner_magazine");
    }
    
}
