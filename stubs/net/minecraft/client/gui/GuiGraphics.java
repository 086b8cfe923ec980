// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing, but keeps each drawn string and image so a test can read them. */
public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	private final List<String> drawnStrings = new ArrayList<>();
	private final List<String> drawnImages = new ArrayList<>();

	public List<String> getDrawnStrings() {
		return drawnStrings;
	}

	/** The texture of each blit, e.g. "better_tech_weapons:textures/screens/ammo.png". */
	public List<String> getDrawnImages() {
		return drawnImages;
	}

	// pose
	public PoseStack m_280168_() {
		return pose;
	}

	// drawString
	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text != null)
			drawnStrings.add(text);
		return x;
	}

	// drawString
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text.getString(), x, y, color, dropShadow);
	}

	// drawString
	public int m_280430_(Font font, Component text, int x, int y, int color) {
		return m_280614_(font, text, x, y, color, true);
	}

	// renderTooltip
	public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
		drawnStrings.add(text.getString());
	}

	// blit
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		drawnImages.add(texture.toString());
	}
}
