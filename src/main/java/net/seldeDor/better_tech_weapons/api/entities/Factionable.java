/*
 * Default methods give implementers no faction, and friendliness compares faction object identity.
 */
package net.seldeDor.better_tech_weapons.api.entities;

import javax.annotation.Nullable;

public interface Factionable {
    // null if it's in no faction
    @Nullable default Faction getFaction() {
        return null;
    }

    default boolean hasFaction() {
        return getFaction() != null;
    }

    default boolean isFriendly(Factionable other) {
        // Two objects with no faction compare null == null, so they count as friendly.
        return this.getFaction() == other.getFaction();
    }
}
