/*
 * Displays and drives the control screen of a turret entity. The screen draws status bars, module
 * icons, target check marks, lock and power states and, when ConditionPage2Procedure holds, a
 * search box over a grid of small key buttons. Drawing is split three ways: m_7286_ draws
 * textures, m_280003_ draws text and m_88315_ draws hover tooltips, and all three read the
 * Turret's getters again on each call. All input goes through buttons built in m_7856_. Each click
 * sends a TurretGeneralGuiButtonMessage carrying a numeric id to the server and also runs
 * handleButtonAction with the same id on this side. The widget map is shared with
 * TurretGeneralGuiMenu, and the text map is static, so every instance of the screen uses the same
 * one.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.entities.Turret;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.network.TurretGeneralGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.ConditionAttributeIndicatorsProcedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionEveryTimeProcedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionOneTimeProcedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionPage2Procedure;
import net.seldeDor.better_tech_weapons.procedures.InputTextFindProcedure;
import net.seldeDor.better_tech_weapons.world.inventory.TurretGeneralGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Implements WidgetScreen so other code can reach the registered buttons through getWidgets. Apart
 * from page, the screen keeps no turret data of its own and reads everything from entity as it
 * draws.
 */
public class TurretGeneralGuiScreen extends AbstractContainerScreen<TurretGeneralGuiMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
	/**
	 * This is the same map object as TurretGeneralGuiMenu.guistate, not a copy, so buttons stored
	 * here under "button:" keys are visible through the menu class too. Because it is static, each
	 * m_7856_ call overwrites the entries a previous screen stored under the same keys.
	 */
	private static final HashMap<String, Object> guistate = TurretGeneralGuiMenu.guistate;
	/**
	 * Static, so every instance of this screen shares one map and it outlives a single opening.
	 * The same map is passed with every button message and with every message from m_181908_, and
	 * getTextboxValues returns it directly.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	/**
	 * The Level of the menu. It is passed only to the ConditionEveryTime, ConditionOneTime and
	 * InputTextFind procedures.
	 */
	private final Level world;
	/**
	 * Declared as Entity although it comes from container.turret. For that reason each draw helper
	 * first checks instanceof Turret and draws nothing otherwise, while m_181908_ casts without
	 * checking.
	 */
	private final Entity entity;
	/**
	 * Current page, starting at 0. The two arrow handlers keep it at 0 or 1. It only decides
	 * whether m_7286_ draws the three bars, because the page-2 content is gated by
	 * ConditionPage2Procedure instead.
	 */
	private int page = 0;
	private static final int TOTAL_PAGES = 2;
	/**
	 * The fields hold the buttons so that each can also be stored in guistate. m_7856_ gives them
	 * message ids in the order they are built, from 0 for button_empty up to 83 for
	 * imagebutton_null8.
	 */
	Button button_empty;
	ImageButton imagebutton_null;
	ImageButton imagebutton_null1;
	ImageButton imagebutton_null2;
	ImageButton imagebutton_null3;
	ImageButton imagebutton_null4;
	ImageButton imagebutton_null5;

	/**
	 * imagebutton_null_button and imagebutton_null6 are the page arrows with ids 7 and 8, the only
	 * handlers that change page.
	 */
	ImageButton imagebutton_null_button;
	ImageButton imagebutton_null6;
	ImageButton imagebutton_null_button1;
	/**
	 * The 70 mini buttons, together with imagebutton_null_button1 and imagebutton_null_workbench,
	 * make up the 72 keys of the page-2 grid, which carry ids 9 to 80.
	 */
	ImageButton imagebutton_mini_null_button;
	ImageButton imagebutton_mini_null_button1;
	ImageButton imagebutton_mini_null_button2;
	ImageButton imagebutton_mini_null_button3;
	ImageButton imagebutton_mini_null_button4;
	ImageButton imagebutton_mini_null_button5;
	ImageButton imagebutton_mini_null_button6;
	ImageButton imagebutton_mini_null_button7;
	ImageButton imagebutton_mini_null_button8;
	ImageButton imagebutton_mini_null_button9;
	ImageButton imagebutton_mini_null_button10;
	ImageButton imagebutton_mini_null_button11;
	ImageButton imagebutton_mini_null_button12;
	ImageButton imagebutton_mini_null_button13;
	ImageButton imagebutton_mini_null_button14;
	ImageButton imagebutton_mini_null_button15;
	ImageButton imagebutton_mini_null_button16;
	ImageButton imagebutton_mini_null_button17;
	ImageButton imagebutton_mini_null_button18;
	ImageButton imagebutton_mini_null_button19;
	ImageButton imagebutton_mini_null_button20;
	ImageButton imagebutton_mini_null_button21;
	ImageButton imagebutton_null_workbench;
	ImageButton imagebutton_mini_null_button22;
	ImageButton imagebutton_mini_null_button23;
	ImageButton imagebutton_mini_null_button24;
	ImageButton imagebutton_mini_null_button25;
	ImageButton imagebutton_mini_null_button26;
	ImageButton imagebutton_mini_null_button27;
	ImageButton imagebutton_mini_null_button28;
	ImageButton imagebutton_mini_null_button29;
	ImageButton imagebutton_mini_null_button30;
	ImageButton imagebutton_mini_null_button31;
	ImageButton imagebutton_mini_null_button32;
	ImageButton imagebutton_mini_null_button33;
	ImageButton imagebutton_mini_null_button34;
	ImageButton imagebutton_mini_null_button35;
	ImageButton imagebutton_mini_null_button36;
	ImageButton imagebutton_mini_null_button37;
	ImageButton imagebutton_mini_null_button38;
	ImageButton imagebutton_mini_null_button39;
	ImageButton imagebutton_mini_null_button40;
	ImageButton imagebutton_mini_null_button41;
	ImageButton imagebutton_mini_null_button42;
	ImageButton imagebutton_mini_null_button43;
	ImageButton imagebutton_mini_null_button44;
	ImageButton imagebutton_mini_null_button45;
	ImageButton imagebutton_mini_null_button46;
	ImageButton imagebutton_mini_null_button47;
	ImageButton imagebutton_mini_null_button48;
	ImageButton imagebutton_mini_null_button49;
	ImageButton imagebutton_mini_null_button50;
	ImageButton imagebutton_mini_null_button51;
	ImageButton imagebutton_mini_null_button52;
	ImageButton imagebutton_mini_null_button53;
	ImageButton imagebutton_mini_null_button54;
	ImageButton imagebutton_mini_null_button55;
	ImageButton imagebutton_mini_null_button56;
	ImageButton imagebutton_mini_null_button57;
	ImageButton imagebutton_mini_null_button58;
	ImageButton imagebutton_mini_null_button59;
	ImageButton imagebutton_mini_null_button60;
	ImageButton imagebutton_mini_null_button61;
	ImageButton imagebutton_mini_null_button62;
	ImageButton imagebutton_mini_null_button63;
	ImageButton imagebutton_mini_null_button64;
	ImageButton imagebutton_mini_null_button65;
	ImageButton imagebutton_mini_null_button66;
	ImageButton imagebutton_mini_null_button67;
	ImageButton imagebutton_mini_null_button68;
	ImageButton imagebutton_mini_null_button69;
	/**
	 * The last three fields are the 16-pixel buttons under the reset, backspace and attack-mode
	 * icons, with ids 81, 82 and 83.
	 */
	ImageButton imagebutton_null_button2;
	ImageButton imagebutton_null7;
	ImageButton imagebutton_null8;

	/**
	 * Prefix for the textures built below when the class loads. m_7286_ and m_7856_ repeat the
	 * same prefix inside literal strings, so moving the texture folder means changing those
	 * strings as well.
	 */
	private static final String GUI_IMAGES_PATH = "better_tech_weapons:textures/screens/";

	public TurretGeneralGuiScreen(TurretGeneralGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.level;
		this.entity = container.turret;
		// The 234 matches the right side column drawn at x 208 with width 26 (208 + 26 = 234). The
		// 120 matches the 176 by 120 main slide. The control strip at y 123 and the 200-tall side
		// columns reach beyond these 120 pixels.
		this.f_97726_ = 234;
		this.f_97727_ = 120;
	}

	/**
	 * Ten fill levels of the status bar texture. getBarFrom picks one from the int the Turret
	 * reports.
	 */
	private static final ResourceLocation BAR_0 = new ResourceLocation(GUI_IMAGES_PATH + "bar0.png");
	private static final ResourceLocation BAR_1 = new ResourceLocation(GUI_IMAGES_PATH + "bar1.png");
	private static final ResourceLocation BAR_2 = new ResourceLocation(GUI_IMAGES_PATH + "bar2.png");
	private static final ResourceLocation BAR_3 = new ResourceLocation(GUI_IMAGES_PATH + "bar3.png");
	private static final ResourceLocation BAR_4 = new ResourceLocation(GUI_IMAGES_PATH + "bar4.png");
	private static final ResourceLocation BAR_5 = new ResourceLocation(GUI_IMAGES_PATH + "bar5.png");
	private static final ResourceLocation BAR_6 = new ResourceLocation(GUI_IMAGES_PATH + "bar6.png");
	private static final ResourceLocation BAR_7 = new ResourceLocation(GUI_IMAGES_PATH + "bar7.png");
	private static final ResourceLocation BAR_8 = new ResourceLocation(GUI_IMAGES_PATH + "bar8.png");
	private static final ResourceLocation BAR_9 = new ResourceLocation(GUI_IMAGES_PATH + "bar9.png");

	/**
	 * Textures drawn repeatedly or chosen by state: one module icon per installed module, the
	 * check mark for each enabled target flag, and two images each for the lock and power states.
	 * Each is drawn with its region size equal to its texture size, 16 pixels for modules and 10
	 * for the rest.
	 */
	private static final ResourceLocation DAMAGE_MODULE = new ResourceLocation(GUI_IMAGES_PATH + "attack_module.png");
	private static final ResourceLocation HEALTH_MODULE = new ResourceLocation(GUI_IMAGES_PATH + "health_module.png");
	private static final ResourceLocation CHECKED = new ResourceLocation(GUI_IMAGES_PATH + "checked.png");
	private static final ResourceLocation LOCKED_ON = new ResourceLocation(GUI_IMAGES_PATH + "lock1.png");
	private static final ResourceLocation LOCKED_OFF = new ResourceLocation(GUI_IMAGES_PATH + "lock2.png");
	private static final ResourceLocation POWER_ON = new ResourceLocation(GUI_IMAGES_PATH + "power1.png");
	private static final ResourceLocation POWER_OFF = new ResourceLocation(GUI_IMAGES_PATH + "power2.png");

	/**
	 * Maps a fill level to a bar texture. The values 1 to 9 pick BAR_1 to BAR_9. Every other
	 * value, including 0, negatives and anything from 10 up, falls through to BAR_0. For example,
	 * getBarAmmo() returning 4 draws bar4.png, while 12 draws bar0.png, the same texture as 0.
	 */
	private ResourceLocation getBarFrom(int index) {
		switch (index) {
			case 1 -> {
				return BAR_1;
			}
			case 2 -> {
				return BAR_2;
			}
			case 3 -> {
				return BAR_3;
			}
			case 4 -> {
				return BAR_4;
			}
			case 5 -> {
				return BAR_5;
			}
			case 6 -> {
				return BAR_6;
			}
			case 7 -> {
				return BAR_7;
			}
			case 8 -> {
				return BAR_8;
			}
			case 9 -> {
				return BAR_9;
			}
		}
		return BAR_0;
	}

	/**
	 * Draws the owner line at 37,8. Like all text in m_280003_, the position is passed without the
	 * f_97735_ and f_97736_ offsets the textures use. The negative int is a packed colour value
	 * shared with displayLevel.
	 */
	private void displayOnwerName(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			// The owner name is joined onto a literal English label, so unlike the tooltips this
			// line does not go through a translation key.
			guiGraphics.m_280056_(f_96547_, "Owner: " + turret.getOwnerName(), 37, 8, -12829636, false);
		}
	}

	/**
	 * Prints getLevel() on the same row as the owner name. The owner text has 116 pixels (153 -
	 * 37) before it reaches this one.
	 */
	private void displayLevel(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			guiGraphics.m_280056_(f_96547_, "Level: " + turret.getLevel(), 153, 8, -12829636, false);
		}
	}

	/**
	 * The three bar helpers differ only in their getter and their row. All bars are 150 by 4 at x
	 * offset 37, and each lines up with its icon in the column at x 179: energy at y 31 by the
	 * icon at 25, ammo at 65 by 59, and health at 98 by 92.
	 */
	private void showAmmoBar(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			// The ammo bar on the middle row, y 65, sits between the energy and health bars.
			guiGraphics.m_280163_(getBarFrom(turret.getBarAmmo()), this.f_97735_ + 37, this.f_97736_ + 65, 0, 0, 150, 4, 150, 4);
		}
	}

	/**
	 * Reads getBarFuel for the top row. The tooltip zone beside this row, at y 21 to 45, is the
	 * one that shows tooltip_power_energy.
	 */
	private void showEnergyBar(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			guiGraphics.m_280163_(getBarFrom(turret.getBarFuel()), this.f_97735_ + 37, this.f_97736_ + 31, 0, 0, 150, 4, 150, 4);
		}
	}

	/**
	 * The health bar is the lowest row, at y 98, below the health icon drawn at y 92.
	 */
	private void showHealthBar(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			guiGraphics.m_280163_(getBarFrom(turret.getBarHealth()), this.f_97735_ + 37, this.f_97736_ + 98, 0, 0, 150, 4, 150, 4);
		}
	}

	/**
	 * Draws one DAMAGE_MODULE icon per installed module, stacked downward in the left column from
	 * y 34 in 16-pixel steps. With getDamageModules() returning 3, the icons land at y 34, 50 and
	 * 66. A count of zero or below draws nothing. Nothing limits the count, so the twelfth icon
	 * would start at 34 + 16 * 11 = 210, below the 200-pixel side column.
	 */
	private void showDamageModules(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			for (int i = 0; i < turret.getDamageModules(); i++) {
				// x 5 lines each module icon up with the attack_damage icon drawn at 5,10 at the
				// top of the same column.
				guiGraphics.m_280163_(DAMAGE_MODULE, this.f_97735_ + 5, this.f_97736_ + 34 + (16 * i), 0, 0, 16, 16, 16, 16);
			}
		}
	}

	/**
	 * Mirror of showDamageModules for health modules, in the right column at x 213, the same x as
	 * the health_add icon above it.
	 */
	private void showHealthModules(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			for (int i = 0; i < turret.getHealthModules(); i++) {
				guiGraphics.m_280163_(HEALTH_MODULE, this.f_97735_ + 213, this.f_97736_ + 34 + (16 * i), 0, 0, 16, 16, 16, 16);
			}
		}
	}

	/**
	 * Each of the four flags draws a 10-pixel CHECKED mark 3 pixels inside its 16-pixel toggle
	 * button from m_7856_. For players, the button at 36,124 gets its mark at 39,127, and animals,
	 * monsters and attackers follow every 22 pixels. A false flag draws nothing at that position.
	 */
	private void showTargetChecks(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			// Flags are tested independently, so any mix of the four marks can appear at once.
			if (turret.canTargetPlayers()) {
				guiGraphics.m_280163_(CHECKED, this.f_97735_ + 39, this.f_97736_ + 127, 0, 0, 10, 10, 10, 10);
			}
			if (turret.canTargetAnimals()) {
				guiGraphics.m_280163_(CHECKED, this.f_97735_ + 61, this.f_97736_ + 127, 0, 0, 10, 10, 10, 10);
			}
			if (turret.canTargetMonsters()) {
				guiGraphics.m_280163_(CHECKED, this.f_97735_ + 83, this.f_97736_ + 127, 0, 0, 10, 10, 10, 10);
			}
			if (turret.canTargetAttackers()) {
				guiGraphics.m_280163_(CHECKED, this.f_97735_ + 105, this.f_97736_ + 127, 0, 0, 10, 10, 10, 10);
			}
		}
	}

	/**
	 * isAccessible true selects lock1.png and false selects lock2.png. The icon sits 3 pixels
	 * inside the toggle button at 179,124, and m_88315_ uses the same flag to choose between the
	 * public and private tooltip texts.
	 */
	private void showLockField(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			guiGraphics.m_280163_(turret.isAccessible() ? LOCKED_ON : LOCKED_OFF, this.f_97735_ + 182, this.f_97736_ + 127, 0, 0, 10, 10, 10, 10);
		}
	}

	/**
	 * Same pattern as showLockField, keyed on isPowered and placed 3 pixels inside the power
	 * toggle at 139,124. m_88315_ uses the same flag to pick its on or off tooltip.
	 */
	private void showPowerField(GuiGraphics guiGraphics) {
		if (entity instanceof Turret turret) {
			guiGraphics.m_280163_(turret.isPowered() ? POWER_ON : POWER_OFF, this.f_97735_ + 142, this.f_97736_ + 127, 0, 0, 10, 10, 10, 10);
		}
	}

	/**
	 * Each time this runs it sends an "other" message with action 0, carrying the entity id and
	 * the shared textstate map, and then runs handleOtherAction with the same action and map on
	 * this side. Both ends therefore apply action 0 from the same inputs.
	 */
	@Override
	public void m_181908_() {
		super.m_181908_();
		// The server is given only the int from m_19879_ plus the map, so the message handler has
		// to find the turret from that id.
		BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiMenu.TurretGeneralGuiOtherMessage(0, entity.m_19879_(), textstate));
		// This (Turret) cast has no instanceof guard, unlike the draw helpers. The entity must be
		// a Turret whenever this method runs, or the cast throws ClassCastException.
		TurretGeneralGuiMenu.TurretGeneralGuiOtherMessage.handleOtherAction((Turret) entity, 0, textstate);
	}

	/**
	 * Draws text only. Its coordinates carry no f_97735_ or f_97736_ offset, unlike every texture
	 * in m_7286_. On page 2 it also prints the string from InputTextFindProcedure at 40,30, which
	 * is 4 and 6 more than the 36,24 offsets used for the text_imput_slide3 box, and it uses a
	 * different colour int from the header lines.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		displayLevel(guiGraphics);
		displayOnwerName(guiGraphics);
		// The same ConditionPage2Procedure check gates the input-box texture in m_7286_, so the
		// search text and its box appear and disappear together.
		if (ConditionPage2Procedure.execute(entity))
			guiGraphics.m_280056_(this.f_96547_, InputTextFindProcedure.execute(world, entity), 40, 30, -14267830, false);
	}

	/**
	 * Calls m_280273_, then super.m_88315_, then m_280072_, and only after those draws its own
	 * hover tooltips, so they are issued last in the frame. Each tooltip zone is a 24 by 24 square
	 * tested with strict comparisons on both sides, so the boundary pixels themselves belong to no
	 * zone.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);


		// Everything below needs a Turret, so for any other entity no custom tooltip appears.
		if (entity instanceof Turret turret) {
			// The four target zones start at x 31, 54, 77 and 100, and each encloses its 16-pixel
			// toggle: 36 to 52 for players. Neighbouring bounds touch at values such as 54 and 55,
			// but the players zone accepts 32 to 54 and the creatures zone 55 to 77, so with int
			// mouse coordinates only one fires.
			if (mouseX > this.f_97735_ + 31 && mouseX < this.f_97735_ + 55 && mouseY > this.f_97736_ + 120 && mouseY < this.f_97736_ + 144)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_players"), mouseX, mouseY);
			// The creatures text belongs to the canTargetAnimals toggle at 58,124.
			if (mouseX > this.f_97735_ + 54 && mouseX < this.f_97735_ + 78 && mouseY > this.f_97736_ + 120 && mouseY < this.f_97736_ + 144)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_creatures"), mouseX, mouseY);
			// The monsters zone, 78 to 100, surrounds the canTargetMonsters toggle at 80,124.
			if (mouseX > this.f_97735_ + 77 && mouseX < this.f_97735_ + 101 && mouseY > this.f_97736_ + 120 && mouseY < this.f_97736_ + 144)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_monsters"), mouseX, mouseY);
			// The attacker zone, 101 to 123, surrounds the canTargetAttackers toggle at 102,124.
			if (mouseX > this.f_97735_ + 100 && mouseX < this.f_97735_ + 124 && mouseY > this.f_97736_ + 120 && mouseY < this.f_97736_ + 144)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_attacker_entitys"), mouseX, mouseY);
			// The text follows isAccessible at the moment of hovering: true gives tooltip_public
			// and false gives tooltip_private, matching the lock1 and lock2 icons.
			if (mouseX > this.f_97735_ + 175 && mouseX < this.f_97735_ + 199 && mouseY > this.f_97736_ + 120 && mouseY < this.f_97736_ + 144)
				guiGraphics.m_280557_(this.f_96547_, turret.isAccessible() ? Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_public") : Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_private"), mouseX, mouseY);
			// The power zone, 136 to 158, surrounds the toggle at 139,124. Its text follows
			// isPowered the same way the icon does.
			if (mouseX > this.f_97735_ + 135 && mouseX < this.f_97735_ + 159 && mouseY > this.f_97736_ + 120 && mouseY < this.f_97736_ + 144)
				guiGraphics.m_280557_(this.f_96547_, turret.isPowered() ? Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_power_on") : Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_power_off"), mouseX, mouseY);
			// The three indicator zones share x 175 to 199 and sit at y 21, 55 and 88, around the
			// 16-pixel icons at y 25, 59 and 92. The condition comes first in each test, so
			// ConditionAttributeIndicatorsProcedure is called three times in every frame here.
			if (ConditionAttributeIndicatorsProcedure.execute(entity) && mouseX > this.f_97735_ + 175 && mouseX < this.f_97735_ + 199 && mouseY > this.f_97736_ + 21 && mouseY < this.f_97736_ + 45)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_power_energy"), mouseX, mouseY);
			// The ammo zone spans y 56 to 78, enclosing the ammo icon drawn at 179,59.
			if (ConditionAttributeIndicatorsProcedure.execute(entity) && mouseX > this.f_97735_ + 175 && mouseX < this.f_97735_ + 199 && mouseY > this.f_97736_ + 55 && mouseY < this.f_97736_ + 79)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_ammo"), mouseX, mouseY);
			// The health zone spans y 89 to 111, enclosing the health icon drawn at 179,92.
			if (ConditionAttributeIndicatorsProcedure.execute(entity) && mouseX > this.f_97735_ + 175 && mouseX < this.f_97735_ + 199 && mouseY > this.f_97736_ + 88 && mouseY < this.f_97736_ + 112)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_turret_health"), mouseX, mouseY);
			// The module tooltips cover the headline icons at y 10 in each side column, using the
			// zone y 6 to 30, not the stacked module icons from y 34 down.
			if (mouseX > this.f_97735_ + 1 && mouseX < this.f_97735_ + 25 && mouseY > this.f_97736_ + 6 && mouseY < this.f_97736_ + 30)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_damage_modules"), mouseX, mouseY);
			// The health-module zone, x 210 to 232, encloses the health_add icon at 213,10.
			if (mouseX > this.f_97735_ + 209 && mouseX < this.f_97735_ + 233 && mouseY > this.f_97736_ + 6 && mouseY < this.f_97736_ + 30)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_health_modules"), mouseX, mouseY);
			// The page-arrow zones surround the arrow buttons at 213,124 and 5,124. They show
			// their text whatever the current page.
			if (mouseX > this.f_97735_ + 209 && mouseX < this.f_97735_ + 233 && mouseY > this.f_97736_ + 120 && mouseY < this.f_97736_ + 144)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_next_page"), mouseX, mouseY);
			// The previous-page zone, x 2 to 24, lies within the 36-wide arrow tile drawn from x
			// -10 to 26.
			if (mouseX > this.f_97735_ + 1 && mouseX < this.f_97735_ + 25 && mouseY > this.f_97736_ + 120 && mouseY < this.f_97736_ + 144)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_previous_page"), mouseX, mouseY);
			// The reset zone (x 186 to 208) and the backspace zone (x 163 to 185) touch at 185 to
			// 186, but no int lies inside both, just as with the target zones.
			if (ConditionPage2Procedure.execute(entity) && mouseX > this.f_97735_ + 185 && mouseX < this.f_97735_ + 209 && mouseY > this.f_97736_ + 95 && mouseY < this.f_97736_ + 119)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_reset"), mouseX, mouseY);
			// The backspace zone encloses the 16-pixel button at 168,101 and its icon at 171,104.
			if (ConditionPage2Procedure.execute(entity) && mouseX > this.f_97735_ + 162 && mouseX < this.f_97735_ + 186 && mouseY > this.f_97736_ + 95 && mouseY < this.f_97736_ + 119)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_backspace"), mouseX, mouseY);
			// Both attack-mode tooltips use the same zone, x 30 to 52 and y 97 to 119, around the
			// button at 33,101. ConditionEveryTimeProcedure and ConditionOneTimeProcedure decide
			// which text appears. If both returned true, both tooltips would be drawn at the same
			// point.
			if (ConditionEveryTimeProcedure.execute(world, entity) && mouseX > this.f_97735_ + 29 && mouseX < this.f_97735_ + 53 && mouseY > this.f_97736_ + 96 && mouseY < this.f_97736_ + 120)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_continuous_attack"), mouseX, mouseY);
			// Same zone as above. Only the procedure gating it differs.
			if (ConditionOneTimeProcedure.execute(world, entity) && mouseX > this.f_97735_ + 29 && mouseX < this.f_97735_ + 53 && mouseY > this.f_97736_ + 96 && mouseY < this.f_97736_ + 120)
				guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.tooltip_onetime_attack"), mouseX, mouseY);
		}
	}

	/**
	 * Draws every texture of the panel in a fixed order, back to front. Backgrounds come first,
	 * then the state icons that must lie on them. All positions are offsets from f_97735_ and
	 * f_97736_, so the layout moves as one block.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {

		// Sets the shader colour to opaque white and turns on default blending so that transparent
		// pixels in the icons mix with what lies under them. Blending is switched off again at the
		// end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// The main 176 by 120 slide starts at x 29 and ends at 205, leaving a 3-pixel gap on each
		// side before the 26-wide columns at 0 and 208.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_gui_principal_slide.png"), this.f_97735_ + 29, this.f_97736_ + 0, 0, 0, 176, 120, 176, 120);

		// This 96 by 18 strip, from x 29 to 125, backs the four target toggles. It is drawn before
		// showTargetChecks so the check marks land on it.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/slide1_turrets_gui.png"), this.f_97735_ + 29, this.f_97736_ + 123, 0, 0, 96, 18, 96, 18);

		showTargetChecks(guiGraphics);
		// Two copies of the same 36 by 18 tile back the lock toggle (x 169 to 205) and the power
		// toggle (x 129 to 165).
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_general_gui2.png"), this.f_97735_ + 169, this.f_97736_ + 123, 0, 0, 36, 18, 36, 18);

		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_general_gui2.png"), this.f_97735_ + 129, this.f_97736_ + 123, 0, 0, 36, 18, 36, 18);

		// The lock and power icons come only after both tiles, so they are drawn on top of them.
		showLockField(guiGraphics);
		showPowerField(guiGraphics);
		// The three attribute icons are gated by ConditionAttributeIndicatorsProcedure, while the
		// bars beside them follow page == 0, so each is controlled by its own condition.
		if (ConditionAttributeIndicatorsProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/power_energy.png"), this.f_97735_ + 179, this.f_97736_ + 25, 0, 0, 16, 16, 16, 16);
		// The ammo icon at 179,59 sits level with the ammo bar at y 65.
		if (ConditionAttributeIndicatorsProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/ammo.png"), this.f_97735_ + 179, this.f_97736_ + 59, 0, 0, 16, 16, 16, 16);
		// The health icon at 179,92 sits level with the health bar at y 98.
		if (ConditionAttributeIndicatorsProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/health.png"), this.f_97735_ + 179, this.f_97736_ + 92, 0, 0, 16, 16, 16, 16);

		// The side columns are 26 by 200 and cover x 0 to 26 and 208 to 234, clear of the icon
		// column at 179 to 195. Being drawn this late, they lie over anything earlier that reaches
		// into those strips.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_general_gui3.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 26, 200, 26, 200);

		// The right column ends at 234, the same 234 the constructor stores.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_general_gui3.png"), this.f_97735_ + 208, this.f_97736_ + 0, 0, 0, 26, 200, 26, 200);

		// The headline icons for the two module columns sit at y 10, above the first stacked
		// module at y 34. They are drawn after the side columns so they appear on them.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/attack_damage.png"), this.f_97735_ + 5, this.f_97736_ + 10, 0, 0, 16, 16, 16, 16);

		// health_add at 213,10 heads the right column, where showHealthModules stacks its icons.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/health_add.png"), this.f_97735_ + 213, this.f_97736_ + 10, 0, 0, 16, 16, 16, 16);

		// Bars appear only on the first page. The arrow buttons change page on this side,
		// separately from what the server does with ids 7 and 8.
		if (page == 0) {
			showAmmoBar(guiGraphics);
			showEnergyBar(guiGraphics);
			showHealthBar(guiGraphics);
		}
		// Module icons are drawn on every page and after the side columns, so they stay visible on
		// them.
		showDamageModules(guiGraphics);
		showHealthModules(guiGraphics);

		// The 36 by 18 arrow tiles run from x -10 to 26 and from 198 to 234. The left one starts
		// 10 pixels before the f_97735_ origin.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_general_gui4.png"), this.f_97735_ - 10, this.f_97736_ + 123, 0, 0, 36, 18, 36, 18);

		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_general_gui4.png"), this.f_97735_ + 198, this.f_97736_ + 123, 0, 0, 36, 18, 36, 18);

		// Each 10-pixel arrow sits 3 pixels inside its arrow button: 216,127 inside the button at
		// 213,124, and 8,127 inside the one at 5,124.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/page_right_true.png"), this.f_97735_ + 216, this.f_97736_ + 127, 0, 0, 10, 10, 10, 10);

		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/page_left_true.png"), this.f_97735_ + 8, this.f_97736_ + 127, 0, 0, 10, 10, 10, 10);

		// Page-2 layers are drawn in this order: the input box at 36,24, fing_button and then
		// find_button at 175,26, the two keyboard layers at 36,56, then reset and backspace at y
		// 104. Each is gated separately, so ConditionPage2Procedure runs seven times per frame in
		// this method.
		if (ConditionPage2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/text_imput_slide3.png"), this.f_97735_ + 36, this.f_97736_ + 24, 0, 0, 140, 20, 140, 20);

		// fing_button and find_button share position and size, and find_button is drawn later, so
		// it lies on top.
		if (ConditionPage2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/fing_button.png"), this.f_97735_ + 175, this.f_97736_ + 26, 0, 0, 24, 16, 24, 16);

		// The 174 by 48 keyboard layers span x 36 to 210 and y 56 to 104. They enclose the 8-pixel
		// key grid from m_7856_, whose last row ends at 84 + 8 = 92.
		if (ConditionPage2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/key_board.png"), this.f_97735_ + 36, this.f_97736_ + 56, 0, 0, 174, 48, 174, 48);

		// key_board2 is drawn after key_board at the same place and size, so it lies over it.
		if (ConditionPage2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/key_board2.png"), this.f_97735_ + 36, this.f_97736_ + 56, 0, 0, 174, 48, 174, 48);

		if (ConditionPage2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/find_button.png"), this.f_97735_ + 175, this.f_97736_ + 26, 0, 0, 24, 16, 24, 16);

		// Reset at 189,104 and backspace at 171,104 each sit 3 pixels inside the 16-pixel buttons
		// at 186,101 and 168,101.
		if (ConditionPage2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/reset.png"), this.f_97735_ + 189, this.f_97736_ + 104, 0, 0, 10, 10, 10, 10);

		if (ConditionPage2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/backspace.png"), this.f_97735_ + 171, this.f_97736_ + 104, 0, 0, 10, 10, 10, 10);

		// every_time and one_time share position 36,104, 3 pixels inside the button at 33,101. The
		// two condition procedures decide which one shows. If both held, one_time would be drawn
		// over every_time.
		if (ConditionEveryTimeProcedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/every_time.png"), this.f_97735_ + 36, this.f_97736_ + 104, 0, 0, 10, 10, 10, 10);

		if (ConditionOneTimeProcedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/one_time.png"), this.f_97735_ + 36, this.f_97736_ + 104, 0, 0, 10, 10, 10, 10);

		// Blending is turned off before returning so that later drawing does not carry over the
		// state set at the top.
		RenderSystem.disableBlend();
	}

	/**
	 * Static accessor that returns the live textstate map itself. Whatever a caller puts in it is
	 * sent with the next button or m_181908_ message from any open instance.
	 */
	public static HashMap<String, String> getTextboxValues() {
		return textstate;
	}

	/**
	 * Gives WidgetScreen users the shared guistate map, which holds the buttons from the most
	 * recent m_7856_ call.
	 */
	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Calls m_6915_ on f_96541_.f_91074_ and returns true, so super.m_7933_ never sees key
			// 256. Every other key falls through to the default handling below.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Builds every button, for both pages, and registers each twice: in guistate under "button:"
	 * plus its field name, and on the screen through m_142416_. Each click handler sends
	 * TurretGeneralGuiButtonMessage(id, entity id, textstate) to the server and then runs
	 * handleButtonAction with the same id, so the send and the local call must always carry the
	 * same number. Ids follow the order the buttons are written, 0 to 83, not their position on
	 * screen.
	 */
	@Override
	public void m_7856_() {
		// super.m_7856_ runs first, so every f_97735_ and f_97736_ offset used below is read after
		// it returns.
		super.m_7856_();
		// The turret position is truncated to int once, here, so every handler reports the
		// coordinates from when m_7856_ ran, even if the entity has moved since. A cast truncates
		// toward zero: 12.7 gives 12 and -3.7 gives -3, not -4.
		int x = (int) entity.m_20185_();
		int y = (int) entity.m_20186_();
		int z = (int) entity.m_20189_();

		// Id 0 is a 25 by 20 text button at 174,24, over the find textures at 175,26. Unlike the
		// image buttons, it is a PlainTextButton labelled from a translation key and is given the
		// font f_96547_.
		button_empty = new PlainTextButton(this.f_97735_ + 174, this.f_97736_ + 24, 25, 20, Component.m_237115_("gui.better_tech_weapons.turret_general_gui.button_empty"), e -> {
			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(0, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}, f_96547_);
		// Keys are "button:" plus the field name. Code that looks buttons up in guistate depends
		// on this exact spelling.
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);

		 // Ids 1 to 4 are the target toggles at x 36, 58, 80 and 102, 22 pixels apart on row 124.
		 // Each 16 by 16 ImageButton reads a 16 by 32 atlas, with a 16-pixel vertical offset to
		 // its second frame.
		 imagebutton_null = new ImageButton(this.f_97735_ + 36, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(1, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null", imagebutton_null);
		this.m_142416_(imagebutton_null);

		 imagebutton_null1 = new ImageButton(this.f_97735_ + 58, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null1.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(2, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null1", imagebutton_null1);
		this.m_142416_(imagebutton_null1);

		 imagebutton_null2 = new ImageButton(this.f_97735_ + 80, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null2.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(3, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null2", imagebutton_null2);
		this.m_142416_(imagebutton_null2);

		 imagebutton_null3 = new ImageButton(this.f_97735_ + 102, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null3.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(4, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null3", imagebutton_null3);
		this.m_142416_(imagebutton_null3);

		 // Id 5 is the lock toggle at x 179 and id 6 the power toggle at x 139, so these two ids
		 // run opposite to their order on screen.
		 imagebutton_null4 = new ImageButton(this.f_97735_ + 179, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null4.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(5, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null4", imagebutton_null4);
		this.m_142416_(imagebutton_null4);

		 imagebutton_null5 = new ImageButton(this.f_97735_ + 139, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null5.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(6, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null5", imagebutton_null5);
		this.m_142416_(imagebutton_null5);

		// Previous page, id 7. page only drops while it is above 0, so it never goes negative. The
		// message is still sent on every click, including when page was already 0.
		imagebutton_null_button = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button.png"), 16, 32, e -> {
			if (page > 0)
				page--;
			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(7, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button", imagebutton_null_button);
		this.m_142416_(imagebutton_null_button);

		 // Next page, id 8. page only rises while it is below 1, which keeps it at 0 or 1. The
		 // message is sent whether or not page changed.
		 imagebutton_null6 = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null6.png"), 16, 32, e -> {
			if (page < 1)
				page++;
			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(8, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null6", imagebutton_null6);
		this.m_142416_(imagebutton_null6);

		// Ids 9 to 80 form the 8 by 8 key grid, each button reading an 8 by 16 atlas. Columns step
		// 9 pixels from x 37 to 190, giving 18 per row, and the rows sit at y 57, 66, 75 and 84.
		// This first row holds ids 9 to 26, starting with this button.
		imagebutton_null_button1 = new ImageButton(this.f_97735_ + 37, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button1.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(9, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 9, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button1", imagebutton_null_button1);
		this.m_142416_(imagebutton_null_button1);

		 // Each key advances x by 9 and its id by 1 along the row. For example, id 10 sits at
		 // 46,57 and id 11 at 55,57.
		 imagebutton_mini_null_button = new ImageButton(this.f_97735_ + 46, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(10, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 10, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button", imagebutton_mini_null_button);
		this.m_142416_(imagebutton_mini_null_button);

		 imagebutton_mini_null_button1 = new ImageButton(this.f_97735_ + 55, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button1.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(11, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 11, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button1", imagebutton_mini_null_button1);
		this.m_142416_(imagebutton_mini_null_button1);

		 imagebutton_mini_null_button2 = new ImageButton(this.f_97735_ + 64, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button2.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(12, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 12, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button2", imagebutton_mini_null_button2);
		this.m_142416_(imagebutton_mini_null_button2);

		 imagebutton_mini_null_button3 = new ImageButton(this.f_97735_ + 73, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button3.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(13, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 13, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button3", imagebutton_mini_null_button3);
		this.m_142416_(imagebutton_mini_null_button3);

		 imagebutton_mini_null_button4 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button4.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(14, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 14, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button4", imagebutton_mini_null_button4);
		this.m_142416_(imagebutton_mini_null_button4);

		 imagebutton_mini_null_button5 = new ImageButton(this.f_97735_ + 91, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button5.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(15, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 15, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button5", imagebutton_mini_null_button5);
		this.m_142416_(imagebutton_mini_null_button5);

		 imagebutton_mini_null_button6 = new ImageButton(this.f_97735_ + 100, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button6.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(16, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 16, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button6", imagebutton_mini_null_button6);
		this.m_142416_(imagebutton_mini_null_button6);

		 imagebutton_mini_null_button7 = new ImageButton(this.f_97735_ + 109, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button7.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(17, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 17, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button7", imagebutton_mini_null_button7);
		this.m_142416_(imagebutton_mini_null_button7);

		 imagebutton_mini_null_button8 = new ImageButton(this.f_97735_ + 118, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button8.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(18, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 18, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button8", imagebutton_mini_null_button8);
		this.m_142416_(imagebutton_mini_null_button8);

		 imagebutton_mini_null_button9 = new ImageButton(this.f_97735_ + 127, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button9.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(19, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 19, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button9", imagebutton_mini_null_button9);
		this.m_142416_(imagebutton_mini_null_button9);

		 imagebutton_mini_null_button10 = new ImageButton(this.f_97735_ + 136, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button10.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(20, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 20, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button10", imagebutton_mini_null_button10);
		this.m_142416_(imagebutton_mini_null_button10);

		imagebutton_mini_null_button11 = new ImageButton(this.f_97735_ + 145, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button11.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(21, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 21, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button11", imagebutton_mini_null_button11);
		this.m_142416_(imagebutton_mini_null_button11);

		 imagebutton_mini_null_button12 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button12.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(22, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 22, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button12", imagebutton_mini_null_button12);
		this.m_142416_(imagebutton_mini_null_button12);

		 imagebutton_mini_null_button13 = new ImageButton(this.f_97735_ + 163, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button13.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(23, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 23, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button13", imagebutton_mini_null_button13);
		this.m_142416_(imagebutton_mini_null_button13);

		 imagebutton_mini_null_button14 = new ImageButton(this.f_97735_ + 172, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button14.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(24, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 24, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button14", imagebutton_mini_null_button14);
		this.m_142416_(imagebutton_mini_null_button14);

		 imagebutton_mini_null_button15 = new ImageButton(this.f_97735_ + 181, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button15.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(25, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 25, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button15", imagebutton_mini_null_button15);
		this.m_142416_(imagebutton_mini_null_button15);

		 imagebutton_mini_null_button16 = new ImageButton(this.f_97735_ + 190, this.f_97736_ + 57, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button16.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(26, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 26, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button16", imagebutton_mini_null_button16);
		this.m_142416_(imagebutton_mini_null_button16);

		 // The second row, at y 66, holds ids 27 to 44.
		 imagebutton_mini_null_button17 = new ImageButton(this.f_97735_ + 37, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button17.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(27, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 27, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button17", imagebutton_mini_null_button17);
		this.m_142416_(imagebutton_mini_null_button17);

		 imagebutton_mini_null_button18 = new ImageButton(this.f_97735_ + 46, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button18.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(28, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 28, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button18", imagebutton_mini_null_button18);
		this.m_142416_(imagebutton_mini_null_button18);

		 imagebutton_mini_null_button19 = new ImageButton(this.f_97735_ + 55, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button19.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(29, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 29, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button19", imagebutton_mini_null_button19);
		this.m_142416_(imagebutton_mini_null_button19);

		 imagebutton_mini_null_button20 = new ImageButton(this.f_97735_ + 64, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button20.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(30, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 30, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button20", imagebutton_mini_null_button20);
		this.m_142416_(imagebutton_mini_null_button20);

		 imagebutton_mini_null_button21 = new ImageButton(this.f_97735_ + 73, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button21.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(31, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 31, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button21", imagebutton_mini_null_button21);
		this.m_142416_(imagebutton_mini_null_button21);

		 // Id 32 at x 82 reads the imagebutton_null_workbench atlas, but its handler has the same
		 // shape as its neighbours'.
		 imagebutton_null_workbench = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench.png"), 8, 16, e -> {
			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(32, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 32, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_workbench", imagebutton_null_workbench);
		this.m_142416_(imagebutton_null_workbench);

		 imagebutton_mini_null_button22 = new ImageButton(this.f_97735_ + 91, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button22.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(33, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 33, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button22", imagebutton_mini_null_button22);
		this.m_142416_(imagebutton_mini_null_button22);

		 imagebutton_mini_null_button23 = new ImageButton(this.f_97735_ + 100, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button23.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(34, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 34, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button23", imagebutton_mini_null_button23);
		this.m_142416_(imagebutton_mini_null_button23);

		 imagebutton_mini_null_button24 = new ImageButton(this.f_97735_ + 109, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button24.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(35, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 35, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button24", imagebutton_mini_null_button24);
		this.m_142416_(imagebutton_mini_null_button24);

		 imagebutton_mini_null_button25 = new ImageButton(this.f_97735_ + 118, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button25.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(36, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 36, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button25", imagebutton_mini_null_button25);
		this.m_142416_(imagebutton_mini_null_button25);

		 imagebutton_mini_null_button26 = new ImageButton(this.f_97735_ + 127, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button26.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(37, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 37, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button26", imagebutton_mini_null_button26);
		this.m_142416_(imagebutton_mini_null_button26);

		 imagebutton_mini_null_button27 = new ImageButton(this.f_97735_ + 136, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button27.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(38, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 38, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button27", imagebutton_mini_null_button27);
		this.m_142416_(imagebutton_mini_null_button27);

		 imagebutton_mini_null_button28 = new ImageButton(this.f_97735_ + 145, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button28.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(39, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 39, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button28", imagebutton_mini_null_button28);
		this.m_142416_(imagebutton_mini_null_button28);

		 imagebutton_mini_null_button29 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button29.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(40, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 40, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button29", imagebutton_mini_null_button29);
		this.m_142416_(imagebutton_mini_null_button29);

		 imagebutton_mini_null_button30 = new ImageButton(this.f_97735_ + 163, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button30.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(41, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 41, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button30", imagebutton_mini_null_button30);
		this.m_142416_(imagebutton_mini_null_button30);

		 imagebutton_mini_null_button31 = new ImageButton(this.f_97735_ + 172, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button31.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(42, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 42, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button31", imagebutton_mini_null_button31);
		this.m_142416_(imagebutton_mini_null_button31);

		 imagebutton_mini_null_button32 = new ImageButton(this.f_97735_ + 181, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button32.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(43, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 43, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button32", imagebutton_mini_null_button32);
		this.m_142416_(imagebutton_mini_null_button32);

		 imagebutton_mini_null_button33 = new ImageButton(this.f_97735_ + 190, this.f_97736_ + 66, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button33.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(44, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 44, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button33", imagebutton_mini_null_button33);
		this.m_142416_(imagebutton_mini_null_button33);

		 // Third row, left part: ids 45 to 52 cover x 37 to 100. The right part of this row, x 109
		 // to 190, comes later as ids 61 to 70, after the left part of row four.
		 imagebutton_mini_null_button34 = new ImageButton(this.f_97735_ + 37, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button34.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(45, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 45, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button34", imagebutton_mini_null_button34);
		this.m_142416_(imagebutton_mini_null_button34);

		 imagebutton_mini_null_button35 = new ImageButton(this.f_97735_ + 46, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button35.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(46, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 46, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button35", imagebutton_mini_null_button35);
		this.m_142416_(imagebutton_mini_null_button35);

		 imagebutton_mini_null_button36 = new ImageButton(this.f_97735_ + 55, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button36.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(47, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 47, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button36", imagebutton_mini_null_button36);
		this.m_142416_(imagebutton_mini_null_button36);

		 imagebutton_mini_null_button37 = new ImageButton(this.f_97735_ + 64, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button37.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(48, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 48, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button37", imagebutton_mini_null_button37);
		this.m_142416_(imagebutton_mini_null_button37);

		 imagebutton_mini_null_button38 = new ImageButton(this.f_97735_ + 73, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button38.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(49, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 49, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button38", imagebutton_mini_null_button38);
		this.m_142416_(imagebutton_mini_null_button38);

		 imagebutton_mini_null_button39 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button39.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(50, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 50, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button39", imagebutton_mini_null_button39);
		this.m_142416_(imagebutton_mini_null_button39);

		 imagebutton_mini_null_button40 = new ImageButton(this.f_97735_ + 91, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button40.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(51, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 51, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button40", imagebutton_mini_null_button40);
		this.m_142416_(imagebutton_mini_null_button40);

		 imagebutton_mini_null_button41 = new ImageButton(this.f_97735_ + 100, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button41.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(52, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 52, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button41", imagebutton_mini_null_button41);
		this.m_142416_(imagebutton_mini_null_button41);

		 // Fourth row, left part: ids 53 to 60 at x 37 to 100. They follow straight after id 52,
		 // so id order and reading order part ways here.
		 imagebutton_mini_null_button42 = new ImageButton(this.f_97735_ + 37, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button42.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(53, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 53, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button42", imagebutton_mini_null_button42);
		this.m_142416_(imagebutton_mini_null_button42);

		 imagebutton_mini_null_button43 = new ImageButton(this.f_97735_ + 46, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button43.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(54, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 54, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button43", imagebutton_mini_null_button43);
		this.m_142416_(imagebutton_mini_null_button43);

		 imagebutton_mini_null_button44 = new ImageButton(this.f_97735_ + 55, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button44.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(55, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 55, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button44", imagebutton_mini_null_button44);
		this.m_142416_(imagebutton_mini_null_button44);

		 imagebutton_mini_null_button45 = new ImageButton(this.f_97735_ + 64, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button45.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(56, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 56, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button45", imagebutton_mini_null_button45);
		this.m_142416_(imagebutton_mini_null_button45);

		 imagebutton_mini_null_button46 = new ImageButton(this.f_97735_ + 73, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button46.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(57, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 57, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button46", imagebutton_mini_null_button46);
		this.m_142416_(imagebutton_mini_null_button46);

		 imagebutton_mini_null_button47 = new ImageButton(this.f_97735_ + 82, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button47.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(58, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 58, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button47", imagebutton_mini_null_button47);
		this.m_142416_(imagebutton_mini_null_button47);

		 imagebutton_mini_null_button48 = new ImageButton(this.f_97735_ + 91, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button48.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(59, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 59, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button48", imagebutton_mini_null_button48);
		this.m_142416_(imagebutton_mini_null_button48);

		 imagebutton_mini_null_button49 = new ImageButton(this.f_97735_ + 100, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button49.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(60, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 60, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button49", imagebutton_mini_null_button49);
		this.m_142416_(imagebutton_mini_null_button49);

		 // Back on row 75 at x 109, ids 61 to 70 finish the third row. Id 61 therefore sits to the
		 // right of id 52, not after id 60.
		 imagebutton_mini_null_button50 = new ImageButton(this.f_97735_ + 109, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button50.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(61, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 61, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button50", imagebutton_mini_null_button50);
		this.m_142416_(imagebutton_mini_null_button50);

		 imagebutton_mini_null_button51 = new ImageButton(this.f_97735_ + 118, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button51.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(62, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 62, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button51", imagebutton_mini_null_button51);
		this.m_142416_(imagebutton_mini_null_button51);

		 imagebutton_mini_null_button52 = new ImageButton(this.f_97735_ + 127, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button52.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(63, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 63, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button52", imagebutton_mini_null_button52);
		this.m_142416_(imagebutton_mini_null_button52);

		 imagebutton_mini_null_button53 = new ImageButton(this.f_97735_ + 136, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button53.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(64, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 64, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button53", imagebutton_mini_null_button53);
		this.m_142416_(imagebutton_mini_null_button53);

		 imagebutton_mini_null_button54 = new ImageButton(this.f_97735_ + 145, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button54.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(65, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 65, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button54", imagebutton_mini_null_button54);
		this.m_142416_(imagebutton_mini_null_button54);

		 imagebutton_mini_null_button55 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button55.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(66, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 66, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button55", imagebutton_mini_null_button55);
		this.m_142416_(imagebutton_mini_null_button55);

		 imagebutton_mini_null_button56 = new ImageButton(this.f_97735_ + 163, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button56.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(67, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 67, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button56", imagebutton_mini_null_button56);
		this.m_142416_(imagebutton_mini_null_button56);

		 imagebutton_mini_null_button57 = new ImageButton(this.f_97735_ + 172, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button57.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(68, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 68, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button57", imagebutton_mini_null_button57);
		this.m_142416_(imagebutton_mini_null_button57);

		 imagebutton_mini_null_button58 = new ImageButton(this.f_97735_ + 181, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button58.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(69, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 69, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button58", imagebutton_mini_null_button58);
		this.m_142416_(imagebutton_mini_null_button58);

		 imagebutton_mini_null_button59 = new ImageButton(this.f_97735_ + 190, this.f_97736_ + 75, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button59.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(70, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 70, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button59", imagebutton_mini_null_button59);
		this.m_142416_(imagebutton_mini_null_button59);

		 // Ids 71 to 80 finish the fourth row at x 109 to 190, ending the grid at 190,84.
		 imagebutton_mini_null_button60 = new ImageButton(this.f_97735_ + 109, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button60.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(71, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 71, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button60", imagebutton_mini_null_button60);
		this.m_142416_(imagebutton_mini_null_button60);

		 imagebutton_mini_null_button61 = new ImageButton(this.f_97735_ + 118, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button61.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(72, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 72, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button61", imagebutton_mini_null_button61);
		this.m_142416_(imagebutton_mini_null_button61);

		 imagebutton_mini_null_button62 = new ImageButton(this.f_97735_ + 127, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button62.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(73, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 73, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button62", imagebutton_mini_null_button62);
		this.m_142416_(imagebutton_mini_null_button62);

		 imagebutton_mini_null_button63 = new ImageButton(this.f_97735_ + 136, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button63.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(74, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 74, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button63", imagebutton_mini_null_button63);
		this.m_142416_(imagebutton_mini_null_button63);

		 imagebutton_mini_null_button64 = new ImageButton(this.f_97735_ + 145, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button64.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(75, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 75, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button64", imagebutton_mini_null_button64);
		this.m_142416_(imagebutton_mini_null_button64);

		 imagebutton_mini_null_button65 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button65.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(76, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 76, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button65", imagebutton_mini_null_button65);
		this.m_142416_(imagebutton_mini_null_button65);

		 imagebutton_mini_null_button66 = new ImageButton(this.f_97735_ + 163, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button66.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(77, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 77, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button66", imagebutton_mini_null_button66);
		this.m_142416_(imagebutton_mini_null_button66);

		 imagebutton_mini_null_button67 = new ImageButton(this.f_97735_ + 172, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button67.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(78, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 78, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button67", imagebutton_mini_null_button67);
		this.m_142416_(imagebutton_mini_null_button67);

		 imagebutton_mini_null_button68 = new ImageButton(this.f_97735_ + 181, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button68.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(79, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 79, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button68", imagebutton_mini_null_button68);
		this.m_142416_(imagebutton_mini_null_button68);

		 imagebutton_mini_null_button69 = new ImageButton(this.f_97735_ + 190, this.f_97736_ + 84, 8, 8, 0, 0, 8, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_mini_null_button69.png"), 8, 16, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(80, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 80, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_mini_null_button69", imagebutton_mini_null_button69);
		this.m_142416_(imagebutton_mini_null_button69);

		 // Id 81 is the 16-pixel button under the reset icon at 189,104, and id 82 is the one
		 // under the backspace icon at 171,104. Both line up with the tooltip zones in m_88315_.
		 imagebutton_null_button2 = new ImageButton(this.f_97735_ + 186, this.f_97736_ + 101, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button2.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(81, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 81, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button2", imagebutton_null_button2);
		this.m_142416_(imagebutton_null_button2);

		 imagebutton_null7 = new ImageButton(this.f_97735_ + 168, this.f_97736_ + 101, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null7.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(82, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 82, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null7", imagebutton_null7);
		this.m_142416_(imagebutton_null7);

		 // Id 83, at 33,101, is the button under the every_time and one_time icons, and the last
		 // id handed out, so the next free id is 84.
		 imagebutton_null8 = new ImageButton(this.f_97735_ + 33, this.f_97736_ + 101, 16, 16, 0, 0, 16, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null8.png"), 16, 32, e -> {

			BTW.PACKET_HANDLER.sendToServer(new TurretGeneralGuiButtonMessage(83, entity.m_19879_(), textstate));
			TurretGeneralGuiButtonMessage.handleButtonAction(entity, 83, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null8", imagebutton_null8);
		this.m_142416_(imagebutton_null8);

	}
}
