// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
	private static final ShaderInstance POSITION_TEX_SHADER = new ShaderInstance();
	/** The GUI drawn by the last frame, so its strings can be read back. */
	public GuiGraphics lastGuiGraphics;
	/** The camera angles and field of view the last frame computed. */
	public ViewportEvent.ComputeCameraAngles lastCameraAngles;
	public double lastFov = 70.0;

	// getPositionTexShader
	public static ShaderInstance m_172817_() {
		return POSITION_TEX_SHADER;
	}

	/**
	 * One frame: the camera events, then the HUD (each vanilla overlay unless cancelled) and the
	 * open screen. Nothing is drawn; the GUI keeps the drawn strings.
	 */
	public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ != null) {
			ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(partialTick, minecraft.f_91074_.m_146908_(), minecraft.f_91074_.m_146909_(), 0.0F);
			MinecraftForge.EVENT_BUS.post(angles);
			this.lastCameraAngles = angles;
			ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(partialTick, 70.0);
			MinecraftForge.EVENT_BUS.post(fov);
			this.lastFov = fov.getFOV();
		}
		GuiGraphics guiGraphics = new GuiGraphics();
		if (!MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(minecraft.m_91268_(), guiGraphics, partialTick))) {
			for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values())
				if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(minecraft.m_91268_(), guiGraphics, partialTick, overlay.type())))
					MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(minecraft.m_91268_(), guiGraphics, partialTick, overlay.type()));
			MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(minecraft.m_91268_(), guiGraphics, partialTick));
		}
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_88315_(guiGraphics, 0, 0, partialTick);
		this.lastGuiGraphics = guiGraphics;
	}
}
