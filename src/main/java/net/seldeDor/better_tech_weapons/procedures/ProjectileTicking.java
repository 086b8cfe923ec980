/*
 * Has no effect: tick returns at once whether or not either entity is null, so it changes no
 * state.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ProjectileTicking {
    public static void tick(LevelAccessor world, Entity entity, Entity immediatesourceentity) {
        if (entity != null && immediatesourceentity != null) {
            return;
        }
    }
}
