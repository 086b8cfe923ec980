// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

public class Style {
	public static final Style f_131099_ = new Style(null, null);
	@Nullable
	private final Integer color;
	@Nullable
	private final Boolean italic;

	private Style(@Nullable Integer color, @Nullable Boolean italic) {
		this.color = color;
		this.italic = italic;
	}

	public Style m_178520_(int color) {
		return new Style(color, italic);
	}

	public Style m_131155_(@Nullable Boolean italic) {
		return new Style(color, italic);
	}
}
