/*
 * Builds the mod's single Forge SimpleChannel and registers ten packet types on it. Each type gets
 * an encoder, a decoder and a handler that runs on the main thread. init has to run before any of
 * these packets is sent or received. Both sides accept a peer only when its protocol string equals
 * PROTOCOL_VERSION.
 */
package net.seldeDor.better_tech_weapons.network;

import net.seldeDor.better_tech_weapons.common.Location;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class BetterTechWeaponsNetworking {
    /**
     * Sent during the handshake and compared on both sides, so clients and servers holding
     * different values will not connect on this channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Next discriminator to hand out. Ids follow the order of registration in init, so
     * CameraShakePacket gets 0, MouseHeldPacket 1, and so on up to BulletHolePacket at 9.
     */
    private static int packetId = 0;

    /**
     * Post-increment returns the current value and then advances, so the first call yields 0 and
     * the second yields 1.
     */
    private static int id() { return packetId++; }

    /**
     * The two method references decide whether a remote client version and a remote server version
     * are accepted. Both need an exact string match with PROTOCOL_VERSION.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        Location.create(Location.Path.MOD.SELF, "network").get(),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    public static void init() {
        // Discriminators come from call order, so client and server must register the same packets
        // in the same order. Inserting or reordering a registration shifts every later id.
        CHANNEL.messageBuilder(CameraShakePacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
            .encoder(CameraShakePacket::encode)
            .decoder(CameraShakePacket::decode)
            .consumerMainThread(CameraShakePacket::handle)
            .add();
        // MouseHeldPacket and ReloadGunPacket are the only types here sent from client to server;
        // all the others go from server to client.
        CHANNEL.messageBuilder(MouseHeldPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(MouseHeldPacket::encode)
            .decoder(MouseHeldPacket::decode)
            .consumerMainThread(MouseHeldPacket::handle)
            .add();
        CHANNEL.messageBuilder(ExplosionParticlePacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
            .encoder(ExplosionParticlePacket::encode)
            .decoder(ExplosionParticlePacket::decode)
            .consumerMainThread(ExplosionParticlePacket::handle)
            .add();
        CHANNEL.messageBuilder(ShouldRenderPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
            .encoder(ShouldRenderPacket::encode)
            .decoder(ShouldRenderPacket::decode)
            .consumerMainThread(ShouldRenderPacket::handle)
            .add();
        CHANNEL.messageBuilder(GunAnimationPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(GunAnimationPacket::encode)
                .decoder(GunAnimationPacket::decode)
                .consumerMainThread(GunAnimationPacket::handle)
                .add();
        CHANNEL.messageBuilder(ItemChangedSyncPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ItemChangedSyncPacket::encode)
                .decoder(ItemChangedSyncPacket::decode)
                .consumerMainThread(ItemChangedSyncPacket::handle)
                .add();
        CHANNEL.messageBuilder(ReloadGunPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(ReloadGunPacket::encode)
                .decoder(ReloadGunPacket::decode)
                .consumerMainThread(ReloadGunPacket::handle)
                .add();
        CHANNEL.messageBuilder(HoldGunPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(HoldGunPacket::encode)
                .decoder(HoldGunPacket::decode)
                .consumerMainThread(HoldGunPacket::handle)
                .add();
        CHANNEL.messageBuilder(GunTrackerPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(GunTrackerPacket::encode)
                .decoder(GunTrackerPacket::decode)
                .consumerMainThread(GunTrackerPacket::handle)
                .add();
        CHANNEL.messageBuilder(BulletHolePacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(BulletHolePacket::encode)
                .decoder(BulletHolePacket::decode)
                .consumerMainThread(BulletHolePacket::handle)
                .add();
    }
}
