// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package com.mojang.blaze3d.platform;

public class Window {
	private final long handle = 1L;
	private int guiScaledWidth = 854;
	private int guiScaledHeight = 480;

	// getWindow
	public long m_85439_() {
		return handle;
	}

	// getGuiScaledWidth
	public int m_85445_() {
		return guiScaledWidth;
	}

	// getGuiScaledHeight
	public int m_85446_() {
		return guiScaledHeight;
	}
}
