/*
 * Client screen for a container menu with one text box and one confirm button, laid out like the
 * furnace variant but with its own texture and translation keys and without the WidgetScreen
 * interface. Widgets are created in m_7856_ and kept in the static guistate map of
 * InsertThePasswordGuiMenu. The button sends an InsertThePasswordGuiButtonMessage with id 0, the
 * menu's x, y, z and the typed text to the server, then calls handleButtonAction on the client
 * with the same arguments.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.network.InsertThePasswordGuiButtonMessage;
import net.seldeDor.better_tech_weapons.world.inventory.InsertThePasswordGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class InsertThePasswordGuiScreen extends AbstractContainerScreen<InsertThePasswordGuiMenu> {
	/**
	 * Shared through the menu class, not per screen; every new screen replaces the two stored
	 * widgets.
	 */
	private final static HashMap<String, Object> guistate = InsertThePasswordGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox password;
	Button button_confirm;

	public InsertThePasswordGuiScreen(InsertThePasswordGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 200;
		this.f_97727_ = 40;
	}

	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/screens/insert_the_password_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.password.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Colour reset to opaque white and blending enabled so the texture is drawn untinted with its
	 * alpha, then blending is switched off again so later draws are not blended.
	 */
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box reports m_93696_ true it receives every key except 256 and its return
		// value is passed back, so those keys never reach the superclass.
		if (password.m_93696_())
			return password.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		password.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// Keeps the typed text across the superclass call by saving it first and writing it into
		// whatever object password refers to afterwards.
		String passwordValue = password.m_94155_();
		super.m_6574_(minecraft, width, height);
		password.m_94144_(passwordValue);
	}

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Box at offset 10, 11 with 118 by 18; the anonymous overrides show the translated label
		// string through m_94167_ only while the text is empty and clear it with null otherwise.
		password = new EditBox(this.f_96547_, this.f_97735_ + 10, this.f_97736_ + 11, 118, 18, Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui.password")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui.password").getString());
				else
					this.m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui.password").getString());
				else
					this.m_94167_(null);
			}
		};
		password.m_94167_(Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui.password").getString());
		password.m_94199_(32767);
		guistate.put("text:password", password);
		this.m_7787_(this.password);
		// The text is read separately for the packet and for the local call, and the packet is
		// built and sent first.
		button_confirm = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui.button_confirm"), e -> {
			BTW.PACKET_HANDLER.sendToServer(new InsertThePasswordGuiButtonMessage(0, x, y, z, password.m_94155_()));
			InsertThePasswordGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, password.m_94155_());
		}).m_252987_(this.f_97735_ + 129, this.f_97736_ + 10, 61, 20).m_253136_();
		guistate.put("button:button_confirm", button_confirm);
		this.m_142416_(button_confirm);
	}
}
