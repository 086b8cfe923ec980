/*
 * Shows the upgrade bench's container screen and forwards its button presses as numbered actions.
 * The draw methods ask procedure classes what to show: which preview entities to draw, which tab
 * and highlight textures to layer, and which label text to print, all placed at offsets from
 * f_97735_ and f_97736_. m_7856_ builds eleven buttons; each press sends an
 * UpgradeBenchGuiButtonMessage with its own index (0 to 10) plus the bench coordinates to the
 * server and also runs UpgradeBenchGuiButtonMessage.handleButtonAction on the client with the same
 * values. Widgets are registered in a static map that is the same object the menu holds, so both
 * classes see the same buttons.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.network.UpgradeBenchGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.ArrowConditionUpgradeGuiProcedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton0Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton1Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton2Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton3Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton4Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton5Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton6Procedure;
import net.seldeDor.better_tech_weapons.procedures.DesertReaperDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.EntityDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.FirestormDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.GunBaseLevelProcedure;
import net.seldeDor.better_tech_weapons.procedures.GunLevelPlus1Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchDescriptionLine02Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchDescriptionLine1Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchDisplayNameProcedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchGunsSlide0Procedure;
import net.seldeDor.better_tech_weapons.procedures.HailspikeDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.StunnerDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.Tab0Procedure;
import net.seldeDor.better_tech_weapons.procedures.UpgradeCopperCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.UpgradeDiamondCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.UpgradeGoldCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.UpgradeGunpowderCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.UpgradeIronCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.UpgradeRedstoneCountProcedure;
import net.seldeDor.better_tech_weapons.world.inventory.UpgradeBenchGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UpgradeBenchGuiScreen extends AbstractContainerScreen<UpgradeBenchGuiMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
	/**
	 * Assigned by reference, so this screen and UpgradeBenchGuiMenu share one map; because it is
	 * static, every open screen writes into it, and each m_7856_ run replaces the "button:"
	 * entries with the newest widgets.
	 */
	private final static HashMap<String, Object> guistate = UpgradeBenchGuiMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container so every button message and local handler call can name the
	 * bench's block position.
	 */
	private final int x, y, z;
	private final Player entity;

	public UpgradeBenchGuiScreen(UpgradeBenchGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are fixed at 290 by 166 before m_7856_ runs, so the positions computed
		// from f_97735_ and f_97736_ there and in the draw methods rely on them.
		this.f_97726_ = 290;
		this.f_97727_ = 166;
	}

	/**
	 * Nothing in this screen writes to this map; the same static instance goes into every button
	 * message and local handler call.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_craft;
	Button button_empty;
	Button button_empty1;
	ImageButton imagebutton_null_workbench;
	ImageButton imagebutton_null_button;
	ImageButton imagebutton_null_button1;
	ImageButton imagebutton_null_button2;
	ImageButton imagebutton_null_button3;
	ImageButton imagebutton_null_button4;
	ImageButton imagebutton_null_button5;
	ImageButton imagebutton_null_button6;

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The pattern match skips drawing when the procedure returns null or a non-living entity,
		// since instanceof is false for both; the main preview uses scale 70, the small ones use
		// 16.
		if (EntityDisplayProcedure.execute(world, entity) instanceof LivingEntity _ent)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 79, this.f_97736_ + 57, 70, -4,
					0, _ent);
		// This small preview near the tab has no slide condition, unlike the second Hailspike draw
		// below, which appears only while GunsWorkbenchGunsSlide0Procedure holds.
		if (HailspikeDisplayProcedure.execute(world) instanceof LivingEntity _ent)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 24, this.f_97736_ + 4, 16,
					0, 0, _ent);
		// The four slide-gated previews share column 176 and step down by 19 pixels (35, 54, 73,
		// 92), the same spacing as the selection rows drawn in m_7286_.
		if (FirestormDisplayProcedure.execute(world) instanceof LivingEntity _ent && GunsWorkbenchGunsSlide0Procedure.execute(entity))
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 176, this.f_97736_ + 35, 16,
					0, 0, _ent);
		if (HailspikeDisplayProcedure.execute(world) instanceof LivingEntity _ent
				&& GunsWorkbenchGunsSlide0Procedure.execute(entity))
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 176, this.f_97736_ + 54, 16,
					0, 0, _ent);
		if (StunnerDisplayProcedure.execute(world) instanceof LivingEntity _ent && GunsWorkbenchGunsSlide0Procedure.execute(entity))
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 176, this.f_97736_ + 73, 16,
					0, 0, _ent);
		if (DesertReaperDisplayProcedure.execute(world) instanceof LivingEntity _ent
				&& GunsWorkbenchGunsSlide0Procedure.execute(entity))
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 176, this.f_97736_ + 92, 16,
					0, 0, _ent);
		// Runs after the entity previews, so anything it draws sits above them.
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The bounds are strict, so the hover zone is x from left+13 to left+35 and y from top-16
		// to top+6; mouseX equal to left+12 gets no tooltip. This zone lies within the 26-wide tab
		// drawn at left+11, top-18.
		if ((mouseX > f_97735_ + 12 && mouseX < f_97735_ + 36) && (mouseY > f_97736_ - 17 && mouseY < f_97736_ + 7))
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.better_tech_weapons.upgrade_bench_gui.tooltip_guns"),
					mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour and turns on blending before any texture is drawn, so a tint or
		// blend state left by earlier rendering does not leak into these images; blending is
		// turned off again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Textures are drawn in call order, so later images cover earlier ones: the two panel
		// halves first, then the material list, text area and tab, then the buttons and highlights
		// on top.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part2.png"), this.f_97735_ + 198,
				this.f_97736_ + 9, 0, 0, 91, 150, 91, 150);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part1.png"), this.f_97735_ + 4,
				this.f_97736_ + 9, 0, 0, 150, 150, 150, 150);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/required_items.png"), this.f_97735_ + 208,
				this.f_97736_ + 19, 0, 0, 72, 108, 72, 108);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/text_space.png"), this.f_97735_ + 12,
				this.f_97736_ + 77, 0, 0, 133, 72, 133, 72);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_hide.png"), this.f_97735_ + 11,
				this.f_97736_ + -18, 0, 0, 26, 27, 26, 27);
		// tab_visible is three pixels taller than tab_hide and covers it at the same origin
		// whenever Tab0Procedure holds; otherwise only the hidden tab shows.
		if (Tab0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_visible.png"),
					this.f_97735_ + 11, this.f_97736_ + -18, 0, 0, 26, 30, 26, 30);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/buttons.png"), this.f_97735_ + 151,
				this.f_97736_ + 14, 0, 0, 50, 144, 50, 144);
		// Each ConditionButton procedure is checked on its own, so any number of highlights can
		// show at once. Rows start at top+17 and step by 19, one pixel above and left of the image
		// buttons at 154, top+18; the 46x20 highlight gives a one-pixel frame around each 44x18
		// button.
		if (ConditionButton0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"),
					this.f_97735_ + 153, this.f_97736_ + 17, 0, 0, 46, 20, 46, 20);
		if (ConditionButton1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"),
					this.f_97735_ + 153, this.f_97736_ + 36, 0, 0, 46, 20, 46, 20);
		if (ConditionButton2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"),
					this.f_97735_ + 153, this.f_97736_ + 55, 0, 0, 46, 20, 46, 20);
		if (ConditionButton3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"),
					this.f_97735_ + 153, this.f_97736_ + 74, 0, 0, 46, 20, 46, 20);
		if (ConditionButton4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"),
					this.f_97735_ + 153, this.f_97736_ + 93, 0, 0, 46, 20, 46, 20);
		if (ConditionButton5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"),
					this.f_97735_ + 153, this.f_97736_ + 112, 0, 0, 46, 20, 46, 20);
		if (ConditionButton6Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"),
					this.f_97735_ + 153, this.f_97736_ + 131, 0, 0, 46, 20, 46, 20);
		// Drawn after the highlights and only when Tab0Procedure holds, using the same check as
		// the visible tab.
		if (Tab0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part1c.png"),
					this.f_97735_ + 38, this.f_97736_ + 27, 0, 0, 82, 38, 82, 38);
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returning true stops the 256 key from reaching the superclass handler; every other
			// key goes to super unchanged.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions in this method carry no f_97735_ or f_97736_ offset, unlike the other methods.
		// The name and the material counts share one colour value; the description and level lines
		// share the other.
		guiGraphics.m_280056_(f_96547_, GunsWorkbenchDisplayNameProcedure.execute(entity), 17, 83, -13553359, false);
		guiGraphics.m_280056_(f_96547_, GunsWorkbenchDescriptionLine1Procedure.execute(entity), 17, 119, -12829636,
				false);
		// The six material counts form a column at x 231, from y 25 down to 115 in steps of 18, in
		// the order copper, iron, gold, diamond, redstone, gunpowder.
		guiGraphics.m_280056_(f_96547_, UpgradeCopperCountProcedure.execute(world, entity), 231, 25, -13553359, false);
		guiGraphics.m_280056_(f_96547_, UpgradeIronCountProcedure.execute(world, entity), 231, 43, -13553359, false);
		guiGraphics.m_280056_(f_96547_, UpgradeGoldCountProcedure.execute(world, entity), 231, 61, -13553359, false);
		guiGraphics.m_280056_(f_96547_, UpgradeDiamondCountProcedure.execute(world, entity), 231, 79, -13553359, false);
		guiGraphics.m_280056_(f_96547_, UpgradeRedstoneCountProcedure.execute(world, entity), 231, 97, -13553359, false);
		guiGraphics.m_280056_(f_96547_, UpgradeGunpowderCountProcedure.execute(world, entity), 231, 115, -13553359,
				false);
		// One row at y 137 reads from left to right: base level at x 17, the translated label at
		// 38 only when ArrowConditionUpgradeGuiProcedure holds, and the GunLevelPlus1Procedure
		// text at 54.
		guiGraphics.m_280056_(f_96547_, GunBaseLevelProcedure.execute(world, entity), 17, 137, -12829636, false);
		guiGraphics.m_280056_(f_96547_, GunLevelPlus1Procedure.execute(world, entity), 54, 137, -12829636, false);
		if (ArrowConditionUpgradeGuiProcedure.execute(world, entity))
			guiGraphics.m_280614_(f_96547_,
					Component.m_237115_("gui.better_tech_weapons.upgrade_bench_gui.label_ss8to"), 38, 137, -12829636,
					false);
		// The translated description label and the GunsWorkbenchDescriptionLine02Procedure text
		// are both drawn at x 17, y 101.
		guiGraphics.m_280614_(f_96547_,
				Component.m_237115_(
						"gui.better_tech_weapons.upgrade_bench_gui.label_proc_guns_workbench_description"),
				17, 101, -12829636, false);
		guiGraphics.m_280056_(f_96547_, GunsWorkbenchDescriptionLine02Procedure.execute(world, entity), 17, 101,
				-12829636, false);
	}

	@Override
	public void m_7856_() {
		// The superclass step comes first; every button position below adds offsets to f_97735_
		// and f_97736_.
		super.m_7856_();
		// Each text button's handler sends the message to the server first and then calls
		// handleButtonAction locally with the same index, coordinates and textstate, so both sides
		// act on the same action number (here 0).
		button_craft = Button
				.m_253074_(Component.m_237115_("gui.better_tech_weapons.upgrade_bench_gui.button_craft"), e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(0, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
				}).m_252987_(this.f_97735_ + 219, this.f_97736_ + 131, 51, 20).m_253136_();
		guistate.put("button:button_craft", button_craft);
		this.m_142416_(button_craft);
		button_empty = Button
				.m_253074_(Component.m_237115_("gui.better_tech_weapons.upgrade_bench_gui.button_empty"), e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(1, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
				}).m_252987_(this.f_97735_ + 211, this.f_97736_ + -13, 25, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button
				.m_253074_(Component.m_237115_("gui.better_tech_weapons.upgrade_bench_gui.button_empty1"), e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(2, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
				}).m_252987_(this.f_97735_ + 251, this.f_97736_ + -13, 25, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// The arguments give a 26x26 button at the tab position whose texture is 26 by 52; the 26
		// after the u and v start of 0,0 places its second image 26 pixels below the first. It
		// overlaps the tab textures and the tooltip zone in m_88315_, and sends index 3.
		imagebutton_null_workbench = new ImageButton(this.f_97735_ + 11, this.f_97736_ + -18, 26, 26, 0, 0, 26,
				new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench.png"), 26,
				52, e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(3, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_null_workbench", imagebutton_null_workbench);
		this.m_142416_(imagebutton_null_workbench);
		// The seven 44x18 image buttons fill column 154 from top+18 to top+132 in steps of 19 and
		// send indices 4 to 10 from top to bottom. Each texture is 44 by 36, holding two 18-pixel
		// images stacked, and each button lines up with the ConditionButton highlight of the same
		// row.
		imagebutton_null_button = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 18, 44, 18, 0, 0, 18,
				new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button.png"), 44, 36,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(4, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_null_button", imagebutton_null_button);
		this.m_142416_(imagebutton_null_button);
		imagebutton_null_button1 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 37, 44, 18, 0, 0, 18,
				new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button1.png"), 44, 36,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(5, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_null_button1", imagebutton_null_button1);
		this.m_142416_(imagebutton_null_button1);
		imagebutton_null_button2 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 56, 44, 18, 0, 0, 18,
				new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button2.png"), 44, 36,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(6, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_null_button2", imagebutton_null_button2);
		this.m_142416_(imagebutton_null_button2);
		imagebutton_null_button3 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 75, 44, 18, 0, 0, 18,
				new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button3.png"), 44, 36,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(7, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_null_button3", imagebutton_null_button3);
		this.m_142416_(imagebutton_null_button3);
		imagebutton_null_button4 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 94, 44, 18, 0, 0, 18,
				new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button4.png"), 44, 36,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(8, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_null_button4", imagebutton_null_button4);
		this.m_142416_(imagebutton_null_button4);
		imagebutton_null_button5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 113, 44, 18, 0, 0, 18,
				new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button5.png"), 44, 36,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(9, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 9, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_null_button5", imagebutton_null_button5);
		this.m_142416_(imagebutton_null_button5);
		imagebutton_null_button6 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 132, 44, 18, 0, 0, 18,
				new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button6.png"), 44, 36,
				e -> {
					BTW.PACKET_HANDLER.sendToServer(new UpgradeBenchGuiButtonMessage(10, x, y, z, textstate));
					UpgradeBenchGuiButtonMessage.handleButtonAction(entity, 10, x, y, z, textstate);
				});
		// The last button, index 10, is registered like the others: it goes into guistate under
		// its "button:" key and then into this screen's widgets.
		guistate.put("button:imagebutton_null_button6", imagebutton_null_button6);
		this.m_142416_(imagebutton_null_button6);
	}
}
