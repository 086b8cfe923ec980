/*
 * Carries a shake duration in milliseconds and a maximum roll from the server to the client. On
 * the client, the handler starts the shake through CameraRollShakeProcedure on the main thread.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.procedures.CameraRollShakeProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CameraShakePacket {
    private final long durationMs;
    private final float maxRoll;

    public CameraShakePacket(long durationMs, float maxRoll) {
        this.durationMs = durationMs;
        this.maxRoll = maxRoll;
    }

    /**
     * Writes the long and then the float, and decode must read them back in this same order.
     */
    public static void encode(CameraShakePacket msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.durationMs);
        buf.writeFloat(msg.maxRoll);
    }

    public static CameraShakePacket decode(FriendlyByteBuf buf) {
        return new CameraShakePacket(buf.readLong(), buf.readFloat());
    }

    public static void handle(CameraShakePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The shake is queued rather than started directly because network handlers run off the
        // main thread. The packet is marked handled at once.
        ctx.get().enqueueWork(() -> {
            CameraRollShakeProcedure.startShake(msg.durationMs, msg.maxRoll);
        });
        ctx.get().setPacketHandled(true);
    }
}
