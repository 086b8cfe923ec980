/*
 * Clears TurnLeft to false, undoing CheckForAOnKeyPressedProcedure; calling it when already false
 * changes nothing.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class CheckForAOnKeyReleasedProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().m_128379_("TurnLeft", false);
    }
}
