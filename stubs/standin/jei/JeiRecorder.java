// Stand-in for the host (JEI), written for this project from the mod's callers.
package standin.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * JEI's side of the plug-in calls: one object serves as all three registrations and keeps what the
 * plug-ins registered, so the launcher and tests can read it back. register(plugin) calls the
 * plug-in's register methods in JEI's order: categories, recipes, catalysts.
 */
public class JeiRecorder implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
	public record Drawable(Object ingredient) implements IDrawable {
	}

	public record IngredientInfo(List<?> ingredients, IIngredientType<?> type, List<Component> description) {
	}

	public static final class SlotRecord implements IRecipeSlotBuilder {
		public final RecipeIngredientRole role;
		public final int x;
		public final int y;
		public final List<ItemStack> stacks = new ArrayList<>();

		SlotRecord(RecipeIngredientRole role, int x, int y) {
			this.role = role;
			this.x = x;
			this.y = y;
		}

		@Override
		public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
			stacks.addAll(Arrays.asList(ingredient.m_43908_()));
			return this;
		}

		@Override
		public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
			stacks.add(itemStack);
			return this;
		}
	}

	public final List<IModPlugin> plugins = new ArrayList<>();
	public final List<IRecipeCategory<?>> categories = new ArrayList<>();
	public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
	public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
	public final List<IngredientInfo> ingredientInfo = new ArrayList<>();

	public void register(IModPlugin plugin) {
		plugins.add(plugin);
		plugin.registerCategories(this);
		plugin.registerRecipes(this);
		// Only these three plug-in methods are called, while real JEI also calls others such as
		// registerItemSubtypes and registerGuiHandlers.
		plugin.registerRecipeCatalysts(this);
	}

	/** Lays a recipe out with its category and returns the slots it asked for. */
	public static <T> List<SlotRecord> layout(IRecipeCategory<T> category, T recipe) {
		List<SlotRecord> slots = new ArrayList<>();
		IRecipeLayoutBuilder builder = (role, x, y) -> {
			SlotRecord slot = new SlotRecord(role, x, y);
			slots.add(slot);
			return slot;
		};
		// An empty focus group is passed, whereas JEI passes the focuses the player has selected.
		category.setRecipe(builder, recipe, new IFocusGroup() {
		});
		return slots;
	}

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
		for (IRecipeCategory<?> category : recipeCategories) {
			for (IRecipeCategory<?> known : categories)
				if (known.getRecipeType().getUid().equals(category.getRecipeType().getUid()))
					throw new IllegalArgumentException("Duplicate recipe category: " + category.getRecipeType().getUid());
			categories.add(category);
		}
	}

	@Override
	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	@Override
	public IGuiHelper getGuiHelper() {
		return this;
	}

	@Override
	public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipeList) {
		recipes.computeIfAbsent(recipeType, k -> new ArrayList<>()).addAll(recipeList);
	}

	@Override
	public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> ingredientType, Component... descriptionComponents) {
		ingredientInfo.add(new IngredientInfo(List.copyOf(ingredients), ingredientType, List.of(descriptionComponents)));
	}

	@Override
	public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
		for (RecipeType<?> type : recipeTypes)
			catalysts.computeIfAbsent(type, k -> new ArrayList<>()).add(ingredient);
	}

	@Override
	public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
		// The texture and region are ignored and a drawable with no ingredient is returned, while
		// JEI's drawable draws that region of the texture at the given size.
		return new Drawable(null);
	}

	@Override
	public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
		return new Drawable(ingredient);
	}
}
