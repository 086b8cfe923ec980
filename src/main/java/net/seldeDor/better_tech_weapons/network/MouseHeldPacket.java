/*
 * Three booleans travel from client to server. handle queues an update of the sender's
 * PlayerHeldMouseData on the game thread, setting the held state of each button the packet names.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.player.PlayerHeldMouseData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server packet telling that the sender pressed or released the left or the right mouse button.
 */
public class MouseHeldPacket {
    private final boolean left;
    private final boolean right;
    private final boolean held;

    public MouseHeldPacket(boolean left, boolean right, boolean held) {
        this.left = left;
        this.right = right;
        this.held = held;
    }

    public static void encode(MouseHeldPacket msg, FriendlyByteBuf buffer) {
        buffer.writeBoolean(msg.left);
        buffer.writeBoolean(msg.right);
        buffer.writeBoolean(msg.held);
    }

    public static MouseHeldPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates constructor arguments left to right, so the three reads line up with the
        // write order: left, right, held.
        return new MouseHeldPacket(buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean());
    }

    /**
     * held applies to every button whose flag is set. For example, (true, true, false) releases
     * both buttons, while (false, false, true) changes nothing. A null sender ends the queued work
     * with no change.
     */
    public static void handle(MouseHeldPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer player = contextSupplier.get().getSender();
            if (player == null)
                return;
            PlayerHeldMouseData data = PlayerHeldMouseData.get(player);
            if (msg.left)
                data.setLeftHeld(msg.held);
            if (msg.right)
                data.setRightHeld(msg.held);
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
