/*
 * Describes how recipes of the desert reaper type are shown in JEI, under the title "Tech Bench"
 * with the tech bench item as icon. The constructor prepares the background and icon drawables
 * once, and the getters return those same objects. setRecipe places six input slots in a row and
 * the result stack below them. UID uses the same namespace and path as the recipe serializer's ID.
 */
package net.seldeDor.better_tech_weapons.jei_recipes;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModJeiPlugin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class DesertReaperRecipeTypeRecipeCategory implements IRecipeCategory<DesertReaperRecipeTypeRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("better_tech_weapons", "desert_reaper_recipe_type");
    public static final ResourceLocation TEXTURE = new ResourceLocation("better_tech_weapons", "textures/screens/desert_reaper_type.png");
    private final IDrawable background;
    private final IDrawable icon;

    public DesertReaperRecipeTypeRecipeCategory(IGuiHelper helper) {
        // The backdrop is the 110 by 58 region cut from the top-left of TEXTURE. Its width matches
        // the slot row: six slots spaced 18 apart start at x 2, so the last one sits at 92, and 92
        // + 18 = 110.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 110, 58);
        // The icon is a stack of the item that m_5456_ returns for the TECH_BENCH block.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()));
    }

    @Override
    public RecipeType<DesertReaperRecipeTypeRecipe> getRecipeType() {
        // The recipe type object lives on the plugin class, which lets the plugin and this
        // category refer to one shared value.
        return BetterTechWeaponsModJeiPlugin.DesertReaperRecipeType_Type;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Tech Bench");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DesertReaperRecipeTypeRecipe recipe, IFocusGroup focuses) {
        // Ingredients 0 to 5 go left to right at x = 2 + 18 * i on row y 2. The recipe must
        // therefore carry at least six ingredients, or get throws IndexOutOfBoundsException;
        // recipes read from JSON always have exactly six.
        builder.addSlot(RecipeIngredientRole.INPUT, 2, 2).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 20, 2).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 38, 2).addIngredients(recipe.m_7527_().get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 56, 2).addIngredients(recipe.m_7527_().get(3));
        builder.addSlot(RecipeIngredientRole.INPUT, 74, 2).addIngredients(recipe.m_7527_().get(4));
        builder.addSlot(RecipeIngredientRole.INPUT, 92, 2).addIngredients(recipe.m_7527_().get(5));

        // The result sits below the row at 47, 40. m_8043_ ignores its argument, so null is
        // accepted here.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 47, 40).addItemStack(recipe.m_8043_(null));
    }
}
