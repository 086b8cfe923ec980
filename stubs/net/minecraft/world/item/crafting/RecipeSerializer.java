// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
	T m_6729_(ResourceLocation recipeId, JsonObject json);

	@Nullable
	T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buf);

	void m_6178_(FriendlyByteBuf buf, T recipe);
}
