package net.seldeDor.better_tech_weapons.api.guns;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * Client-side record of which entity holds which gun stack, keyed by the stack's gecko id.
 */
public class GunTracker {
    private static final Map<Long, Entity> HOLDERS = new HashMap<>();

    public static void setGunHolder(ItemStack stack, Entity entity) {
        long id = Gun.process(stack, Gun::getGeckoId, 0L);
        if (id != 0L)
            HOLDERS.put(id, entity);
    }

    public static void removeGunHolder(ItemStack stack) {
        HOLDERS.remove(Gun.process(stack, Gun::getGeckoId, 0L));
    }
}
