// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
	/** Furnace smelting (SmeltingRecipe); vanilla data is not on the classpath, so only recipes given as data files exist. */
	RecipeType<Recipe<?>> f_44108_ = new RecipeType<>() {
		@Override
		public String toString() {
			return "minecraft:smelting";
		}
	};
}
