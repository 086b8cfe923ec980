/*
 * Tells the client either to link a gun stack to an entity in GunTracker or to drop that stack's
 * link. The two-argument constructor builds a link message. The one-argument constructor builds a
 * removal that carries entity id -1. The buffer constructor rebuilds either kind from the wire,
 * and handle applies it on the main thread.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.api.guns.GunTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class GunTrackerPacket {
    private final ItemStack stack;
    private final int entityId;
    
    public GunTrackerPacket(ItemStack stack, int entityId) {
        this.stack = stack;
        this.entityId = entityId;
        this.remove = false;
    }

    public GunTrackerPacket(ItemStack stack) {
        this.stack = stack;
        this.entityId = -1;
        this.remove = true;
    }

    public GunTrackerPacket(FriendlyByteBuf buffer) {
        this.stack = buffer.m_130267_();
        this.entityId = buffer.readInt();
        this.remove = buffer.readBoolean();
    }

    /**
     * Picks between removeGunHolder and setGunHolder in handle. It is final, so only the
     * constructors set it.
     */
    private final boolean remove; 
    
    public static void encode(GunTrackerPacket msg, FriendlyByteBuf buffer) {
        // The buffer constructor reads the stack with m_130267_ first, then the int and then the
        // boolean, which matches this write order.
        buffer.writeItemStack(msg.stack, false);
        buffer.writeInt(msg.entityId);
        buffer.writeBoolean(msg.remove);
    }
    
    public static GunTrackerPacket decode(FriendlyByteBuf buffer) {
        return new GunTrackerPacket(buffer);
    }
    
    public static void handle(GunTrackerPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // Null or empty stacks are ignored in both modes, and nothing is done until a client
            // level exists.
            if (level != null && msg.stack != null && !msg.stack.m_41619_()) {
                if (msg.remove) {
                    GunTracker.removeGunHolder(msg.stack);
                } else {
                    // If the entity is not loaded on this client, the lookup returns null and the
                    // link is skipped.
                    Entity entity = level.m_6815_(msg.entityId);
                    if (entity != null) {
                        GunTracker.setGunHolder(msg.stack, entity);
                    }
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
