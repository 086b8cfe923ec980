/*
 * Draws a three-part workbench panel for the player held in its menu. On every draw it asks
 * procedure classes about that player and world to decide which tabs, list highlights, row icons,
 * preview entities and text to show. The constructor copies world, position and player from the
 * menu. m_7856_ then builds fifteen buttons numbered 0 to 14, placed from the offsets f_97735_ and
 * f_97736_ and stored in the static guistate map shared with GunsWorkbenchGuiMenu. Each click
 * sends its number with x, y, z and textstate to the server and runs the same action on the client
 * at once.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.network.GunsWorkbenchGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton0Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton1Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton2Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton3Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton4Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton5Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton6Procedure;
import net.seldeDor.better_tech_weapons.procedures.CopperCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.DesertReaperDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.DiamondCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.EntityDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.FirestormDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.GoldCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.GunpowderCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchArmorsSlide0Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchDescriptionLine0Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchDescriptionLine1Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchDescriptionLine2Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchDisplayNameProcedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchGunsAmmoSlide0Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchGunsSlide0Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchTurretsAmmoSlide0Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchTurretsAmmoSlide1Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchTurretsSlide0Procedure;
import net.seldeDor.better_tech_weapons.procedures.HailspikeDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.IronCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.NoTab0Procedure;
import net.seldeDor.better_tech_weapons.procedures.RedstoneCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.StunnerDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.Tab0Procedure;
import net.seldeDor.better_tech_weapons.procedures.Tab1Procedure;
import net.seldeDor.better_tech_weapons.procedures.Tab2Procedure;
import net.seldeDor.better_tech_weapons.procedures.Tab3Procedure;
import net.seldeDor.better_tech_weapons.procedures.Tab4Procedure;
import net.seldeDor.better_tech_weapons.world.inventory.GunsWorkbenchGuiMenu;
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

/**
 * Implementing WidgetScreen requires getWidgets, which hands out guistate; every button field
 * below is also stored there under "button:" followed by its field name.
 */
public class GunsWorkbenchGuiScreen extends AbstractContainerScreen<GunsWorkbenchGuiMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
	/**
	 * Static and taken from GunsWorkbenchGuiMenu, so the menu and every instance of this screen
	 * share one map; building a new screen overwrites the same "button:" keys rather than adding
	 * new ones.
	 */
	private static final HashMap<String, Object> guistate = GunsWorkbenchGuiMenu.guistate;
	/**
	 * Level from the menu, passed to the preview and material count procedures on every draw.
	 */
	private final Level world;
	/**
	 * Block position copied from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	/**
	 * The player whose state the procedures read to pick what to draw, and who is passed to the
	 * client-side button action.
	 */
	private final Player entity;
	/**
	 * Passed as the last argument of every button message; being static, the same map is shared by
	 * all instances.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Craft button, message number 0; the two buttons after it send 1 and 2.
	 */
	Button button_craft;
	Button button_empty;
	Button button_empty1;
	/**
	 * Five tab buttons along the top edge, numbers 3 to 7, placed exactly over the tab textures
	 * drawn in m_7286_.
	 */
	ImageButton imagebutton_null_workbench;
	ImageButton imagebutton_null_workbench1;
	ImageButton imagebutton_null_workbench2;
	ImageButton imagebutton_null_workbench3;
	ImageButton imagebutton_null_workbench4;
	/**
	 * Seven list-row buttons in the middle column, numbers 8 to 14, one under each highlight slot
	 * drawn for ConditionButton0Procedure to ConditionButton6Procedure.
	 */
	ImageButton imagebutton_null_button;
	ImageButton imagebutton_null_button1;
	ImageButton imagebutton_null_button2;
	ImageButton imagebutton_null_button3;
	ImageButton imagebutton_null_button4;
	ImageButton imagebutton_null_button5;
	ImageButton imagebutton_null_button6;

	/**
	 * Sets f_97726_ and f_97727_ to 290 and 166, and the layout fits these values: the right panel
	 * starts at 198 and is 91 wide, ending at 289, and the left panels start at 9 and are 150
	 * tall, ending at 159. Only the tabs and the two top buttons reach above the origin, up to 18
	 * pixels.
	 */
	public GunsWorkbenchGuiScreen(GunsWorkbenchGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 290;
		this.f_97727_ = 166;
	}

	/**
	 * Calls m_280273_ before super and m_280072_ after the entity previews. It ends with the tab
	 * tooltips, so within this method they are drawn last and sit over everything else.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The instanceof pattern both casts and skips the preview when the procedure returns null
		// or anything that is not a LivingEntity. This main preview sits at (79, 57) from the
		// origin at size 70 with a fixed -4 angle.
		if (EntityDisplayProcedure.execute(world, entity) instanceof LivingEntity _ent)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 79, this.f_97736_ + 57, 70, (float) (-4), (float) 0, _ent);
		// Drawn at size 16 at (24, 4), inside the first tab's area, whatever slide is active. The
		// first tab gets no logo texture in m_7286_, so this preview fills that spot.
		if (HailspikeDisplayProcedure.execute(world) instanceof LivingEntity _ent)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 24, this.f_97736_ + 4, 16, (float) 0, (float) 0, _ent);
		// The four list previews share column 176 and step 19 down (35, 54, 73, 92), matching the
		// 19-pixel row spacing of the list buttons. Each appears only while
		// GunsWorkbenchGunsSlide0Procedure is true for the player.
		if (FirestormDisplayProcedure.execute(world) instanceof LivingEntity _ent && GunsWorkbenchGunsSlide0Procedure.execute(entity))
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 176, this.f_97736_ + 35, 16, (float) 0, (float) 0, _ent);
		// Hailspike is fetched a second time here, so while the guns slide is active the same kind
		// of entity shows both in the tab and in the list.
		if (HailspikeDisplayProcedure.execute(world) instanceof LivingEntity _ent && GunsWorkbenchGunsSlide0Procedure.execute(entity))
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 176, this.f_97736_ + 54, 16, (float) 0, (float) 0, _ent);
		if (StunnerDisplayProcedure.execute(world) instanceof LivingEntity _ent && GunsWorkbenchGunsSlide0Procedure.execute(entity))
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 176, this.f_97736_ + 73, 16, (float) 0, (float) 0, _ent);
		if (DesertReaperDisplayProcedure.execute(world) instanceof LivingEntity _ent && GunsWorkbenchGunsSlide0Procedure.execute(entity))
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 176, this.f_97736_ + 92, 16, (float) 0, (float) 0, _ent);
		// Each tooltip hit box uses strict inequalities, so the first tab's box, 12 to 36, reacts
		// only from 13 to 35 past f_97735_ and from 16 above to 6 below f_97736_. With f_97735_ =
		// 100, mouseX 112 shows nothing and 113 shows the guns tooltip.
		this.m_280072_(guiGraphics, mouseX, mouseY);
		if (mouseX > this.f_97735_ + 12 && mouseX < this.f_97735_ + 36 && mouseY > this.f_97736_ - 17 && mouseY < this.f_97736_ + 7)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.guns_workbench_gui.tooltip_guns"), mouseX, mouseY);
		// The five boxes start 27 apart (12, 39, 66, 93, 120), one pixel inside each tab texture
		// drawn at 11, 38, 65, 92 and 119.
		if (mouseX > this.f_97735_ + 39 && mouseX < this.f_97735_ + 63 && mouseY > this.f_97736_ - 17 && mouseY < this.f_97736_ + 7)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.guns_workbench_gui.tooltip_turrets"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 66 && mouseX < this.f_97735_ + 90 && mouseY > this.f_97736_ - 17 && mouseY < this.f_97736_ + 7)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.guns_workbench_gui.tooltip_guns_ammo"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 93 && mouseX < this.f_97735_ + 117 && mouseY > this.f_97736_ - 17 && mouseY < this.f_97736_ + 7)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.guns_workbench_gui.tooltip_turrets_ammo"), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 120 && mouseX < this.f_97735_ + 144 && mouseY > this.f_97736_ - 17 && mouseY < this.f_97736_ + 7)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.better_tech_weapons.guns_workbench_gui.tooltip_armors"), mouseX, mouseY);
	}

	/**
	 * Each blit passes the texture's own width and height as both the drawn size and the texture
	 * size, so every image is drawn whole and unscaled. Later draws cover earlier ones, which is
	 * how selected tabs, highlights and panel variants replace the defaults.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and enables the default alpha blending so transparent
		// texture pixels show what lies beneath; blending is switched off again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part2.png"), this.f_97735_ + 198, this.f_97736_ + 9, 0, 0, 91, 150, 91, 150);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part1.png"), this.f_97735_ + 4, this.f_97736_ + 9, 0, 0, 150, 150, 150, 150);
		// The required-items sheet is 108 tall, which is six rows of 18, lining up with the six
		// material counts printed at y 25, 43, ..., 115 in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/required_items.png"), this.f_97735_ + 208, this.f_97736_ + 19, 0, 0, 72, 108, 72, 108);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/text_space.png"), this.f_97735_ + 12, this.f_97736_ + 77, 0, 0, 133, 72, 133, 72);
		// All five tabs are first drawn hidden, 27 tall. Any tab whose Tab procedure is true is
		// then drawn over with the 30-tall visible texture at the same spot, so it reaches 3
		// pixels further down into the panel.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_hide.png"), this.f_97735_ + 11, this.f_97736_ - 18, 0, 0, 26, 27, 26, 27);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_hide.png"), this.f_97735_ + 38, this.f_97736_ - 18, 0, 0, 26, 27, 26, 27);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_hide.png"), this.f_97735_ + 65, this.f_97736_ - 18, 0, 0, 26, 27, 26, 27);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_hide.png"), this.f_97735_ + 92, this.f_97736_ - 18, 0, 0, 26, 27, 26, 27);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_hide.png"), this.f_97735_ + 119, this.f_97736_ - 18, 0, 0, 26, 27, 26, 27);
		// Each tab is checked on its own, so the code itself does not stop more than one tab from
		// showing as selected.
		if (Tab0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_visible.png"), this.f_97735_ + 11, this.f_97736_ - 18, 0, 0, 26, 30, 26, 30);
		if (Tab1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_visible.png"), this.f_97735_ + 38, this.f_97736_ - 18, 0, 0, 26, 30, 26, 30);
		if (Tab2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_visible.png"), this.f_97735_ + 65, this.f_97736_ - 18, 0, 0, 26, 30, 26, 30);
		if (Tab3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_visible.png"), this.f_97735_ + 92, this.f_97736_ - 18, 0, 0, 26, 30, 26, 30);
		if (Tab4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_visible.png"), this.f_97735_ + 119, this.f_97736_ - 18, 0, 0, 26, 30, 26, 30);
		// Logos for tabs 1 to 4 sit five pixels right of each tab's left edge; the armors logo is
		// one pixel lower than the other three.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_logo.png"), this.f_97735_ + 43, this.f_97736_ - 12, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/guns_projectiles_logo.png"), this.f_97735_ + 70, this.f_97736_ - 12, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_projectiles_logo.png"), this.f_97735_ + 97, this.f_97736_ - 12, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/armors_logo.png"), this.f_97735_ + 124, this.f_97736_ - 11, 0, 0, 16, 16, 16, 16);
		// Background strip for the list column. The highlight slots that follow are 46 by 20 at x
		// 153, stepping 19 from y 17, one pixel wider on every side than each 44 by 18 list button
		// at 154 and 18 + 19n.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/buttons.png"), this.f_97735_ + 151, this.f_97736_ + 14, 0, 0, 50, 144, 50, 144);
		if (ConditionButton0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"), this.f_97735_ + 153, this.f_97736_ + 17, 0, 0, 46, 20, 46, 20);
		if (ConditionButton1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"), this.f_97735_ + 153, this.f_97736_ + 36, 0, 0, 46, 20, 46, 20);
		if (ConditionButton2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"), this.f_97735_ + 153, this.f_97736_ + 55, 0, 0, 46, 20, 46, 20);
		if (ConditionButton3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"), this.f_97735_ + 153, this.f_97736_ + 74, 0, 0, 46, 20, 46, 20);
		if (ConditionButton4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"), this.f_97735_ + 153, this.f_97736_ + 93, 0, 0, 46, 20, 46, 20);
		if (ConditionButton5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"), this.f_97735_ + 153, this.f_97736_ + 112, 0, 0, 46, 20, 46, 20);
		if (ConditionButton6Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/selected.png"), this.f_97735_ + 153, this.f_97736_ + 131, 0, 0, 46, 20, 46, 20);
		// Row icons all sit at x 168 with y 19 + 19n, so row n's icon lands inside list button n;
		// for example, button 0 at y 18 holds the icon at 19. The turrets slide fills rows 0 to 4,
		// with its draws spread through this method.
		if (GunsWorkbenchTurretsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_logo.png"), this.f_97735_ + 168, this.f_97736_ + 19, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/texture_t2_turret.png"), this.f_97735_ + 168, this.f_97736_ + 38, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/texture_t3_base.png"), this.f_97735_ + 168, this.f_97736_ + 57, 0, 0, 16, 16, 16, 16);
		// The guns-ammo slide fills rows 0 to 3: logo, then ammo icons at 38, 57 and 76.
		if (GunsWorkbenchGunsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/guns_projectiles_logo.png"), this.f_97735_ + 168, this.f_97736_ + 19, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchGunsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/sniperammo.png"), this.f_97735_ + 168, this.f_97736_ + 38, 0, 0, 16, 16, 16, 16);
		// The first turrets-ammo slide fills all seven rows, from y 19 down to 133.
		if (GunsWorkbenchTurretsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/battery.png"), this.f_97735_ + 168, this.f_97736_ + 19, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/upgrade_module.png"), this.f_97735_ + 168, this.f_97736_ + 38, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/damage_module.png"), this.f_97735_ + 168, this.f_97736_ + 57, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/health_module2.png"), this.f_97735_ + 168, this.f_97736_ + 76, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/repair_kit.png"), this.f_97735_ + 168, this.f_97736_ + 95, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/railgun_ammo.png"), this.f_97735_ + 168, this.f_97736_ + 114, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/heavy_ammo.png"), this.f_97735_ + 168, this.f_97736_ + 133, 0, 0, 16, 16, 16, 16);
		// The second turrets-ammo slide uses rows 0 to 2: logo, then the boxes drawn at 38 and 57
		// further down.
		if (GunsWorkbenchTurretsAmmoSlide1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/turret_projectiles_logo.png"), this.f_97735_ + 168, this.f_97736_ + 19, 0, 0, 16, 16, 16, 16);
		// The armors slide fills rows 0 to 5: logo, glasses, head, body, then leggings at 95 and
		// boots at 114.
		if (GunsWorkbenchArmorsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/armors_logo.png"), this.f_97735_ + 168, this.f_97736_ + 19, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/texture_t4.png"), this.f_97735_ + 168, this.f_97736_ + 76, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchGunsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/boltsammo.png"), this.f_97735_ + 168, this.f_97736_ + 57, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsAmmoSlide1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/rocket_box.png"), this.f_97735_ + 168, this.f_97736_ + 38, 0, 0, 16, 16, 16, 16);
		// The centre panel at (38, 27) is drawn plain first. It is then covered by gui_part1b when
		// Tab0Procedure is true or by gui_part2b when NoTab0Procedure is true. If both held, the
		// second would show because it is drawn later.
		guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_partc.png"), this.f_97735_ + 38, this.f_97736_ + 27, 0, 0, 82, 38, 82, 38);
		if (Tab0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part1b.png"), this.f_97735_ + 38, this.f_97736_ + 27, 0, 0, 82, 38, 82, 38);
		if (NoTab0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part2b.png"), this.f_97735_ + 38, this.f_97736_ + 27, 0, 0, 82, 38, 82, 38);
		if (GunsWorkbenchArmorsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/night_vision_glasses.png"), this.f_97735_ + 168, this.f_97736_ + 38, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchGunsAmmoSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/desertreaperammo.png"), this.f_97735_ + 168, this.f_97736_ + 76, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchArmorsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/esa_head.png"), this.f_97735_ + 168, this.f_97736_ + 57, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchArmorsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/esa_body.png"), this.f_97735_ + 168, this.f_97736_ + 76, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchArmorsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/esa_boots.png"), this.f_97735_ + 168, this.f_97736_ + 114, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchArmorsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/esa_leggins.png"), this.f_97735_ + 168, this.f_97736_ + 95, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsSlide0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/texture_t5.png"), this.f_97735_ + 168, this.f_97736_ + 95, 0, 0, 16, 16, 16, 16);
		if (GunsWorkbenchTurretsAmmoSlide1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/energy_cells_box.png"), this.f_97735_ + 168, this.f_97736_ + 57, 0, 0, 16, 16, 16, 16);
		// Undoes the enableBlend above so that drawing after this method does not inherit the
		// blending state.
		RenderSystem.disableBlend();
	}

	/**
	 * Returns the shared static map itself, not a copy. Callers see the buttons of the most
	 * recently built screen, and any change they make is visible to the menu as well.
	 */
	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	/**
	 * Key 256 calls m_6915_ on the player held by f_96541_ and returns true so the key goes no
	 * further; every other key goes to the parent handler unchanged.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Text coordinates here carry no f_97735_ or f_97736_ offset, unlike the textures and buttons.
	 * Each string is recomputed from a procedure on every call, so it follows the player's current
	 * selection.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The name and three description lines step 18 down from y 83, inside the text_space
		// texture drawn from 77 and 72 tall. The name uses a different colour value from the
		// description lines.
		guiGraphics.m_280056_(this.f_96547_, GunsWorkbenchDisplayNameProcedure.execute(entity), 17, 83, -13553359, false);
		guiGraphics.m_280056_(this.f_96547_, GunsWorkbenchDescriptionLine0Procedure.execute(entity), 17, 101, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, GunsWorkbenchDescriptionLine1Procedure.execute(entity), 17, 119, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, GunsWorkbenchDescriptionLine2Procedure.execute(entity), 17, 137, -12829636, false);
		// Six material counts, 18 apart from y 25 to 115, each computed from world and player. The
		// final false turns off the text shadow.
		guiGraphics.m_280056_(this.f_96547_, CopperCountProcedure.execute(world, entity), 231, 25, -13553359, false);
		guiGraphics.m_280056_(this.f_96547_, IronCountProcedure.execute(world, entity), 231, 43, -13553359, false);
		guiGraphics.m_280056_(this.f_96547_, GoldCountProcedure.execute(world, entity), 231, 61, -13553359, false);
		guiGraphics.m_280056_(this.f_96547_, DiamondCountProcedure.execute(world, entity), 231, 79, -13553359, false);
		guiGraphics.m_280056_(this.f_96547_, RedstoneCountProcedure.execute(world, entity), 231, 97, -13553359, false);
		guiGraphics.m_280056_(this.f_96547_, GunpowderCountProcedure.execute(world, entity), 231, 115, -13553359, false);
	}

	/**
	 * super.m_7856_() runs first. Each button reads f_97735_ and f_97736_ only here, so its
	 * position stays fixed until this method runs again. Every button goes through the same three
	 * steps: build it with a click handler, store it in guistate under "button:" plus its field
	 * name, and hand it to m_142416_.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Clicking sends message 0 with the block position and textstate to the server, then calls
		// handleButtonAction with the same values for the client player. The action therefore runs
		// on both sides, with the packet sent before the local call.
		button_craft = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.guns_workbench_gui.button_craft"), e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(0, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 219, this.f_97736_ + 131, 51, 20).m_253136_();
		guistate.put("button:button_craft", button_craft);
		this.m_142416_(button_craft);
		// Both of these buttons sit above the panel top at y -13, at x 211 and 251, 25 by 20, and
		// send 1 and 2.
		button_empty = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.guns_workbench_gui.button_empty"), e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(1, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 211, this.f_97736_ - 13, 25, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.guns_workbench_gui.button_empty1"), e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(2, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 251, this.f_97736_ - 13, 25, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// ImageButton takes the position, a 26 by 26 size, texture start (0, 0), a vertical step
		// of 26 and a 26 by 52 atlas. The atlas holds two stacked 26-pixel states, and the lower
		// one is used when the button is hovered or focused. Tab button n sits at 11 + 27n and
		// sends 3 + n.
		imagebutton_null_workbench = new ImageButton(this.f_97735_ + 11, this.f_97736_ - 18, 26, 26, 0, 0, 26, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench.png"), 26, 52, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(3, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_workbench", imagebutton_null_workbench);
		this.m_142416_(imagebutton_null_workbench);
		imagebutton_null_workbench1 = new ImageButton(this.f_97735_ + 38, this.f_97736_ - 18, 26, 26, 0, 0, 26, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench1.png"), 26, 52, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(4, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_workbench1", imagebutton_null_workbench1);
		this.m_142416_(imagebutton_null_workbench1);
		imagebutton_null_workbench2 = new ImageButton(this.f_97735_ + 65, this.f_97736_ - 18, 26, 26, 0, 0, 26, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench2.png"), 26, 52, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(5, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_workbench2", imagebutton_null_workbench2);
		this.m_142416_(imagebutton_null_workbench2);
		imagebutton_null_workbench3 = new ImageButton(this.f_97735_ + 92, this.f_97736_ - 18, 26, 26, 0, 0, 26, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench3.png"), 26, 52, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(6, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_workbench3", imagebutton_null_workbench3);
		this.m_142416_(imagebutton_null_workbench3);
		// Last tab: 11 + 4·27 = 119, number 3 + 4 = 7, matching Tab4Procedure's tab and the armors
		// tooltip box.
		imagebutton_null_workbench4 = new ImageButton(this.f_97735_ + 119, this.f_97736_ - 18, 26, 26, 0, 0, 26, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench4.png"), 26, 52, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(7, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_workbench4", imagebutton_null_workbench4);
		this.m_142416_(imagebutton_null_workbench4);
		// List buttons are 44 by 18 with an 18-pixel step over a 44 by 36 atlas. They start at
		// (154, 18) and step 19 down, sending 8 + n for row n.
		imagebutton_null_button = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 18, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button.png"), 44, 36, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(8, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button", imagebutton_null_button);
		this.m_142416_(imagebutton_null_button);
		imagebutton_null_button1 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 37, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button1.png"), 44, 36, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(9, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 9, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button1", imagebutton_null_button1);
		this.m_142416_(imagebutton_null_button1);
		imagebutton_null_button2 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 56, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button2.png"), 44, 36, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(10, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 10, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button2", imagebutton_null_button2);
		this.m_142416_(imagebutton_null_button2);
		imagebutton_null_button3 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 75, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button3.png"), 44, 36, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(11, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 11, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button3", imagebutton_null_button3);
		this.m_142416_(imagebutton_null_button3);
		imagebutton_null_button4 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 94, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button4.png"), 44, 36, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(12, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 12, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button4", imagebutton_null_button4);
		this.m_142416_(imagebutton_null_button4);
		imagebutton_null_button5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 113, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button5.png"), 44, 36, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(13, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 13, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button5", imagebutton_null_button5);
		this.m_142416_(imagebutton_null_button5);
		// Row 6: y 18 + 6·19 = 132, number 8 + 6 = 14, under the highlight shown when
		// ConditionButton6Procedure is true.
		imagebutton_null_button6 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 132, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button6.png"), 44, 36, e -> {
			BTW.PACKET_HANDLER.sendToServer(new GunsWorkbenchGuiButtonMessage(14, x, y, z, textstate));
			GunsWorkbenchGuiButtonMessage.handleButtonAction(entity, 14, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_null_button6", imagebutton_null_button6);
		this.m_142416_(imagebutton_null_button6);
	}
}
