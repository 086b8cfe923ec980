// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.renderer;

public class LightTexture {
	// pack
	public static int m_109885_(int blockLight, int skyLight) {
		return blockLight << 4 | skyLight << 20;
	}
}
