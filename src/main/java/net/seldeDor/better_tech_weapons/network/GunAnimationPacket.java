/*
 * Tells the client that a gun, identified by a long id, played a named animation. encode writes
 * the id and then the animation string, and decode reads them back in that order. handle queues a
 * call to AnimationManager.playAnimation on the game thread, passing the client level's m_46467_
 * value as the third argument.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationManager;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client packet telling that the gun with the given gecko id played an animation ("shoot",
 * "reload").
 */
public class GunAnimationPacket {
    private final long geckoId;
    private final String animation;

    public GunAnimationPacket(long geckoId, String animation) {
        this.geckoId = geckoId;
        this.animation = animation;
    }

    public static void encode(GunAnimationPacket msg, FriendlyByteBuf buffer) {
        buffer.writeLong(msg.geckoId);
        buffer.m_130070_(msg.animation);
    }

    public static GunAnimationPacket decode(FriendlyByteBuf buffer) {
        return new GunAnimationPacket(buffer.readLong(), buffer.m_130277_());
    }

    public static void handle(GunAnimationPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        // When the client instance's f_91073_ field is null, the animation is dropped rather than
        // kept for later.
        contextSupplier.get().enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91073_ != null)
                AnimationManager.playAnimation(msg.geckoId, msg.animation, Minecraft.m_91087_().f_91073_.m_46467_());
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
