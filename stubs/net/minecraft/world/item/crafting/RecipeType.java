// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
	/** Furnace smelting; no recipe of this type is on the classpath (vanilla data is not), so lookups find none. */
	RecipeType<Recipe<?>> f_44108_ = new RecipeType<>() {
		@Override
		public String toString() {
			return "minecraft:smelting";
		}
	};
}
