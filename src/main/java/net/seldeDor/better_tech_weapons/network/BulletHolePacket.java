/*
 * Message that makes a client draw one smoke particle where a bullet struck. encode writes x, y
 * and z as doubles and the face as its ordinal int, decode reads them back in that order, and
 * handle spawns the particle on the client's main thread.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client packet marking where a bullet hit a block and on which face.
 */
public class BulletHolePacket {
    private final double x;
    private final double y;
    private final double z;
    private final Direction face;

    public BulletHolePacket(double x, double y, double z, Direction face) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
    }

    public static void encode(BulletHolePacket msg, FriendlyByteBuf buffer) {
        buffer.writeDouble(msg.x);
        buffer.writeDouble(msg.y);
        buffer.writeDouble(msg.z);
        buffer.writeInt(msg.face.ordinal());
    }

    public static BulletHolePacket decode(FriendlyByteBuf buffer) {
        // The int must be a Direction ordinal as encode writes it; any other value throws
        // ArrayIndexOutOfBoundsException.
        return new BulletHolePacket(buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), Direction.values()[buffer.readInt()]);
    }

    public static void handle(BulletHolePacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // With no client level loaded, the packet does nothing.
            if (level == null)
                return;
            // Smoke just off the hit face
            double offset = 0.05;
            // Each coordinate is moved by its face value times 0.05, and the particle has zero
            // speed; if the face values read here are 0, 1 and 0, a hit at y 64.0 gives smoke at y
            // 64.05 with x and z unchanged.
            level.m_7106_(ParticleTypes.f_123762_, msg.x + msg.face.m_122429_() * offset, msg.y + msg.face.m_122430_() * offset, msg.z + msg.face.m_122431_() * offset, 0, 0, 0);
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
