// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.player;

import org.lwjgl.glfw.GLFW;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * The client's player. The launcher makes it share what vanilla syncs (inventory, position,
 * health) with the ServerPlayer.
 */
public class LocalPlayer extends AbstractClientPlayer {
	/** minecraft */
	protected final Minecraft f_108619_;
	/** input */
	public final Input f_108618_ = new Input();

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.f_108619_ = minecraft;
	}

	/** Reads the movement keys into the input, then lets Forge's listeners change it. */
	@Override
	public void m_8107_() {
		long window = f_108619_.m_91268_().m_85439_();
		float forward = 0.0F, left = 0.0F;
		if (f_108619_.f_91080_ == null) {
			if (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_W) == GLFW.GLFW_PRESS)
				++forward;
			if (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_S) == GLFW.GLFW_PRESS)
				--forward;
			if (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_A) == GLFW.GLFW_PRESS)
				++left;
			if (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_D) == GLFW.GLFW_PRESS)
				--left;
		}
		this.f_108618_.f_108567_ = forward;
		this.f_108618_.f_108566_ = left;
		// The sprint key (left control) sprints while walking forward; space jumps from the
		// ground, and the server side of the player jumps with it.
		this.m_6858_(forward > 0 && f_108619_.f_91080_ == null && GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS);
		if (f_108619_.f_91080_ == null && GLFW.glfwGetKey(window, GLFW.GLFW_KEY_SPACE) == GLFW.GLFW_PRESS && this.m_20096_() && !this.m_20159_()) {
			this.m_6135_();
			Player server = standin.Launcher.serverPlayer();
			if (server != null)
				MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(server));
		}
		MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, this.f_108618_));
		super.m_8107_();
	}

	/** Closes the open container and its screen on the client, and tells the server to close its menu too. */
	@Override
	public void m_6915_() {
		this.f_36096_ = this.f_36095_;
		this.f_108619_.m_91152_(null);
		Player server = standin.Launcher.serverPlayer();
		if (server != null && server.f_36096_ != server.f_36095_)
			server.m_6915_();
	}
}
