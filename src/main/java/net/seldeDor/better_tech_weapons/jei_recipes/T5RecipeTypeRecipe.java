/*
 * Holds one recipe made of a list of ingredients and one output stack, and converts it to and from
 * JSON and network bytes. The nested Serializer turns a JSON object into six ingredients and an
 * output before calling the constructor. Across the network it writes the ingredient count, the
 * ingredients, then the output, and reads them back in the same sequence. Type and Serializer are
 * single shared INSTANCE objects returned by every recipe of this class, and the fields are fixed
 * after construction.
 */
package net.seldeDor.better_tech_weapons.jei_recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class T5RecipeTypeRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * Ingredients in slot order; the JSON path always makes six, while the network path makes as
     * many as the count it reads.
     */
    private final NonNullList<Ingredient> recipeItems;

    public T5RecipeTypeRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if(pLevel.m_5776_()) {
            return false;
        }
        return false;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    /**
     * Gives out the output field itself, so edits through the returned reference change the
     * recipe's stored output.
     */
    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess access) {
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    /**
     * Returns output.m_41777_() and leaves access unread, so callers in this package may pass
     * null.
     */
    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    /**
     * The private constructor keeps INSTANCE as the sole Type object, and m_6671_ returns it for
     * every recipe.
     */
    public static class Type implements RecipeType<T5RecipeTypeRecipe> {
        private Type() { }
        public static final Type INSTANCE = new Type();
        public static final String ID = "t_5_recipe_type";
    }


    public static class Serializer implements RecipeSerializer<T5RecipeTypeRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("better_tech_weapons", "t_5_recipe_type");

        @Override
        public T5RecipeTypeRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // Each of the six Ingredient.f_43901_ placeholders is replaced from array positions 0
            // to 5. Fewer than six elements in "ingredients" makes JsonArray.get throw
            // IndexOutOfBoundsException, and extra elements beyond index 5 are never read.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(6, Ingredient.f_43901_);

            for(int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }
            return new T5RecipeTypeRecipe(pRecipeId, output, inputs);

        }

        @Nullable
        @Override
        public T5RecipeTypeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The size is the int m_6178_ writes first, so this method must keep reading count,
            // ingredients, then output in the writer's order.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for(int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }
            ItemStack output = buf.m_130267_();
            return new T5RecipeTypeRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, T5RecipeTypeRecipe recipe) {
            // Writing the count first lets the reader size its list; the output comes after the
            // last ingredient.
            buf.writeInt(recipe.m_7527_().size());
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            // Null is fine here because this class's m_8043_ does not read its argument.
            buf.writeItemStack(recipe.m_8043_(null), false);
        }
    }
}
