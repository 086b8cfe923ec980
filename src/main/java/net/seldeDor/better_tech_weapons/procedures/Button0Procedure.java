/*
 * Stores 0 under the "Button" key of the entity's persistent data through m_128347_, and does
 * nothing for a null entity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class Button0Procedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().m_128347_("Button", 0);
    }
}
