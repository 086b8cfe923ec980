/*
 * Sets the boolean TurnLeft to true in persistent data; CheckForAOnKeyReleasedProcedure sets it
 * back to false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class CheckForAOnKeyPressedProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().m_128379_("TurnLeft", true);
    }
}
