/*
 * Draws the client-side screen for an EncryptedChestGuiMenu and marks its state with a lock or
 * password icon and tooltip whenever LockConditionProcedure or PasswordConditionProcedure returns
 * true for the menu's position. The constructor copies world, x, y, z and the player from the
 * menu, and every procedure call and message below reuses those same coordinates. m_7856_ builds
 * the one image button and records it in the guistate map shared with the menu class, which
 * getWidgets hands out. A button press and each m_181908_ call both send a message to the server
 * through BTW.PACKET_HANDLER and also run the same handler locally with the client player.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.network.EncryptedChestGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.EncryptedChestDisplayOwnerProcedure;
import net.seldeDor.better_tech_weapons.procedures.LockConditionProcedure;
import net.seldeDor.better_tech_weapons.procedures.PasswordConditionProcedure;
import net.seldeDor.better_tech_weapons.world.inventory.EncryptedChestGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EncryptedChestGuiScreen extends AbstractContainerScreen<EncryptedChestGuiMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
	/**
	 * This is the same static map object as EncryptedChestGuiMenu.guistate. Every screen instance
	 * and the menu class therefore read and write one map, and each m_7856_ call replaces the
	 * button entry in it.
	 */
	private final static HashMap<String, Object> guistate = EncryptedChestGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * This static map is passed unchanged with every button message and every message sent from
	 * m_181908_. Nothing in this class writes to it.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	ImageButton imagebutton_null_workbench;

	public EncryptedChestGuiScreen(EncryptedChestGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 is used by m_7286_ as both the drawn size and the texture size of the
		// background, so the image must be exactly this size.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/screens/encrypted_chest_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Strict comparisons make the hover zone 23 pixels square inside the 26-pixel button. With
		// f_97735_ = 100, only mouseX from 249 to 271 shows a tooltip. If both conditions hold,
		// both tooltips are drawn, and the private one is drawn last.
		if (PasswordConditionProcedure.execute(world, x, y, z) && (mouseX > f_97735_ + 148 && mouseX < f_97735_ + 148 + 24) && (mouseY > f_97736_ + 35 && mouseY < f_97736_ + 35 + 24))
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.encrypted_chest_gui.tooltip_password"), mouseX, mouseY);
		if (LockConditionProcedure.execute(world, x, y, z) && (mouseX > f_97735_ + 148 && mouseX < f_97735_ + 148 + 24) && (mouseY > f_97736_ + 35 && mouseY < f_97736_ + 35 + 24))
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.encrypted_chest_gui.tooltip_private"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The lock and password icons share the 10x10 spot at (155, 41). If both conditions are
		// true, the password icon is drawn second, over the lock.
		if (LockConditionProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/lock2.png"), this.f_97735_ + 155, this.f_97736_ + 41, 0, 0, 10, 10, 10, 10);
		if (PasswordConditionProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/password.png"), this.f_97735_ + 155, this.f_97736_ + 41, 0, 0, 10, 10, 10, 10);
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player, and returning true keeps super from
		// handling that key. Every other key falls through to the default handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();

		// Message id 0 goes to the server, and the same action runs at once on the client with the
		// local player, so both sides see the coordinates and textstate.
		BTW.PACKET_HANDLER.sendToServer(new EncryptedChestGuiMenu.EncryptedChestGuiOtherMessage(0, x, y, z, textstate));
		EncryptedChestGuiMenu.EncryptedChestGuiOtherMessage.handleOtherAction(entity, 0, x, y, z, textstate);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int gx, int gy) {
		// The owner string from EncryptedChestDisplayOwnerProcedure is drawn at (8, 8) and the
		// inventory label at (8, 73). Unlike the background, neither position adds f_97735_ or
		// f_97736_.
		guiGraphics.m_280056_(this.f_96547_, EncryptedChestDisplayOwnerProcedure.execute(world, x, y, z), 8, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.encrypted_chest_gui.label_inventory"), 8, 73, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button atlas is 26 wide and 52 tall, with a 26-pixel vertical offset, so it holds
		// two stacked 26x26 frames. The button sits one pixel up and left of the tooltip zone
		// tested in m_88315_.
		imagebutton_null_workbench = new ImageButton(this.f_97735_ + 147, this.f_97736_ + 36, 26, 26, 0, 0, 26, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench.png"), 26, 52,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new EncryptedChestGuiButtonMessage(0, x, y, z, textstate));
					EncryptedChestGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
				});
		// Storing the button under this key makes it reachable through getWidgets. m_142416_ then
		// registers it with the screen so it is drawn and receives clicks.
		guistate.put("button:imagebutton_null_workbench", imagebutton_null_workbench);
		this.m_142416_(imagebutton_null_workbench);
	}
}
