/*
 * Client-to-server request to open the gun inventory. pressAction sends it through
 * BTW.PACKET_HANDLER. On the server, the handler opens GunInventoryMenu for the sender only when
 * Gun.from finds a gun in the sender's main hand, and otherwise calls m_6915_ on that player.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.world.inventory.GunInventoryMenu;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class OpenGunInventoryMessage {
    private final boolean open;

    public OpenGunInventoryMessage(boolean open) {
        this.open = open;
    }

    public OpenGunInventoryMessage(FriendlyByteBuf buffer) {
        this.open = buffer.readBoolean();
    }

    /**
     * The instance encoder writes just the one boolean, and the buffer constructor reads it back.
     */
    public void encode(FriendlyByteBuf buffer) {
        buffer.writeBoolean(open);
    }

    public static void handle(OpenGunInventoryMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        var context = contextSupplier.get();
        context.enqueueWork(() -> {
            // getSender is null when the message did not come from a player connection, and then
            // nothing happens.
            ServerPlayer player = context.getSender();
            if (player != null) {
                // A false value does nothing on the server.
                if (message.open) {
                    var target = Gun.from(player.m_21205_());
                    if (target != null) {
                        player.m_5893_(new GunInventoryMenu.GunInventoryProvider());
                    } else {
                        player.m_6915_();
                    }
                }
            }
        });
        context.setPacketHandled(true);
    }

    public static void pressAction(LocalPlayer player, boolean open) {
        BTW.PACKET_HANDLER.sendToServer(new OpenGunInventoryMessage(open));
    }
}
