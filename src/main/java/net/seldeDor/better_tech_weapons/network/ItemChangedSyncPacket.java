/*
 * Carries a player's entity id and a boolean from the server to the client. On the client, the
 * handler finds that player in the loaded level and checks whether the main-hand item is a Gun.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ItemChangedSyncPacket {

    private final int playerId;
    private final boolean value;

    public ItemChangedSyncPacket(int playerId, boolean value) {
        this.playerId = playerId;
        this.value = value;
    }

    /**
     * The wire order is the int and then the boolean, and decode reads them back in that order.
     */
    public static void encode(ItemChangedSyncPacket msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.playerId);
        buffer.writeBoolean(msg.value);
    }

    public static ItemChangedSyncPacket decode(FriendlyByteBuf buffer) {
        int playerId = buffer.readInt();
        boolean value = buffer.readBoolean();
        return new ItemChangedSyncPacket(playerId, value);
    }

    /**
     * The lookup is queued to the main thread because it touches the client level, while the
     * packet is marked handled straight away.
     */
    public static void handle(ItemChangedSyncPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // Before a world is loaded there is no client level, so the packet does nothing.
            if (level != null) {
                // playerId may name an entity that is not loaded on this client or is not a Player;
                // such packets are ignored.
                if (!(level.m_6815_(msg.playerId) instanceof Player player)) return;
                ItemStack heldItem = player.m_21205_();
                if (heldItem.m_41720_() instanceof Gun) {
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
