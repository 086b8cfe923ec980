/*
 * Client-to-server request to change a gun's firing mode, registered through BTW.addNetworkMessage
 * during common setup. The handler passes the sender, type and pressedms to pressAction on the
 * main thread. For type 0, pressAction switches the main-hand gun's mode when the gun allows it,
 * then sends the player a message naming the new mode.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus= Mod.EventBusSubscriber.Bus.MOD)
public class SwitchModeMessage {
    /**
     * Only 0 is acted on by pressAction, and any other value does nothing.
     */
    int type;
    int pressedms;

    public SwitchModeMessage(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }
    public SwitchModeMessage(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    /**
     * Writes type and then pressedms, and the buffer constructor reads them in the same order.
     */
    public static void buffer(SwitchModeMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(SwitchModeMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        var context = contextSupplier.get();
        context.enqueueWork(() -> {
            pressAction(context.getSender(), message.type, message.pressedms);
        });
        context.setPacketHandled(true);
    }

    public static void pressAction(Player entity, int type, int pressedms) {
        if (type == 0) {
            ItemStack stack = entity.m_21205_();
            // Gun.process receives the main-hand stack and this callback. The callback returns
            // early when canSwitchMode is false, so neither a mode change nor a message happens.
            Gun.process(stack, gun -> {
                if (!gun.canSwitchMode()) return;
                gun.switchMode();
                // Any mode other than AUTOMATIC is labelled Semi-Automatic.
                var modeName = gun.getMode() == Gun.Mode.AUTOMATIC ? "Automatic" : "Semi-Automatic";
                // The § codes set the colours of the label and the mode name, and the true flag is
                // passed to m_5661_ together with the text.
                entity.m_5661_(Component.m_237113_("§aMode: §e" + modeName), true);
            });
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        BTW.addNetworkMessage(SwitchModeMessage.class, SwitchModeMessage::buffer, SwitchModeMessage::new, SwitchModeMessage::handler);
    }
}
