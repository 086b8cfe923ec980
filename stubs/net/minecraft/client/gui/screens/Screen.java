// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	/** title */
	protected final Component f_96539_;
	/** minecraft */
	protected Minecraft f_96541_;
	/** width, height */
	public int f_96543_, f_96544_;
	/** font */
	protected Font f_96547_;
	private final List<AbstractWidget> children = new ArrayList<>();
	private final List<AbstractWidget> renderables = new ArrayList<>();
	private AbstractWidget focused;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	// init
	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		this.children.clear();
		this.renderables.clear();
		this.focused = null;
		this.m_7856_();
	}

	// init
	protected void m_7856_() {
	}

	// resize
	public void m_6574_(Minecraft minecraft, int width, int height) {
		this.m_6575_(minecraft, width, height);
	}

	// addWidget
	protected <T extends AbstractWidget> T m_7787_(T widget) {
		children.add(widget);
		return widget;
	}

	// addRenderableWidget
	protected <T extends AbstractWidget> T m_142416_(T widget) {
		renderables.add(widget);
		return m_7787_(widget);
	}

	// render
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : renderables)
			widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	// renderBackground
	public void m_280273_(GuiGraphics guiGraphics) {
	}

	// tick
	public void m_86600_() {
	}

	// setFocused
	public void m_7522_(AbstractWidget widget) {
		if (focused != null)
			focused.m_93692_(false);
		focused = widget;
		if (widget != null)
			widget.m_93692_(true);
	}

	// mouseClicked: the clicked widget gets the focus; its press runs as the client's code
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// A click here only focuses the widget, and it runs through Launcher.runAs; the game's
		// screen also starts dragging on a left click.
		return standin.Launcher.runAs(true, () -> {
			for (AbstractWidget widget : new ArrayList<>(children)) {
				if (widget.m_6375_(mouseX, mouseY, button)) {
					this.m_7522_(widget);
					return true;
				}
			}
			return false;
		});
	}

	// keyPressed: Escape closes, other keys go to the focused widget
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Escape always closes here, with no shouldCloseOnEsc check as in the game, and Tab and
		// the arrow keys never move the focus between widgets.
		if (keyCode == 256) {
			this.m_7379_();
			return true;
		}
		return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
	}

	// charTyped
	public boolean m_5534_(char codePoint, int modifiers) {
		return focused != null && focused.m_5534_(codePoint, modifiers);
	}

	// onClose
	public void m_7379_() {
		this.f_96541_.m_91152_(null);
	}

	// removed
	public void m_7861_() {
	}

	// hasShiftDown
	public static boolean m_96638_() {
		long window = Minecraft.m_91087_().m_91268_().m_85439_();
		return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
	}
}
