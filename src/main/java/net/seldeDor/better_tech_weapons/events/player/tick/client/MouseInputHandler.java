/*
 * At the end of each client tick, mouse buttons are read straight from GLFW. The right button sets
 * the aiming flag for animations. A MouseHeldPacket goes to the server only when the left or right
 * button changes. leftPressed and rightPressed hold the last state sent, so a held button sends
 * one packet on press and one on release.
 */
package net.seldeDor.better_tech_weapons.events.player.tick.client;

import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationManager;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsNetworking;
import net.seldeDor.better_tech_weapons.network.MouseHeldPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class MouseInputHandler {

    /**
     * Compared with each new reading, these keep packets to state transitions only.
     */
    private static boolean leftPressed = false;    // track actual button state
    private static boolean rightPressed = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // Nothing is polled with no player or while mc.m_91104_() is true; the stored states stay
        // as they were.
        if (player == null || mc.m_91104_()) return;

        long window = mc.m_91268_().m_85439_();
        // Any open screen makes both buttons read as released, so opening one while a button is
        // held sends a release packet.
        boolean inventoryOpen = Minecraft.m_91087_().f_91080_ != null;

        // Get current raw button states
        boolean nowLeft = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS && !inventoryOpen;
        boolean nowRight = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS && !inventoryOpen;

        // Update aiming flag for animation
        AnimationManager.IS_CLIENT_AIMING = nowRight;

        // Send networked packet only when button state changes
        if (nowLeft != leftPressed) {
            leftPressed = nowLeft;
            // The first two packet flags name the button that changed (left here, right below);
            // the third is its new state.
            BetterTechWeaponsNetworking.CHANNEL.sendToServer(
                    new MouseHeldPacket(true, false, nowLeft)
            );
        }

        if (nowRight != rightPressed) {
            rightPressed = nowRight;
            BetterTechWeaponsNetworking.CHANNEL.sendToServer(
                    new MouseHeldPacket(false, true, nowRight)
            );
        }
    }
}
