/*
 * Shows Mag1 recipes in JEI on a 110 by 58 panel taken from a screen texture, with six input slots
 * in a row along the top and one output slot below. JEI creates it with a GUI helper and reads its
 * type, title, background and icon. JEI then calls setRecipe with a recipe to place that recipe's
 * slots.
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

public class Mag1RecipeTypeRecipeCategory implements IRecipeCategory<Mag1RecipeTypeRecipe> {
    /**
     * Uses the same path as the recipe's Type.ID and Serializer.ID.
     */
    public final static ResourceLocation UID = new ResourceLocation("better_tech_weapons", "mag_1_recipe_type");
    public final static ResourceLocation TEXTURE =  new ResourceLocation("better_tech_weapons",
            "textures/screens/mag1_type.png");

    private final IDrawable background;
    private final IDrawable icon;

    public Mag1RecipeTypeRecipeCategory(IGuiHelper helper) {
        // Takes the 110x58 region at the texture's top-left corner; the slot positions in
        // setRecipe are relative to this panel.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 110, 58);
        // The icon is the item form of the Tech Bench block, looked up when the category is
        // constructed.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()));
    }

    @Override
    public RecipeType<Mag1RecipeTypeRecipe> getRecipeType() {
        return BetterTechWeaponsModJeiPlugin.Mag1RecipeType_Type;
    }

    @Override
    public Component getTitle() {

        // All three categories in this package use this same literal title.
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
    public void setRecipe(IRecipeLayoutBuilder builder, Mag1RecipeTypeRecipe recipe, IFocusGroup focuses) {

        // Input slots are spaced 18 pixels apart, from x=2 to x=92, at y=2, one for each
        // ingredient index 0 to 5. A recipe holding fewer than six ingredients can only arrive
        // through the network reader's count, and it would make get throw here.
        builder.addSlot(RecipeIngredientRole.INPUT, 2, 2).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 20, 2).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 38, 2).addIngredients(recipe.m_7527_().get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 56, 2).addIngredients(recipe.m_7527_().get(3));
        builder.addSlot(RecipeIngredientRole.INPUT, 74, 2).addIngredients(recipe.m_7527_().get(4));
        builder.addSlot(RecipeIngredientRole.INPUT, 92, 2).addIngredients(recipe.m_7527_().get(5));

        // The output slot at (47,40) sits below the input row; null is passed because the recipe
        // ignores the registry argument.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 47, 40).addItemStack(recipe.m_8043_(null));
    }
}
