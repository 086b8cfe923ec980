// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
	private static Minecraft instance;

	/** player */
	public LocalPlayer f_91074_;
	/** level */
	public ClientLevel f_91073_;
	/** screen */
	public Screen f_91080_;
	/** options */
	public final Options f_91066_ = new Options();
	/** font */
	public final Font f_91062_ = new Font();
	/** particleEngine */
	public final ParticleEngine f_91061_ = new ParticleEngine();
	/** gameRenderer */
	public final GameRenderer f_91063_ = new GameRenderer();
	private final Window window = new Window();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final ClientPacketListener connection = new ClientPacketListener();
	private boolean pause;
	private float deltaFrameTime = 1.0F;

	// getInstance
	public static Minecraft m_91087_() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	// isPaused
	public boolean m_91104_() {
		return pause;
	}

	// getWindow
	public Window m_91268_() {
		return window;
	}

	// getEntityRenderDispatcher
	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	// getConnection
	public ClientPacketListener m_91403_() {
		return connection;
	}

	// getDeltaFrameTime
	public float m_91297_() {
		return deltaFrameTime;
	}

	// setScreen: the old screen is removed, the new one is initialised at the window's size
	public void m_91152_(Screen screen) {
		if (this.f_91080_ != null)
			this.f_91080_.m_7861_();
		this.f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	/** The client's own part of a tick (the launcher posts ClientTickEvent around it): the open screen and the particles tick. */
	public void m_91398_() {
		if (this.f_91080_ != null)
			this.f_91080_.m_86600_();
		this.f_91061_.m_107388_();
	}
}
