/*
 * Client screen for a container menu that shows one text box and one confirm button over a single
 * background texture. m_7856_ builds both widgets, places them relative to f_97735_ and f_97736_,
 * registers them with the screen and also stores them in the static guistate map of
 * InsertThePasswordGuiForFurnacesMenu, which getWidgets hands out. Pressing the button sends the
 * box's text, id 0 and the menu's x, y, z to the server through BTW.PACKET_HANDLER, then runs
 * handleButtonAction locally with the same values. The other overrides dereference password, so
 * they depend on m_7856_ having assigned it first.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.network.InsertThePasswordGuiForFurnacesButtonMessage;
import net.seldeDor.better_tech_weapons.world.inventory.InsertThePasswordGuiForFurnacesMenu;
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

public class InsertThePasswordGuiForFurnacesScreen extends AbstractContainerScreen<InsertThePasswordGuiForFurnacesMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
	/**
	 * Same map object as the menu's static field, so it is shared by every instance of this
	 * screen; each m_7856_ run overwrites the "text:password" and "button:button_confirm" entries
	 * with the newest widgets.
	 */
	private final static HashMap<String, Object> guistate = InsertThePasswordGuiForFurnacesMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox password;
	Button button_confirm;

	public InsertThePasswordGuiForFurnacesScreen(InsertThePasswordGuiForFurnacesMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ passes these two values as both the drawn extent and the texture extent, so
		// changing them rescales the whole texture; the widget offsets in m_7856_ are laid out
		// inside 200 by 40.
		this.f_97726_ = 200;
		this.f_97727_ = 40;
	}

	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/screens/insert_the_password_gui_for_furnaces.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.password.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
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
		// Key code 256 is consumed before any widget sees it: m_6915_ is called on the client
		// player and true is returned.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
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
		// The text is read before the superclass call and the password field is read again
		// afterwards, so if that call replaces the box, the saved string is written into the new
		// one.
		String passwordValue = password.m_94155_();
		super.m_6574_(minecraft, width, height);
		password.m_94144_(passwordValue);
	}

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Both overrides run the superclass first and then check the resulting text: while it is
		// empty the translated label string goes to m_94167_, otherwise null does, so that string
		// is shown only for an empty box.
		password = new EditBox(this.f_96547_, this.f_97735_ + 10, this.f_97736_ + 11, 118, 18, Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui_for_furnaces.password")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui_for_furnaces.password").getString());
				else
					this.m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui_for_furnaces.password").getString());
				else
					this.m_94167_(null);
			}
		};
		password.m_94167_(Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui_for_furnaces.password").getString());
		password.m_94199_(32767);
		guistate.put("text:password", password);
		this.m_7787_(this.password);
		button_confirm = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.insert_the_password_gui_for_furnaces.button_confirm"), e -> {
			BTW.PACKET_HANDLER.sendToServer(new InsertThePasswordGuiForFurnacesButtonMessage(0, x, y, z, password.m_94155_()));
			InsertThePasswordGuiForFurnacesButtonMessage.handleButtonAction(entity, 0, x, y, z, password.m_94155_());
		}).m_252987_(this.f_97735_ + 129, this.f_97736_ + 10, 61, 20).m_253136_();
		guistate.put("button:button_confirm", button_confirm);
		this.m_142416_(button_confirm);
	}
}
