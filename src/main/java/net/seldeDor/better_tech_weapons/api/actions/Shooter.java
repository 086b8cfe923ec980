package net.seldeDor.better_tech_weapons.api.actions;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public interface Shooter {
    /**
     * Both arguments may be null. The returned Action sets the speed, spread, damage and count for
     * this shot.
     */
    Action onShoot(@Nullable ItemStack projectile, @Nullable Entity entity);

    /**
     * @param speed how fast the projectile moves
     * @param inaccuracy how offset it is from the center
     * @param power how much damage it deals
     * @param count how many projectiles it spawns
     * @param delay how long to wait in ticks for the next shot if the projectile count increases
     * @param cooldown how long the gun will cool down in ticks
     */
    record Action(float speed, float inaccuracy, float power, int count, int delay, int cooldown) {}
}
