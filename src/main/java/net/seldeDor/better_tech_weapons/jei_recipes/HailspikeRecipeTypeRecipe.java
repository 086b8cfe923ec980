/*
 * Defines a recipe read from JSON with an "output" stack and an "ingredients" array, together with
 * its single shared type and its serializer. The serializer builds recipes from JSON and also
 * writes them to and reads them from a FriendlyByteBuf. The write and read methods must keep the
 * same order: the ingredient count, then each ingredient, then the output stack. The recipe keeps
 * the id, output and ingredient list it was built with and returns them through its getters. Its
 * container check returns false in every case, so a container never satisfies one of these
 * recipes.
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

public class HailspikeRecipeTypeRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * Holds exactly six entries when loaded from JSON, or whatever count the network buffer
     * declared when read from the wire.
     */
    private final NonNullList<Ingredient> recipeItems;

    /**
     * Stores the given references without checking them, so a null or short list only fails later,
     * when a reader indexes it.
     */
    public HailspikeRecipeTypeRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    // Never matches a container, on either side
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if (pLevel.m_5776_()) return false;
        
        return false;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    /**
     * Hands back the stored output stack object itself, while m_8043_ returns what m_41777_ yields
     * for it; the container and registry arguments are not read.
     */
    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess registryAccess) {
        return output;
    }

    /**
     * Accepts every width and height, including zero.
     */
    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    /**
     * The registry argument is never read, which is why the callers in this package pass null.
     */
    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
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
     * The private constructor leaves INSTANCE as the only instance; ID has the same path as
     * Serializer.ID and the JEI category UID.
     */
    public static class Type implements RecipeType<HailspikeRecipeTypeRecipe> {
        private Type() { }
        public static final Type INSTANCE = new Type();
        public static final String ID = "hailspike_recipe_type";
    }

    public static class Serializer implements RecipeSerializer<HailspikeRecipeTypeRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("better_tech_weapons", "hailspike_recipe_type");

        @Override
        public HailspikeRecipeTypeRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // The output comes from the "output" member of the recipe JSON.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // The list is fixed at six slots, each first filled with f_43901_ and then
            // overwritten. An "ingredients" array with fewer than six elements makes
            // ingredients.get throw IndexOutOfBoundsException, and any element past the sixth is
            // ignored.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(6, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new HailspikeRecipeTypeRecipe(pRecipeId, output, inputs);
        }

        @Override
        public @Nullable HailspikeRecipeTypeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The leading int sets the list size and matches the count that m_6178_ writes first;
            // the buffer must then hold that many ingredients.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // The output is read after the ingredients because m_6178_ writes it last.
            ItemStack output = buf.m_130267_();
            return new HailspikeRecipeTypeRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, HailspikeRecipeTypeRecipe recipe) {
            // The count goes first so that the reader can size its list; for recipes loaded from
            // JSON it is always 6.
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            // m_8043_ takes null here because this class ignores its registry argument.
            buf.writeItemStack(recipe.m_8043_(null), false);
        }
    }
}
