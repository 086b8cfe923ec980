/*
 * Connects this mod's eleven custom recipe kinds to the JEI recipe viewer. Each kind appears in
 * three places: a static RecipeType built from a category's UID and its recipe class, a category
 * object added in registerCategories, and a recipe list pulled from the game's recipe manager in
 * registerRecipes. Because the RecipeType and the category share one UID, the recipes and
 * catalysts registered against a RecipeType end up under the matching category. Every kind uses
 * the tech bench block as its catalyst. A new kind needs a field plus a matching line in all three
 * register methods.
 */
package net.seldeDor.better_tech_weapons.init;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.seldeDor.better_tech_weapons.jei_recipes.DesertReaperRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.DesertReaperRecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.FireStormRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.FireStormRecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.HailspikeRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.HailspikeRecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.Mag1RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.Mag1RecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.Mag2RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.Mag2RecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.StunnerRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.StunnerRecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.T1RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T1RecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.T2RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T2RecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.T3RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T3RecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.T4RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T4RecipeTypeRecipeCategory;
import net.seldeDor.better_tech_weapons.jei_recipes.T5RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T5RecipeTypeRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * JEI finds this class through the JeiPlugin annotation and calls the IModPlugin hooks below on
 * it. The class keeps no state beyond the static recipe types.
 */
@JeiPlugin
public class BetterTechWeaponsModJeiPlugin implements IModPlugin {
    /**
     * Each RecipeType pairs the UID of one category with one recipe class. The generic type here
     * must match the list type fetched in registerRecipes and the category that owns the same UID.
     * Being public static, these fields are reachable from other classes without a plugin
     * instance.
     */
    public static RecipeType<FireStormRecipeTypeRecipe> FireStormRecipeType_Type = new RecipeType<>(FireStormRecipeTypeRecipeCategory.UID, FireStormRecipeTypeRecipe.class);
    public static RecipeType<HailspikeRecipeTypeRecipe> HailspikeRecipeType_Type = new RecipeType<>(HailspikeRecipeTypeRecipeCategory.UID, HailspikeRecipeTypeRecipe.class);
    public static RecipeType<StunnerRecipeTypeRecipe> StunnerRecipeType_Type = new RecipeType<>(StunnerRecipeTypeRecipeCategory.UID, StunnerRecipeTypeRecipe.class);
    public static RecipeType<DesertReaperRecipeTypeRecipe> DesertReaperRecipeType_Type = new RecipeType<>(DesertReaperRecipeTypeRecipeCategory.UID, DesertReaperRecipeTypeRecipe.class);
    public static RecipeType<T1RecipeTypeRecipe> T1RecipeType_Type = new RecipeType<>(T1RecipeTypeRecipeCategory.UID, T1RecipeTypeRecipe.class);
    public static RecipeType<T2RecipeTypeRecipe> T2RecipeType_Type = new RecipeType<>(T2RecipeTypeRecipeCategory.UID, T2RecipeTypeRecipe.class);
    public static RecipeType<T3RecipeTypeRecipe> T3RecipeType_Type = new RecipeType<>(T3RecipeTypeRecipeCategory.UID, T3RecipeTypeRecipe.class);
    public static RecipeType<T4RecipeTypeRecipe> T4RecipeType_Type = new RecipeType<>(T4RecipeTypeRecipeCategory.UID, T4RecipeTypeRecipe.class);
    public static RecipeType<T5RecipeTypeRecipe> T5RecipeType_Type = new RecipeType<>(T5RecipeTypeRecipeCategory.UID, T5RecipeTypeRecipe.class);
    public static RecipeType<Mag1RecipeTypeRecipe> Mag1RecipeType_Type = new RecipeType<>(Mag1RecipeTypeRecipeCategory.UID, Mag1RecipeTypeRecipe.class);
    public static RecipeType<Mag2RecipeTypeRecipe> Mag2RecipeType_Type = new RecipeType<>(Mag2RecipeTypeRecipeCategory.UID, Mag2RecipeTypeRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        // The string splits at the colon into the namespace better_tech_weapons and the path
        // jei_plugin. JEI tells this plugin apart from others by this id, so changing it changes
        // how the plugin is identified.
        return new ResourceLocation("better_tech_weapons:jei_plugin");
    }

    /**
     * Each of the eleven recipe kinds gets one category here, and the category's UID is the one
     * baked into the matching RecipeType field above.
     */
    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Each category receives JEI's GUI helper through its constructor. The categories are
        // added in the order of these calls.
        registration.addRecipeCategories(new FireStormRecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new HailspikeRecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new StunnerRecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new DesertReaperRecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new T1RecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new T2RecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new T3RecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new T4RecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new T5RecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new Mag1RecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new Mag2RecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    /**
     * One fetch-and-register pair per RecipeType field. No pair depends on another, so their order
     * only affects the order of the addRecipes calls.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are read on the client side. Objects.requireNonNull checks the field f_91073_ of
        // the object returned by Minecraft.m_91087_(). When that field is null, this method throws
        // NullPointerException instead of carrying on. Otherwise the recipe manager is taken from
        // it through m_7465_().
        RecipeManager recipeManager = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
        // m_44013_ is given the singleton Type of one recipe class and returns a list typed to
        // that class. That list goes straight to addRecipes under the RecipeType built for the
        // same class, so the generic types line up.
        List<FireStormRecipeTypeRecipe> FireStormRecipeTypeRecipes = recipeManager.m_44013_(FireStormRecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(FireStormRecipeType_Type, FireStormRecipeTypeRecipes);
        List<HailspikeRecipeTypeRecipe> HailspikeRecipeTypeRecipes = recipeManager.m_44013_(HailspikeRecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(HailspikeRecipeType_Type, HailspikeRecipeTypeRecipes);
        List<StunnerRecipeTypeRecipe> StunnerRecipeTypeRecipes = recipeManager.m_44013_(StunnerRecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(StunnerRecipeType_Type, StunnerRecipeTypeRecipes);
        List<DesertReaperRecipeTypeRecipe> DesertReaperRecipeTypeRecipes = recipeManager.m_44013_(DesertReaperRecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(DesertReaperRecipeType_Type, DesertReaperRecipeTypeRecipes);
        List<T1RecipeTypeRecipe> T1RecipeTypeRecipes = recipeManager.m_44013_(T1RecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(T1RecipeType_Type, T1RecipeTypeRecipes);
        List<T2RecipeTypeRecipe> T2RecipeTypeRecipes = recipeManager.m_44013_(T2RecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(T2RecipeType_Type, T2RecipeTypeRecipes);
        List<T3RecipeTypeRecipe> T3RecipeTypeRecipes = recipeManager.m_44013_(T3RecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(T3RecipeType_Type, T3RecipeTypeRecipes);
        List<T4RecipeTypeRecipe> T4RecipeTypeRecipes = recipeManager.m_44013_(T4RecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(T4RecipeType_Type, T4RecipeTypeRecipes);
        List<T5RecipeTypeRecipe> T5RecipeTypeRecipes = recipeManager.m_44013_(T5RecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(T5RecipeType_Type, T5RecipeTypeRecipes);
        // The last two pairs follow the same fetch-then-register step. Passing a list under a
        // different field than its own would put those recipes in another kind's category.
        List<Mag1RecipeTypeRecipe> Mag1RecipeTypeRecipes = recipeManager.m_44013_(Mag1RecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(Mag1RecipeType_Type, Mag1RecipeTypeRecipes);
        List<Mag2RecipeTypeRecipe> Mag2RecipeTypeRecipes = recipeManager.m_44013_(Mag2RecipeTypeRecipe.Type.INSTANCE);
        registration.addRecipes(Mag2RecipeType_Type, Mag2RecipeTypeRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Each call builds a fresh ItemStack of one from the item that the tech bench block's
        // m_5456_() returns. As a result, every one of the eleven categories shows the same bench
        // as the station for its recipes.
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), FireStormRecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), HailspikeRecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), StunnerRecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), DesertReaperRecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), T1RecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), T2RecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), T3RecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), T4RecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), T5RecipeType_Type);
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), Mag1RecipeType_Type);
        // A new recipe kind needs a matching catalyst line here as well. Without it, that kind's
        // category is listed with no tech bench attached.
        registration.addRecipeCatalyst(new ItemStack(BetterTechWeaponsModBlocks.TECH_BENCH.get().m_5456_()), Mag2RecipeType_Type);
    }
}
