/*
 * Tells a client which stack a given player is now holding. On receipt, the handler records in
 * AnimationManager whether that stack is a gun and links the stack to the player in GunTracker. It
 * also resets the animation values when the stack is a gun, and plays Gun.Sounds.HOLD at the
 * player's position.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.api.guns.GunTracker;
import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class HoldGunPacket {
    private final ItemStack stack;
    /**
     * The entity id of the holder, looked up in the receiving client's loaded level.
     */
    private final int playerId;
    
    public HoldGunPacket(ItemStack stack, int playerId) {
        this.stack = stack;
        this.playerId = playerId;
    }
    
    public HoldGunPacket(FriendlyByteBuf buffer) {
        this.stack = buffer.m_130267_();
        this.playerId = buffer.readInt();
    }
    
    public static void encode(HoldGunPacket msg, FriendlyByteBuf buffer) {
        buffer.writeItemStack(msg.stack, false);
        buffer.writeInt(msg.playerId);
    }
    
    /**
     * Reads the stack first and then the int, the same order encode writes them; the result
     * matches what the buffer constructor builds.
     */
    public static HoldGunPacket decode(FriendlyByteBuf buffer) {
        return new HoldGunPacket(buffer.m_130267_(), buffer.readInt());
    }
    
    public static void handle(HoldGunPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level != null) {
                Entity entity = level.m_6815_(msg.playerId);
                // Ids that are not loaded on this client, or that belong to an entity that is not
                // a Player, are ignored.
                if (entity instanceof Player player) {
                    // A non-null result from Gun.from marks a gun, and any other stack sets the
                    // flag to false.
                    boolean isHoldingGun = Gun.from(msg.stack) != null;
                    // The flag is one static value, so it reflects whichever player's packet
                    // arrived last, not only the local player's.
                    AnimationManager.IS_CLIENT_HOLDING_GUN = isHoldingGun;
                    GunTracker.setGunHolder(msg.stack, player);
                    if (isHoldingGun)
                        AnimationManager.resetValues();

                    // The hold sound plays whether or not the stack is a gun, at volume 1.1 and
                    // pitch 1 under the MASTER source.
                    entity.m_9236_().m_7785_(
                            entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                            Gun.Sounds.HOLD,
                            SoundSource.MASTER,
                            1.1f, 1,
                            false
                    );
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
