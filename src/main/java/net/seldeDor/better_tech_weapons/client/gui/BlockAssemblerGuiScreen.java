/*
 * Client-side screen for the block assembler menu: it draws layered textures, per-slot count text
 * and several info lines, and adds eleven buttons. It copies the world, block position and player
 * from the menu when it is built. Which overlays and labels appear is decided each frame by static
 * procedure calls that take the player, or the world and the player. Each button click sends a
 * BlockAssemblerGuiButtonMessage carrying a fixed action index (0 to 10), the position and
 * textstate to the server. It also runs handleButtonAction locally with the same arguments. Every
 * button created is also put into the menu's static guistate map, which getWidgets exposes.
 */
package net.seldeDor.better_tech_weapons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModScreens;
import net.seldeDor.better_tech_weapons.network.BlockAssemblerGuiButtonMessage;
import net.seldeDor.better_tech_weapons.procedures.AssemblerCopperCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.AssemblerDiamondCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.AssemblerGoldCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.AssemblerGunpowderCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.AssemblerIronCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.AssemblerRedstoneCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.BlockAssemblerLine0Procedure;
import net.seldeDor.better_tech_weapons.procedures.BlockAssemblerLine1Procedure;
import net.seldeDor.better_tech_weapons.procedures.BlockAssemblerLine2Procedure;
import net.seldeDor.better_tech_weapons.procedures.BlockAssemblerSpecialInfoProcedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton0Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton1Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton2Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton3Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton4Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton5Procedure;
import net.seldeDor.better_tech_weapons.procedures.ConditionButton6Procedure;
import net.seldeDor.better_tech_weapons.procedures.GunsWorkbenchGunsSlide0Procedure;
import net.seldeDor.better_tech_weapons.procedures.Tab0Procedure;
import net.seldeDor.better_tech_weapons.world.inventory.BlockAssemblerGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Implements BetterTechWeaponsModScreens.WidgetScreen only through getWidgets, which hands back
 * the shared guistate map filled in m_7856_.
 */
public class BlockAssemblerGuiScreen extends AbstractContainerScreen<BlockAssemblerGuiMenu> implements BetterTechWeaponsModScreens.WidgetScreen {
    /**
     * Same map object as BlockAssemblerGuiMenu.guistate, and static, so every screen instance and
     * the menu see the same entries; keys written here take the form "button:" plus the field
     * name.
     */
    private final static HashMap<String, Object> guistate = BlockAssemblerGuiMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    /**
     * Static and shared by all instances; the same map is passed by reference in every button
     * message, and nothing in this class adds entries to it.
     */
    private static final HashMap<String, String> textstate = new HashMap<>();
    /**
     * Filled in m_7856_, not in the constructor, so they stay null until that method has run.
     */
    Button button_craft;
    Button button_empty;
    Button button_empty1;
    /**
     * The workbench tab button plus seven list buttons, numbered to match
     * ConditionButton0Procedure to ConditionButton6Procedure in m_7286_.
     */
    ImageButton imagebutton_null_workbench;
    ImageButton imagebutton_null_button;
    ImageButton imagebutton_null_button1;
    ImageButton imagebutton_null_button2;
    ImageButton imagebutton_null_button3;
    ImageButton imagebutton_null_button4;
    ImageButton imagebutton_null_button5;
    ImageButton imagebutton_null_button6;

    /**
     * The world, x, y, z and entity are read once from the menu, so every procedure call and
     * button message from this screen refers to that one block and player.
     */
    public BlockAssemblerGuiScreen(BlockAssemblerGuiMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The 290 value covers the widest texture drawn: gui_part2 starts at offset 198 and is 91
        // wide, ending at 289.
        this.f_97726_ = 290;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        m_280273_(guiGraphics); // render transparent background
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks); // render widgets and slots
        m_280072_(guiGraphics, mouseX, mouseY); // render item tooltips
        // The hover test is strict on all four sides, so with f_97735_ = 100 only mouseX 113 to
        // 135 shows the text. The 12..36 by -16..8 box lies just inside the 26 by 26 workbench tab
        // button at offsets 11 and -18. It is drawn after the item tooltips, so it sits on top of
        // them.
        if (mouseX > f_97735_ + 12 && mouseX < f_97735_ + 36 && mouseY > f_97736_ - 16 && mouseY < f_97736_ + 8)
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.better_tech_weapons.block_assembler_gui.tooltip_blocks"), mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // Resets the tint to opaque white before any blit, so colour state left by earlier drawing
        // cannot tint these textures; blending lets transparent texture pixels show what is under
        // them.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Each blit draws a whole texture, since width and height equal the texture size. Later
        // calls paint over earlier ones, so base panels come first and conditional overlays
        // follow.
        guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part2.png"),
                this.f_97735_ + 198, this.f_97736_ + 9, 0, 0, 91, 150, 91, 150);
        guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part1.png"),
                this.f_97735_ + 4, this.f_97736_ + 9, 0, 0, 150, 150, 150, 150);
        guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/required_items.png"),
                this.f_97735_ + 208, this.f_97736_ + 19, 0, 0, 72, 108, 72, 108);
        guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/text_space.png"),
                this.f_97735_ + 12, this.f_97736_ + 77, 0, 0, 133, 72, 133, 72);
        // The hidden-tab image is always drawn. When Tab0Procedure is true, the 30-high visible
        // version is drawn over the same spot, reaching three pixels lower than the 27-high base.
        guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_hide.png"),
                this.f_97735_ + 11, this.f_97736_ - 18, 0, 0, 26, 27, 26, 27);
        if (Tab0Procedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tab_visible.png"),
                    this.f_97735_ + 11, this.f_97736_ - 18, 0, 0, 26, 30, 26, 30);
        guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/buttons.png"),
                this.f_97735_ + 151, this.f_97736_ + 14, 0, 0, 50, 144, 50, 144);
        // Each 46 by 20 highlight at offset 153 frames the 44 by 18 image button at offset 154,
        // one row lower, with one pixel spare on every side. Rows step by 19 (17, 36, 55 and on to
        // 131), matching the button rows 18, 37 and on to 132.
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
        // Tab0Procedure is checked a second time here, drawing the gui_part1d panel after the
        // button column so it shows only when the tab is active.
        if (Tab0Procedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/gui_part1d.png"),
                    this.f_97735_ + 38, this.f_97736_ + 27, 0, 0, 82, 38, 82, 38);
        guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tech_door_item.png"),
                this.f_97735_ + 16, this.f_97736_ - 13, 0, 0, 16, 16, 16, 16);
        // Both icons depend on the same procedure and sit at x offset 168, which centres a 16-wide
        // icon in the 46-wide highlight starting at 153. Their y offsets, 19 and 38, fall inside
        // the first two highlight rows.
        if (GunsWorkbenchGunsSlide0Procedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/teleport.png"),
                    this.f_97735_ + 168, this.f_97736_ + 19, 0, 0, 16, 16, 16, 16);
        if (GunsWorkbenchGunsSlide0Procedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("better_tech_weapons:textures/screens/tech_door_item.png"),
                    this.f_97735_ + 168, this.f_97736_ + 38, 0, 0, 16, 16, 16, 16);

        // Blending is switched off after the last blit so the state set above does not carry into
        // drawing that runs later in the frame.
        RenderSystem.disableBlend();
    }

    @Override
    public HashMap<String, Object> getWidgets() {
        // Returns the live static map, not a copy, so callers see buttons from the most recent
        // m_7856_ call.
        return guistate;
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is handled here and returns true before super is reached. It calls m_6915_
        // on f_91074_ of f_96541_; every other key falls through to super.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Unlike m_7286_ and m_7856_, these coordinates are not offset by f_97735_ or f_97736_.
        // The six counts stack at x 231 in steps of 18 (25 to 115), inside the required_items
        // texture that starts at offset 208, 19.
        guiGraphics.m_280056_(f_96547_, AssemblerCopperCountProcedure.execute(world, entity), 231, 25, -13553359, false);
        guiGraphics.m_280056_(f_96547_, AssemblerIronCountProcedure.execute(world, entity), 231, 43, -13553359, false);
        guiGraphics.m_280056_(f_96547_, AssemblerGoldCountProcedure.execute(world, entity), 231, 61, -13553359, false);
        guiGraphics.m_280056_(f_96547_, AssemblerDiamondCountProcedure.execute(world, entity), 231, 79, -13553359, false);
        guiGraphics.m_280056_(f_96547_, AssemblerRedstoneCountProcedure.execute(world, entity), 231, 97, -13553359, false);
        guiGraphics.m_280056_(f_96547_, AssemblerGunpowderCountProcedure.execute(world, entity), 231, 115, -13553359, false);
        // The first line uses its own colour value; the other three share one. Rows sit 18 apart
        // from 83 to 137, inside the text_space texture drawn from offset 77.
        guiGraphics.m_280056_(f_96547_, BlockAssemblerLine0Procedure.execute(entity), 17, 83, -13619152, false);
        guiGraphics.m_280056_(f_96547_, BlockAssemblerLine1Procedure.execute(entity), 17, 101, -12829636, false);
        guiGraphics.m_280056_(f_96547_, BlockAssemblerLine2Procedure.execute(entity), 17, 119, -12829636, false);
        guiGraphics.m_280056_(f_96547_, BlockAssemblerSpecialInfoProcedure.execute(entity), 17, 137, -12829636, false);
    }

    @Override
    public void m_7856_() {
        // super runs first so that the offsets used below are set before any button is placed.
        super.m_7856_();
        // The local handleButtonAction call runs the same action index on the client right after
        // the message is sent, so both sides act on index 0.
        button_craft = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.block_assembler_gui.button_craft"), e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(0, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
        }).m_252987_(this.f_97735_ + 219, this.f_97736_ + 131, 51, 20).m_253136_();
        // Each put replaces the previous entry under the same key, so a repeat call to m_7856_
        // leaves only the newest button in the shared map.
        guistate.put("button:button_craft", button_craft);
        // Registering through m_142416_ is what makes the button drawn and clickable; the guistate
        // entry alone does neither.
        this.m_142416_(button_craft);
        // Indices 1 and 2 belong to the two small buttons above the panel, at offsets 211 and 251
        // with y offset -13.
        button_empty = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.block_assembler_gui.button_empty"), e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(1, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
        }).m_252987_(this.f_97735_ + 211, this.f_97736_ - 13, 25, 20).m_253136_();
        guistate.put("button:button_empty", button_empty);
        this.m_142416_(button_empty);
        button_empty1 = Button.m_253074_(Component.m_237115_("gui.better_tech_weapons.block_assembler_gui.button_empty1"), e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(2, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
        }).m_252987_(this.f_97735_ + 251, this.f_97736_ - 13, 25, 20).m_253136_();
        guistate.put("button:button_empty1", button_empty1);
        this.m_142416_(button_empty1);
        // The image atlas is 26 by 52, two 26-high rows; the 26 step picks the second row for the
        // button's alternate state. The button covers the same spot as the tab textures drawn in
        // m_7286_.
        imagebutton_null_workbench = new ImageButton(this.f_97735_ + 11, this.f_97736_ - 18, 26, 26, 0, 0, 26, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_workbench.png"), 26, 52, e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(3, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_null_workbench", imagebutton_null_workbench);
        this.m_142416_(imagebutton_null_workbench);
        // The seven list buttons send indices 4 to 10 in order; the button at y offset 18 plus 19
        // times n sends 4 plus n. Each uses a 44 by 36 atlas holding two 18-high rows.
        imagebutton_null_button = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 18, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button.png"), 44, 36, e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(4, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_null_button", imagebutton_null_button);
        this.m_142416_(imagebutton_null_button);
        imagebutton_null_button1 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 37, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button1.png"), 44, 36, e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(5, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_null_button1", imagebutton_null_button1);
        this.m_142416_(imagebutton_null_button1);
        imagebutton_null_button2 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 56, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button2.png"), 44, 36, e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(6, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_null_button2", imagebutton_null_button2);
        this.m_142416_(imagebutton_null_button2);
        imagebutton_null_button3 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 75, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button3.png"), 44, 36, e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(7, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_null_button3", imagebutton_null_button3);
        this.m_142416_(imagebutton_null_button3);
        imagebutton_null_button4 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 94, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button4.png"), 44, 36, e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(8, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_null_button4", imagebutton_null_button4);
        this.m_142416_(imagebutton_null_button4);
        imagebutton_null_button5 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 113, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button5.png"), 44, 36, e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(9, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 9, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_null_button5", imagebutton_null_button5);
        this.m_142416_(imagebutton_null_button5);
        // The last list button, index 10, pairs with the ConditionButton6Procedure highlight drawn
        // at y offset 131.
        imagebutton_null_button6 = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 132, 44, 18, 0, 0, 18, new ResourceLocation("better_tech_weapons:textures/screens/atlas/imagebutton_null_button6.png"), 44, 36, e -> {
            BTW.PACKET_HANDLER.sendToServer(new BlockAssemblerGuiButtonMessage(10, x, y, z, textstate));
            BlockAssemblerGuiButtonMessage.handleButtonAction(entity, 10, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_null_button6", imagebutton_null_button6);
        this.m_142416_(imagebutton_null_button6);
    }
}
