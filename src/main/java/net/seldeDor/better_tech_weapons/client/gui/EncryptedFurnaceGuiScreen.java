/*
 * Draws the client-side screen for an EncryptedFurnaceGuiMenu and mirrors that menu's state on top
 * of a fixed background. The constructor copies world, x, y, z and the player from the menu, and
 * m_7286_ passes those coordinates to many boolean procedures to pick which images to layer. It
 * draws a lock or password icon, a 16x16 fuel gauge built from fire1 plus any of fire2 to fire14
 * whose FurnaceFuel check passes, and a progress arrow built from arrow0 plus any of arrow14 down
 * to arrow1 whose FireCondition check passes. m_7856_ builds one image button and stores it in the
 * guistate map shared with the menu class. Both that button and m_181908_ send a message to the
 * server through BTW.PACKET_HANDLER and run the same handler locally.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.network.EncryptedFurnaceGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.EncryptedFurnaceDisplayOwnerProcedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition10Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition11Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition12Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition13Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition14Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition1Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition2Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition3Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition4Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition5Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition6Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition7Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition8Procedure;
import net.seldeDor.better_tech_weapons.procedures.FireCondition9Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel10Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel11Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel12Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel13Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel14Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel2Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel3Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel4Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel5Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel6Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel7Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel8Procedure;
import net.seldeDor.better_tech_weapons.procedures.FurnaceFuel9Procedure;
import net.seldeDor.better_tech_weapons.procedures.LockConditionForFurnacesProcedure;
import net.seldeDor.better_tech_weapons.procedures.PasswordConditionForFurnacesProcedure;
import net.seldeDor.better_tech_weapons.world.inventory.EncryptedFurnaceGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EncryptedFurnaceGuiScreen extends AbstractContainerScreen<EncryptedFurnaceGuiMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
	/**
	 * This is the same static map object as EncryptedFurnaceGuiMenu.guistate, so every screen
	 * instance and the menu class share it. getWidgets returns this map, and each m_7856_ call
	 * overwrites its button entry.
	 */
	private final static HashMap<String, Object> guistate = EncryptedFurnaceGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * This static map is sent unchanged with every button message and every message from
	 * m_181908_. Nothing in this class writes to it.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	ImageButton imagebutton_null_workbench;

	public EncryptedFurnaceGuiScreen(EncryptedFurnaceGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ uses 176 by 166 as both the drawn size and the texture size of
		// encrypted_furnace_gui.png.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/screens/encrypted_furnace_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Both strict ranges give a 23-pixel hover zone. With f_97736_ = 50, only mouseY from 86
		// to 108 qualifies. The password tooltip is checked first here, and the two checks are
		// independent.
		if (PasswordConditionForFurnacesProcedure.execute(world, x, y, z) && (mouseX > f_97735_ + 148 && mouseX < f_97735_ + 148 + 24) && (mouseY > f_97736_ + 35 && mouseY < f_97736_ + 35 + 24))
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.encrypted_furnace_gui.tooltip_password"), mouseX, mouseY);
		// If both furnace conditions are true, both tooltips are drawn, and this private one is
		// drawn second, on top.
		if (LockConditionForFurnacesProcedure.execute(world, x, y, z) && (mouseX > f_97735_ + 148 && mouseX < f_97735_ + 148 + 24) && (mouseY > f_97736_ + 35 && mouseY < f_97736_ + 35 + 24))
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.encrypted_furnace_gui.tooltip_private"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The background goes down first, so every gauge, arrow and icon below is drawn over it
		// with blending on.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		if (LockConditionForFurnacesProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/lock2.png"), this.f_97735_ + 155, this.f_97736_ + 41, 0, 0, 10, 10, 10, 10);
		// The lock and password icons share the 10x10 spot at (155, 41). When both checks pass,
		// the password icon is drawn after the lock and covers it.
		if (PasswordConditionForFurnacesProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/password.png"), this.f_97735_ + 155, this.f_97736_ + 41, 0, 0, 10, 10, 10, 10);

		// fire1 is drawn with no condition, so the fuel spot at (44, 37) always shows at least
		// this frame. The FurnaceFuel checks that follow can only add frames over it.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire1.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		// The fuel frames go in rising order from 2 to 14, each at the same 16x16 spot. The
		// highest-numbered frame whose check passes is therefore drawn last. If FurnaceFuel4 and
		// FurnaceFuel9 both return true, fire9 ends up on top of fire4.
		if (FurnaceFuel2Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire2.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel3Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire3.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel4Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire4.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel5Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire5.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel6Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire6.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		// Each check is a separate if with no else, so any number of frames can be drawn in one
		// pass. Only draw order decides which one lies on top.
		if (FurnaceFuel7Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire7.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel8Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire8.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel9Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire9.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel10Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire10.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel11Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire11.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel12Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire12.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FurnaceFuel13Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire13.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		// fire14 is the last fuel frame drawn, so whenever FurnaceFuel14 passes it covers every
		// other fuel frame.
		if (FurnaceFuel14Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fire14.png"), this.f_97735_ + 44, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);

		// arrow0 is drawn with no condition at (80, 37), 36 pixels right of the fuel spot. This
		// gives the arrow spot a base frame before any FireCondition frame is added.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow0.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		// The arrow frames go in falling order from 14 down to 1, the reverse of the fuel frames.
		// The lowest-numbered frame whose check passes is therefore drawn last. If FireCondition3
		// and FireCondition7 both pass, arrow7 is drawn first and arrow3 over it.
		if (FireCondition14Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow14.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition13Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow13.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition12Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow12.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition11Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow11.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition10Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow10.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition9Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow9.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition8Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow8.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition7Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow7.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition6Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow6.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition5Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow5.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition4Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow4.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition3Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow3.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		if (FireCondition2Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow2.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		// arrow1 is drawn last of all, so whenever FireCondition1 passes it covers every other
		// arrow frame.
		if (FireCondition1Procedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/arrow1.png"), this.f_97735_ + 80, this.f_97736_ + 37, 0, 0, 16, 16, 16, 16);
		// Blending is turned off only after every layer is drawn, so all the icons, fuel frames
		// and arrow frames above are drawn with blending on.
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player held in f_96541_.f_91074_ and returns
		// true, so super never sees that key. Every other key goes to the default handler.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();

		// Message id 0 with the stored coordinates and textstate goes to the server.
		// handleOtherAction then runs the same action on the client with the local player, so both
		// sides act on every call.
		BTW.PACKET_HANDLER.sendToServer(new EncryptedFurnaceGuiMenu.EncryptedFurnaceGuiOtherMessage(0, x, y, z, textstate));
		EncryptedFurnaceGuiMenu.EncryptedFurnaceGuiOtherMessage.handleOtherAction(entity, 0, x, y, z, textstate);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int gx, int gy) {
		// The owner text comes from EncryptedFurnaceDisplayOwnerProcedure and is drawn at (8, 8),
		// with the inventory label at (8, 73), in the same color. Neither position adds f_97735_
		// or f_97736_.
		guiGraphics.m_280056_(this.f_96547_, EncryptedFurnaceDisplayOwnerProcedure.execute(world, x, y, z), 8, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.encrypted_furnace_gui.label_inventory"), 8, 73, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The atlas is 26 by 52 with a 26-pixel vertical offset, so it holds two stacked 26x26
		// frames. The button sits at (147, 36), one pixel up and left of the hover zone used for
		// tooltips in m_88315_.
		imagebutton_null_workbench = new ImageButton(this.f_97735_ + 147, this.f_97736_ + 36, 26, 26, 0, 0, 26, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench.png"), 26, 52,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new EncryptedFurnaceGuiButtonMessage(0, x, y, z, textstate));
					EncryptedFurnaceGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
				});
		// After the button is stored in guistate, m_142416_ adds it to the screen's widgets so it
		// is drawn and its press lambda can fire.
		guistate.put("button:imagebutton_null_workbench", imagebutton_null_workbench);
		this.m_142416_(imagebutton_null_workbench);
	}
}
