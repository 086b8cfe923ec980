// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/** NO_OVERLAY */
	public static final int f_118083_ = 655360;
}
