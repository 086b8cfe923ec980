/*
 * Selects tab 2 by writing 2 under Tab and 0 under MaxSlide with m_128347_, then calls
 * Slide0Button0Procedure.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ButtonTab2Procedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().m_128347_("Tab", 2);
        entity.getPersistentData().m_128347_("MaxSlide", 0);
        Slide0Button0Procedure.execute(entity);
    }
}
