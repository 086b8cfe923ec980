// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Furnace recipe (type "minecraft:smelting"): one ingredient in slot 0 gives the result. */
public class SmeltingRecipe implements Recipe<Container> {
	/**
	 * Unlike vanilla's cooking recipes, this one keeps no group, category, experience or cooking
	 * time.
	 */
	private final ResourceLocation id;
	private final Ingredient ingredient;
	private final ItemStack result;

	public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
		this.id = id;
		this.ingredient = ingredient;
		this.result = result;
	}

	@Override
	public boolean m_5818_(Container container, Level level) {
		ItemStack input = container.m_8020_(0);
		for (ItemStack stack : ingredient.m_43908_())
			if (!input.m_41619_() && stack.m_41720_() == input.m_41720_())
				return true;
		return false;
	}

	@Override
	public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
		return result.m_41777_();
	}

	@Override
	public boolean m_8004_(int width, int height) {
		return true;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess registryAccess) {
		return result;
	}

	@Override
	public NonNullList<Ingredient> m_7527_() {
		NonNullList<Ingredient> list = NonNullList.m_122779_();
		list.add(ingredient);
		return list;
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return RecipeSerializer.f_44091_;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return RecipeType.f_44108_;
	}

	/** Reads {"ingredient": ..., "result": "id"} (or {"item": id, "count": n}). */
	static class Serializer implements RecipeSerializer<SmeltingRecipe> {
		@Override
		public SmeltingRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
			// Vanilla's cooking serializer also reads group, category, experience and cookingtime,
			// and it throws for an unknown result id rather than going on.
			ItemStack result = json.get("result").isJsonObject() ? ShapedRecipe.m_151274_(json.getAsJsonObject("result"))
					: new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("result").getAsString())));
			return new SmeltingRecipe(recipeId, Ingredient.m_43917_(json.get("ingredient")), result);
		}

		@Override
		public SmeltingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buf) {
			return new SmeltingRecipe(recipeId, Ingredient.m_43940_(buf), buf.m_130267_());
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, SmeltingRecipe recipe) {
			recipe.ingredient.m_43923_(buf);
			buf.writeItemStack(recipe.result, false);
		}
	}
}
