/*
 * Defines a recipe that holds an id, an output stack and an ingredient list, along with its own
 * Type and Serializer singletons, which m_6671_ and m_7707_ return. The Serializer builds recipes
 * from JSON by taking the first six entries of the "ingredients" array. It moves recipes over the
 * network by writing the ingredient count, each ingredient and then the output, and it reads them
 * back in that same order. StunnerRecipeTypeRecipeCategory lays out these ingredients and this
 * output for display and reads indices 0 to 5, so every recipe it shows needs at least six
 * ingredients.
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

public class StunnerRecipeTypeRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * Stored as passed in: the JSON path always fills it with exactly six entries, while the
     * network path uses whatever count it reads from the buffer.
     */
    private final NonNullList<Ingredient> recipeItems;


    public StunnerRecipeTypeRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
    this.id = id;
    this.output = output;
    this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        if(level.m_5776_()) {
            return false;
        }
        return false;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Returns the stored list object itself, so any change made through it changes this
        // recipe.
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Returns the output field as it is, whereas m_8043_ first passes it through m_41777_.
        return output;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts every width and height, zero included.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess tegistryAccess) {
        // The registry argument is never read, which is why the serializer and the JEI category
        // can pass null.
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

    public static class Type implements RecipeType<StunnerRecipeTypeRecipe> {

        private Type(){}

        public static final Type INSTANCE = new Type();
        /**
         * Uses the same path as Serializer.ID and StunnerRecipeTypeRecipeCategory.UID.
         */
        public static final String ID = "stunner_recipe_type";
    }

    public static class Serializer implements RecipeSerializer<StunnerRecipeTypeRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("better_tech_weapons", "stunner_recipe_type");

        @Override
        public StunnerRecipeTypeRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            // The "output" member must be a JSON object, and ShapedRecipe.m_151274_ turns it into
            // the result stack.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(serializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(serializedRecipe, "ingredients");

            // The size is fixed at six, and each slot holds Ingredient.f_43901_ until the loop
            // below overwrites it.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(6, Ingredient.f_43901_);

            // Only indices 0 to 5 are read, so an eight-entry array loses its last two entries,
            // and a four-entry array makes ingredients.get(4) throw IndexOutOfBoundsException.
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new StunnerRecipeTypeRecipe(recipeId, output, inputs);
        }

        @Override
        @Nullable
        public StunnerRecipeTypeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The leading int is the count that m_6178_ writes, and the list is sized to it rather
            // than to six, so a recipe sent with four ingredients arrives with four.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // The output is read after every ingredient because m_6178_ writes it last; changing
            // the order on either side misaligns the stream.
            ItemStack output = buf.m_130267_();
            return new StunnerRecipeTypeRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, StunnerRecipeTypeRecipe recipe) {
            // The wire layout is an int count, then each ingredient in list order, then the output
            // stack.
            buf.writeInt(recipe.m_7527_().size());

            for(Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(null), false);
        }
    }
}
