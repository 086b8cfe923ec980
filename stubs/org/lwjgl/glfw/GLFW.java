// Stand-in for the host (GLFW), written for this project from the mod's callers.
package org.lwjgl.glfw;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * The input device: the host's input sets keys and mouse buttons here, and KeyMapping and callers
 * read them back.
 */
public class GLFW {
	public static final int GLFW_RELEASE = 0;
	public static final int GLFW_PRESS = 1;
	public static final int GLFW_MOUSE_BUTTON_LEFT = 0;
	public static final int GLFW_MOUSE_BUTTON_RIGHT = 1;
	public static final int GLFW_KEY_SPACE = 32;
	public static final int GLFW_KEY_LEFT_CONTROL = 341;
	public static final int GLFW_KEY_A = 65;
	public static final int GLFW_KEY_D = 68;
	public static final int GLFW_KEY_I = 73;
	public static final int GLFW_KEY_K = 75;
	public static final int GLFW_KEY_M = 77;
	public static final int GLFW_KEY_R = 82;
	public static final int GLFW_KEY_S = 83;
	public static final int GLFW_KEY_V = 86;
	public static final int GLFW_KEY_W = 87;
	public static final int GLFW_KEY_Z = 90;
	public static final int GLFW_KEY_LEFT_SHIFT = 340;
	public static final int GLFW_KEY_RIGHT_SHIFT = 344;

	private static final Set<Integer> KEYS_DOWN = new HashSet<>();
	private static final Set<Integer> BUTTONS_DOWN = new HashSet<>();

	public static int glfwGetMouseButton(long window, int button) {
		return BUTTONS_DOWN.contains(button) ? GLFW_PRESS : GLFW_RELEASE;
	}

	public static int glfwGetKey(long window, int key) {
		return KEYS_DOWN.contains(key) ? GLFW_PRESS : GLFW_RELEASE;
	}

	/**
	 * The host's input: a key goes down or up. With a screen open, a press goes to the screen;
	 * otherwise the key mappings bound to the key follow it (a release always reaches them).
	 */
	public static void setKey(int key, boolean down) {
		boolean changed = down ? KEYS_DOWN.add(key) : KEYS_DOWN.remove(key);
		if (!changed)
			return;
		Screen screen = Minecraft.m_91087_().f_91080_;
		if (down && screen != null)
			screen.m_7933_(key, 0, 0);
		else
			KeyMapping.onKey(key, down);
	}

	/** The host's input: a mouse button goes down or up. */
	public static void setMouseButton(int button, boolean down) {
		if (down)
			BUTTONS_DOWN.add(button);
		else
			BUTTONS_DOWN.remove(button);
	}
}
