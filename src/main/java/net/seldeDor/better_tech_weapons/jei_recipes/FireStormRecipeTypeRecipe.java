/*
 * Holds a data-driven recipe made of an id, an ingredient list and one result stack, and tags it
 * with the singleton Type and Serializer nested below. The Serializer builds instances from JSON
 * with exactly six ingredients. It mirrors them over the network by writing a count, each
 * ingredient and then the result, and reads them back in that same order.
 * FireStormRecipeTypeRecipeCategory reads the six ingredients by index, and the result stack, to
 * build its display.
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

public class FireStormRecipeTypeRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    /**
     * Both result methods use this stack: m_5874_ returns this very instance, whereas m_8043_
     * returns output.m_41777_().
     */
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;

    public FireStormRecipeTypeRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if (pLevel.m_5776_()) return false;
        return false;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess access) {
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Both dimensions are ignored, so every grid size passes this check.
        return true;
    }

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

    public static class Type implements RecipeType<FireStormRecipeTypeRecipe> {
        private Type() {
        }

        /**
         * m_6671_ hands this one shared instance to every recipe of this class.
         */
        public static final Type INSTANCE = new Type();
        public static final String ID = "fire_storm_recipe_type";
    }

    public static class Serializer implements RecipeSerializer<FireStormRecipeTypeRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("better_tech_weapons", "fire_storm_recipe_type");

        @Override
        public FireStormRecipeTypeRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // Reads the "output" object and the "ingredients" array, then fills a six-entry list
            // that starts as Ingredient.f_43901_ in every slot and replaces entry i from the
            // array. Any entries beyond six are ignored. An array shorter than six makes
            // JsonArray.get throw IndexOutOfBoundsException.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(6, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }
            return new FireStormRecipeTypeRecipe(pRecipeId, output, inputs);
        }

        @Override
        public @Nullable FireStormRecipeTypeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The length is the leading int written by m_6178_, so here it is not fixed at six.
            // The ingredients are read before the stack to match the write order.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }
            ItemStack output = buf.m_130267_();
            return new FireStormRecipeTypeRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, FireStormRecipeTypeRecipe recipe) {
            buf.writeInt(recipe.m_7527_().size());
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            // null is accepted because m_8043_ never uses its argument. Writing the stack last
            // lets the reader take it after the counted ingredients.
            buf.writeItemStack(recipe.m_8043_(null), false);
        }
    }
}
