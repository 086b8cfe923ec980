/*
 * Shows a six-input, one-output recipe as a JEI category titled "Tech Bench". The constructor
 * builds the background region and the tech-bench icon once. setRecipe puts each ingredient and
 * the output onto that background. Input slots read indexes 0 to 5 of the ingredient list, so a
 * shown recipe needs at least six ingredients.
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

public class T4RecipeTypeRecipeCategory implements IRecipeCategory<T4RecipeTypeRecipe> {
    /**
     * Matches the namespace and path of T4RecipeTypeRecipe.Serializer.ID.
     */
    public final static ResourceLocation UID = new ResourceLocation("better_tech_weapons", "t_4_recipe_type");
    public final static ResourceLocation TEXTURE =
            new ResourceLocation("better_tech_weapons", "textures/screens/t4_type.png");

    private final IDrawable background;
    private final IDrawable icon;

    public T4RecipeTypeRecipeCategory(IGuiHelper helper) {
        // Takes a 110-by-58-pixel region starting at x=0, y=0 of TEXTURE; the slot positions in
        // setRecipe are offsets from its top-left corner.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 110, 58);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()));
    }

    @Override
    public RecipeType<T4RecipeTypeRecipe> getRecipeType() {
        return BetterTechWeaponsModJeiPlugin.T4RecipeType_Type;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Tech Bench");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, T4RecipeTypeRecipe recipe, IFocusGroup focuses) {
        // The inputs form a row at y=2, with x going 2, 20, 38, 56, 74, 92 in steps of 18. The
        // last 16-pixel item ends at 108, within the 110-pixel width.
        builder.addSlot(RecipeIngredientRole.INPUT, 2, 2)
                .addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 20, 2)
                .addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 38, 2)
                .addIngredients(recipe.m_7527_().get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 56, 2)
                .addIngredients(recipe.m_7527_().get(3));
        builder.addSlot(RecipeIngredientRole.INPUT, 74, 2)
                .addIngredients(recipe.m_7527_().get(4));
        builder.addSlot(RecipeIngredientRole.INPUT, 92, 2)
                .addIngredients(recipe.m_7527_().get(5));

        // x=47 centres a 16-pixel item across the 110-pixel background, since (110 - 16) / 2 = 47.
        // The null argument is ignored by this recipe's m_8043_.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 47, 40)
                .addItemStack(recipe.m_8043_(null));
    }
}
