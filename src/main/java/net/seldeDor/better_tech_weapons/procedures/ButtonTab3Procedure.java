/*
 * Selects tab 3 by writing 3 under Tab and 1 under MaxSlide, the only tab here with a nonzero
 * value, then calls Slide0Button0Procedure.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class ButtonTab3Procedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().m_128347_("Tab", 3);
        entity.getPersistentData().m_128347_("MaxSlide", 1);
        Slide0Button0Procedure.execute(entity);
    }
}
