package net.seldeDor.better_tech_weapons.api.actions;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public interface Reloader {
    /**
     * Both arguments may be null. The returned cooldown is in ticks.
     */
    Action onReload(@Nullable ItemStack reloadedInto, @Nullable Entity entity);

    /**
     * @param cooldown how long the reload will cool down in ticks
     */
    record Action(int cooldown) {}
}
