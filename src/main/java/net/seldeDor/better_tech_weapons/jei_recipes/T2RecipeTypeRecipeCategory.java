/*
 * Describes how JEI shows a T2RecipeTypeRecipe: a 110 by 58 region of the t2_type texture as
 * background, the tech bench item as icon, the literal title "Tech Bench", and six input slots
 * above one output slot. setRecipe reads ingredients 0 to 5 and the output from the recipe, so
 * every recipe shown here needs at least six ingredients.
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

public class T2RecipeTypeRecipeCategory implements IRecipeCategory<T2RecipeTypeRecipe> {

    /**
     * Matches the namespace and path of T2RecipeTypeRecipe.Serializer.ID.
     */
    public final static ResourceLocation UID = new ResourceLocation("better_tech_weapons", "t_2_recipe_type");
    public final static ResourceLocation TEXTURE = new ResourceLocation("better_tech_weapons",
            "textures/screens/t2_type.png");

    private final IDrawable background;
    private final IDrawable icon;

    public T2RecipeTypeRecipeCategory(IGuiHelper helper) {
        // Takes the region starting at u=0, v=0 that is 110 wide and 58 tall from TEXTURE.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 110, 58);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()));
    }

    @Override
    public RecipeType<T2RecipeTypeRecipe> getRecipeType() {
        // JEI pairs this category with the recipes registered under this same RecipeType value.
        return BetterTechWeaponsModJeiPlugin.T2RecipeType_Type;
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
    public void setRecipe(IRecipeLayoutBuilder builder, T2RecipeTypeRecipe recipe, IFocusGroup focuses) {
        // One row of inputs at y=2, with x going 2, 20, 38, 56, 74, 92 in steps of 18; an
        // ingredient list shorter than six makes one of these get calls throw
        // IndexOutOfBoundsException.
        builder.addSlot(RecipeIngredientRole.INPUT, 2, 2).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 20, 2).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 38, 2).addIngredients(recipe.m_7527_().get(2));

        builder.addSlot(RecipeIngredientRole.INPUT, 56, 2).addIngredients(recipe.m_7527_().get(3));
        builder.addSlot(RecipeIngredientRole.INPUT, 74, 2).addIngredients(recipe.m_7527_().get(4));
        builder.addSlot(RecipeIngredientRole.INPUT, 92, 2).addIngredients(recipe.m_7527_().get(5));

        // The output goes at (47, 40) beneath the row, and null is fine because m_8043_ never
        // reads its argument.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 47, 40).addItemStack(recipe.m_8043_(null));
    }
}
