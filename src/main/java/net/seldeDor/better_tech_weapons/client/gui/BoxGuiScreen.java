/*
 * Draws the screen for BoxGuiMenu from one fixed texture and two translated labels. It also hands
 * out the menu's static guistate map as its widget table. The frame size set in the constructor is
 * reused by the background draw as both the drawn area and the texture size. Key code 256 is
 * handled here instead of by the superclass.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.world.inventory.BoxGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for BoxGuiMenu: the box's 27 slots above the player's inventory.
 */
public class BoxGuiScreen extends AbstractContainerScreen<BoxGuiMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
	/**
	 * This is the same map object as BoxGuiMenu.guistate, so entries read or written through
	 * getWidgets are shared with the menu and with every open BoxGuiScreen.
	 */
	private final static HashMap<String, Object> guistate = BoxGuiMenu.guistate;

	public BoxGuiScreen(BoxGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// 176 by 166 is also passed to the background draw as the texture size, so the whole image
		// maps one to one onto the frame.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/screens/box_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to white so an earlier tint does not colour the background,
		// and blending is turned off again after the draw so it does not carry into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 calls m_6915_ on the client's player field and returns true, so the superclass
		// never sees that key; every other key falls through to it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int gx, int gy) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.box_gui.label_box"), 8, 6, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.box_gui.label_inventory"), 8, 73, -12829636, false);
	}
}
