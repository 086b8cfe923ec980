/*
 * The packet has no fields, so encode writes nothing and decode builds a fresh instance; its
 * arrival alone is the request. handle queues the work on the game thread, and the sender's
 * main-hand stack is read only when that work runs.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server packet asking to reload the gun in the sender's main hand. It carries no data.
 */
public class ReloadGunPacket {

    public static void encode(ReloadGunPacket msg, FriendlyByteBuf buffer) {
    }

    public static ReloadGunPacket decode(FriendlyByteBuf buffer) {
        return new ReloadGunPacket();
    }

    public static void handle(ReloadGunPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer player = contextSupplier.get().getSender();
            if (player == null)
                return;
            ItemStack stack = player.m_21205_();
            // Gun.process receives the stack and a callback, and the callback reloads that same
            // stack object for this player.
            Gun.process(stack, gun -> gun.reload(stack, player));
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
