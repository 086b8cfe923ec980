/*
 * Client screen for a container menu that collects three coordinate strings in text boxes and a
 * confirm button, with three hover tooltips beside the boxes. On every m_181908_ call the three
 * texts are copied into the static textstate map and sent to the server as a
 * TeleportGuiOtherMessage, and the same map is passed to handleOtherAction locally; the button
 * sends the same map in a TeleportGuiButtonMessage. Widgets are stored in the menu's static
 * guistate map, which m_280003_ also passes to the two text procedures to produce the lines it
 * draws. m_7856_ must have run before rendering, ticking or key handling, since those dereference
 * the three boxes.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.network.TeleportGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.TeleportGuiText1Procedure;
import net.seldeDor.better_tech_weapons.procedures.TeleportGuiText2Procedure;
import net.seldeDor.better_tech_weapons.world.inventory.TeleportGuiMenu;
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

public class TeleportGuiScreen extends AbstractContainerScreen<TeleportGuiMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
	private final static HashMap<String, Object> guistate = TeleportGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * One static map reused for every message; it always holds the three "textin:" keys after the
	 * first tick or click, and the same object is handed to the packet and to the local handler.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Public and static, so each m_7856_ run on any instance reassigns them and every method here
	 * acts on the most recently created boxes.
	 */
	public static EditBox x_cord;
	public static EditBox y_cord;
	public static EditBox z_cord;
	Button button_confirm;

	public TeleportGuiScreen(TeleportGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The button placed at 105, 132 with 61 by 20 ends at 166 and 152, leaving 8 pixels to
		// both edges of this 174 by 160 area.
		this.f_97726_ = 174;
		this.f_97727_ = 160;
	}

	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/screens/teleport_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		x_cord.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		y_cord.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		z_cord.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Each hover zone is strictly between offsets 138 and 162 across and a 24-pixel band down,
		// so pixels 139 to 161 trigger it; the first band covers 23 to 45, enclosing the 16 by 16
		// icon drawn at 142, 26 that spans 142 to 157 and 26 to 41.
		if (mouseX > this.f_97735_ + 138 && mouseX < this.f_97735_ + 162 && mouseY > this.f_97736_ + 22 && mouseY < this.f_97736_ + 46)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.teleport_gui.tooltip_xinfo"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 138 && mouseX < this.f_97735_ + 162 && mouseY > this.f_97736_ + 48 && mouseY < this.f_97736_ + 72)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.teleport_gui.tooltip_yinfo"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 138 && mouseX < this.f_97735_ + 162 && mouseY > this.f_97736_ + 74 && mouseY < this.f_97736_ + 98)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.teleport_gui.tooltip_zinfo"), mouseX, mouseY);
	}

	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// A new ResourceLocation is built on every call for each of the three icons; they sit at
		// offsets 26, 52 and 77 down, matching the tooltip bands.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/info.png"), this.f_97735_ + 142, this.f_97736_ + 26, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/info.png"), this.f_97735_ + 142, this.f_97736_ + 52, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/info.png"), this.f_97735_ + 142, this.f_97736_ + 77, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Boxes are checked in x, y, z order and the first one reporting m_93696_ true takes the
		// key, so at most one box handles it.
		if (x_cord.m_93696_())
			return x_cord.m_7933_(key, b, c);
		if (y_cord.m_93696_())
			return y_cord.m_7933_(key, b, c);
		if (z_cord.m_93696_())
			return z_cord.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		x_cord.m_94120_();
		y_cord.m_94120_();
		z_cord.m_94120_();
		// The three texts are pushed every call, not only on change, so the server-side and local
		// handlers receive the current strings continuously while the screen is open; for example
		// typing "12" into the first box puts "12" under "textin:x_cord" on the next call.
		textstate.put("textin:x_cord", x_cord.m_94155_());
		textstate.put("textin:y_cord", y_cord.m_94155_());
		textstate.put("textin:z_cord", z_cord.m_94155_());
		BTW.PACKET_HANDLER.sendToServer(new TeleportGuiMenu.TeleportGuiOtherMessage(0, x, y, z, textstate));
		TeleportGuiMenu.TeleportGuiOtherMessage.handleOtherAction(entity, 0, x, y, z, textstate);
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// All three strings are saved before the superclass call and written back afterwards into
		// whatever boxes the static fields then refer to.
		String x_cordValue = x_cord.m_94155_();
		String y_cordValue = y_cord.m_94155_();
		String z_cordValue = z_cord.m_94155_();
		super.m_6574_(minecraft, width, height);
		x_cord.m_94144_(x_cordValue);
		y_cord.m_94144_(y_cordValue);
		z_cord.m_94144_(z_cordValue);
	}

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative offsets, unlike the f_97735_-based ones elsewhere; the two
		// procedure results are drawn at 103 and 114, 11 pixels apart below the third box, which
		// ends at 94.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.teleport_gui.label_teleport"), 7, 9, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, TeleportGuiText1Procedure.execute(world, guistate), 7, 103, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, TeleportGuiText2Procedure.execute(world, guistate), 7, 114, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The three boxes share x offset 9 and size 118 by 18 and step down 25 or 26 pixels, each
		// next to its info icon; each anonymous override shows its own translated label string
		// only while its text is empty.
		x_cord = new EditBox(this.f_96547_, this.f_97735_ + 9, this.f_97736_ + 25, 118, 18, Component.m_237115_("gui.better_tech_weapons.teleport_gui.x_cord")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.x_cord").getString());
				else
					this.m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.x_cord").getString());
				else
					this.m_94167_(null);
			}
		};
		x_cord.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.x_cord").getString());
		x_cord.m_94199_(32767);
		guistate.put("text:x_cord", x_cord);
		this.m_7787_(x_cord);
		y_cord = new EditBox(this.f_96547_, this.f_97735_ + 9, this.f_97736_ + 51, 118, 18, Component.m_237115_("gui.better_tech_weapons.teleport_gui.y_cord")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.y_cord").getString());
				else
					this.m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.y_cord").getString());
				else
					this.m_94167_(null);
			}
		};
		y_cord.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.y_cord").getString());
		y_cord.m_94199_(32767);
		guistate.put("text:y_cord", y_cord);
		this.m_7787_(y_cord);
		z_cord = new EditBox(this.f_96547_, this.f_97735_ + 9, this.f_97736_ + 76, 118, 18, Component.m_237115_("gui.better_tech_weapons.teleport_gui.z_cord")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.z_cord").getString());
				else
					this.m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (this.m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.z_cord").getString());
				else
					this.m_94167_(null);
			}
		};
		z_cord.m_94167_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.z_cord").getString());
		z_cord.m_94199_(32767);
		guistate.put("text:z_cord", z_cord);
		this.m_7787_(z_cord);
		// Copies the current texts into textstate before sending, so the click carries up-to-date
		// values even if no tick has run since the last edit.
		button_confirm = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.teleport_gui.button_confirm"), e -> {
			textstate.put("textin:x_cord", x_cord.m_94155_());
			textstate.put("textin:y_cord", y_cord.m_94155_());
			textstate.put("textin:z_cord", z_cord.m_94155_());
			BTW.PACKET_HANDLER.sendToServer(new TeleportGuiButtonMessage(0, x, y, z, textstate));
			TeleportGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 105, this.f_97736_ + 132, 61, 20).m_253136_();
		guistate.put("button:button_confirm", button_confirm);
		// Registered last, after all three boxes.
		this.m_142416_(button_confirm);
	}
}
