/*
 * Server-to-client notice that one entity should be force-rendered. sendToTracking sends the
 * entity's id to the clients tracking it. Each client looks the id up and, when the entity
 * implements ForcedRenderHolder, calls setForceRender(true).
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ShouldRenderPacket {
    private final int entityId;

    public ShouldRenderPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(ShouldRenderPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    public static ShouldRenderPacket decode(FriendlyByteBuf buf) {
        return new ShouldRenderPacket(buf.readInt());
    }

    public static void handle(ShouldRenderPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) return;
            
            // Ids not loaded on this client, and entities that do not implement
            // ForcedRenderHolder, are ignored.
            Entity entity = mc.f_91073_.m_6815_(msg.entityId);
            if (entity instanceof ForcedRenderHolder holder) {
                holder.setForceRender(true);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Recipients are the clients tracking entity, as chosen by TRACKING_ENTITY. The id sent is the
     * entity's m_19879_ value, which the client resolves with m_6815_.
     */
    public static void sendToTracking(Entity entity) {
        BetterTechWeaponsNetworking.CHANNEL.send(
            PacketDistributor.TRACKING_ENTITY.with(() -> entity),
            new ShouldRenderPacket(entity.m_19879_())
        );
    }
}
