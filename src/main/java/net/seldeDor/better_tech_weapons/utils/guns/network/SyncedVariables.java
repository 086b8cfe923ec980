package net.seldeDor.better_tech_weapons.utils.guns.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Per-entity values kept in the entity's persistent data, so they outlive the tick and are saved
 * with the entity.
 */
public class SyncedVariables {
    private static final String PERSISTENT_STACK = "PersistentStack";

    /**
     * The stack last stored for the entity; empty if none.
     */
    public static ItemStack getPersistentStack(LivingEntity entity) {
        CompoundTag data = entity.getPersistentData();
        return data.m_128441_(PERSISTENT_STACK) ? ItemStack.m_41712_(data.m_128469_(PERSISTENT_STACK)) : ItemStack.f_41583_;
    }

    public static void setPersistentStack(ItemStack stack, LivingEntity entity) {
        entity.getPersistentData().m_128365_(PERSISTENT_STACK, stack.m_41739_(new CompoundTag()));
    }
}
