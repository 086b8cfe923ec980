// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeSerializer<T extends Recipe<?>> {
	/**
	 * Only smelting is registered here, while vanilla registers a serializer for every recipe
	 * type, crafting included.
	 */
	RecipeSerializer<SmeltingRecipe> f_44091_ = register("smelting", new SmeltingRecipe.Serializer());

	T m_6729_(ResourceLocation recipeId, JsonObject json);

	@Nullable
	T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buf);

	void m_6178_(FriendlyByteBuf buf, T recipe);

	private static <S extends RecipeSerializer<?>> S register(String id, S serializer) {
		ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("minecraft", id), serializer);
		return serializer;
	}
}
