/*
 * Shows the container screen for GunInventoryMenu. The constructor fixes the panel to the 176×166
 * texture size and derives the inventory label row from it. Each frame draws the background, then
 * the parent's slots and items, then tooltips. m_7286_ draws the texture centered using the panel
 * size, and m_280003_ places the two labels, using the row computed in the constructor.
 */
package net.seldeDor.better_tech_weapons.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.seldeDor.better_tech_weapons.utils.BetterTexts;
import net.seldeDor.better_tech_weapons.world.inventory.GunInventoryMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

// Simple GUI screen.
public class GunInventoryScreen extends AbstractContainerScreen<GunInventoryMenu> {
	private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("better_tech_weapons", "textures/gui/gun_inventory.png");
	private static final float GUI_SCALE = 1.0F;
	private static final int ORIGINAL_TEXTURE_WIDTH = 176; // Original width of the texture
	private static final int ORIGINAL_TEXTURE_HEIGHT = 166; // Original height of the texture

	public GunInventoryScreen(GunInventoryMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		// Set the GUI size
		this.f_97726_ = ORIGINAL_TEXTURE_WIDTH;
		this.f_97727_ = ORIGINAL_TEXTURE_HEIGHT;
		// With a height of 166 this gives 166 - 94 = 72, the y used for the second label in
		// m_280003_.
		this.f_97731_ = this.f_97727_ - 94; // Inventory label position
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order matters: each later call draws over the earlier one, so tooltips must come
		// last to stay on top of slots and items.
		this.m_280273_(guiGraphics); // Render background
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks); // Render container slots and items
		this.m_280072_(guiGraphics, mouseX, mouseY); // Render tooltips
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShader(GameRenderer::m_172817_);
		// Resetting to 1.0 on all four channels keeps a color left by earlier drawing from tinting
		// the background.
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, GUI_TEXTURE);

		// Center the texture on screen
		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;

		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_252880_(x, y, 0);
		// The texture constants serve both as the drawn size and as the texture dimensions, so a
		// differently sized image needs both constants changed together.
		guiGraphics.m_280163_(GUI_TEXTURE, 0, 0, 0, 0, ORIGINAL_TEXTURE_WIDTH, ORIGINAL_TEXTURE_HEIGHT, ORIGINAL_TEXTURE_WIDTH, ORIGINAL_TEXTURE_HEIGHT);
		guiGraphics.m_280168_().m_85849_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The title goes at (8, 6) and the f_169604_ text at (8, f_97731_), which is (8, 72) with
		// the constructor's values. Both strings pass through BetterTexts.colorText with the same
		// color value given to the draw call.
		guiGraphics.m_280430_(this.f_96547_, BetterTexts.colorText(this.f_96539_.getString(), 16777215), 8, 6, 16777215);
		guiGraphics.m_280430_(this.f_96547_, BetterTexts.colorText(this.f_169604_.getString(), 16777215), 8, this.f_97731_, 16777215);
	}

}
