// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private final int key;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
		ALL.add(this);
	}

	/** The host's input: every mapping bound to the key is clicked on press and follows its state. */
	public static void onKey(int key, boolean down) {
		for (KeyMapping mapping : new ArrayList<>(ALL)) {
			if (mapping.key == key) {
				if (down)
					++mapping.clickCount;
				mapping.m_7249_(down);
			}
		}
	}

	// setDown
	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}

	// consumeClick
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		--clickCount;
		return true;
	}

	// getName
	public String m_90860_() {
		return name;
	}
}
