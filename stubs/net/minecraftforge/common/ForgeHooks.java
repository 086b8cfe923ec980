// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.common;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgeHooks {
	/** Vanilla furnace fuels by item id, in ticks. */
	private static final Map<String, Integer> FUELS = Map.ofEntries(
			Map.entry("minecraft:lava_bucket", 20000), Map.entry("minecraft:coal_block", 16000),
			Map.entry("minecraft:dried_kelp_block", 4001), Map.entry("minecraft:blaze_rod", 2400),
			Map.entry("minecraft:coal", 1600), Map.entry("minecraft:charcoal", 1600),
			Map.entry("minecraft:oak_planks", 300), Map.entry("minecraft:oak_log", 300),
			Map.entry("minecraft:crafting_table", 300), Map.entry("minecraft:bookshelf", 300),
			Map.entry("minecraft:chest", 300), Map.entry("minecraft:bow", 300),
			Map.entry("minecraft:wooden_sword", 200), Map.entry("minecraft:wooden_pickaxe", 200),
			Map.entry("minecraft:wooden_axe", 200), Map.entry("minecraft:wooden_shovel", 200),
			Map.entry("minecraft:stick", 100), Map.entry("minecraft:bamboo", 50));

	/**
	 * Forge also asks the item and posts a fuel event; this stub ignores recipeType and knows only
	 * the table above, so unknown items give 0.
	 */
	public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
		if (stack.m_41619_())
			return 0;
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return id == null ? 0 : FUELS.getOrDefault(id.toString(), 0);
	}
}
