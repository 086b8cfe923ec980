/*
 * Checks how the tech bench recipes reach JEI and the network. The first test walks every recorded
 * JEI category, points the player's bench state (Tab, Slide, Button tags) at that recipe's item,
 * asks the six count procedures what the bench requires, and expects each of the six input slots
 * to show that material only when its count is not "0", plus an output slot and the tech bench as
 * catalyst. The second test reads the fire storm recipe JSON, adds a seventh ingredient, and
 * checks that parsing keeps six and that writing to a buffer and reading back keeps the same six
 * ingredients, output and id.
 */
package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.jei_recipes.FireStormRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.procedures.CopperCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.DiamondCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.GoldCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.GunpowderCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.IronCountProcedure;
import net.seldeDor.better_tech_weapons.procedures.RedstoneCountProcedure;
import org.junit.jupiter.api.Test;
import standin.jei.JeiRecorder;
import standin.jei.JeiRecorder.SlotRecord;

class JeiTest {
	/**
	 * Index i matches counts[i] and input slot i in both tests.
	 */
	private static final Item[] MATERIALS = {Items.f_151052_, Items.f_42416_, Items.f_42417_, Items.f_42415_, Items.f_42451_, Items.f_42403_};
	/** The tech bench's Tab and Button of each recipe type's item. */
	private static final Map<String, int[]> BENCH = Map.ofEntries(Map.entry("fire_storm", new int[] {0, 0}), Map.entry("hailspike", new int[] {0, 1}), Map.entry("stunner", new int[] {0, 2}),
			Map.entry("desert_reaper", new int[] {0, 3}), Map.entry("t_1", new int[] {1, 0}), Map.entry("t_2", new int[] {1, 1}), Map.entry("t_3", new int[] {1, 2}), Map.entry("t_4", new int[] {1, 3}),
			Map.entry("t_5", new int[] {1, 4}), Map.entry("mag_1", new int[] {2, 0}), Map.entry("mag_2", new int[] {2, 2}));

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Test
	void jeiShowsTheBenchRecipesFromTheirJsonWithTheMaterialsTheBenchAsksFor() {
		JeiRecorder jei = BlockPlay.host.jei;
		CompoundTag data = BlockPlay.host.serverPlayer.getPersistentData();
		// Eleven categories, one for each BENCH entry.
		assertEquals(11, jei.categories.size());
		Item bench = BetterTechWeaponsItems.TECH_BENCH.get();
		for (IRecipeCategory category : jei.categories) {
			String uid = category.getRecipeType().getUid().toString();
			List<Object> recipes = jei.recipes.get(category.getRecipeType());
			// Each category must hold exactly one recipe laid out in seven slots: six inputs then
			// one output.
			assertEquals(1, recipes.size(), uid);
			List<SlotRecord> slots = JeiRecorder.layout(category, recipes.get(0));
			assertEquals(7, slots.size(), uid);
			// Worked example: a uid ending in ":fire_storm_recipe_type" becomes "fire_storm",
			// which maps to tab 0, button 0.
			int[] tabButton = BENCH.get(uid.substring(uid.indexOf(':') + 1).replace("_recipe_type", ""));
			// These tags must be set before the count procedures run, since the procedures take
			// the player and read what its bench has selected.
			data.m_128347_("Tab", tabButton[0]);
			data.m_128347_("Slide", 0);
			data.m_128347_("Button", tabButton[1]);
			String[] counts = {CopperCountProcedure.execute(null, BlockPlay.host.serverPlayer), IronCountProcedure.execute(null, BlockPlay.host.serverPlayer), GoldCountProcedure.execute(null, BlockPlay.host.serverPlayer),
					DiamondCountProcedure.execute(null, BlockPlay.host.serverPlayer), RedstoneCountProcedure.execute(null, BlockPlay.host.serverPlayer), GunpowderCountProcedure.execute(null, BlockPlay.host.serverPlayer)};
			for (int i = 0; i < 6; i++) {
				assertEquals(RecipeIngredientRole.INPUT, slots.get(i).role, uid);
				List<Item> shown = slots.get(i).stacks.stream().map(ItemStack::m_41720_).toList();
				// A count of "0" means the bench asks for none of that material, so the slot must
				// be empty; otherwise it must show that one material.
				assertEquals(counts[i].equals("0") ? List.of() : List.of(MATERIALS[i]), shown, uid + " slot " + i + ", the bench asks for " + counts[i]);
			}
			assertEquals(RecipeIngredientRole.OUTPUT, slots.get(6).role, uid);
			// The tech bench item must appear among the category's catalysts.
			assertTrue(jei.catalysts.get(category.getRecipeType()).stream().anyMatch(s -> s.m_41720_() == bench), uid);
		}
		// Takes the first fire storm recipe from all recorded recipes; orElseThrow fails the test
		// if none was registered.
		Object fireStorm = jei.recipes.values().stream().flatMap(List::stream).filter(r -> r instanceof FireStormRecipeTypeRecipe).findFirst().orElseThrow();
		assertEquals(BTW.MANAGER.getItem("fire_storm"), ((FireStormRecipeTypeRecipe) fireStorm).m_8043_(null).m_41720_());
	}

	@Test
	void aBenchRecipeKeepsSixSlotsFromJsonThroughTheNetwork() throws Exception {
		JsonObject json;
		// Reads the shipped recipe JSON from the classpath, as the game would.
		try (InputStreamReader in = new InputStreamReader(getClass().getResourceAsStream("/data/better_tech_weapons/recipes/fire_storm_recipe.json"), StandardCharsets.UTF_8)) {
			json = JsonParser.parseReader(in).getAsJsonObject();
		}
		JsonObject extra = new JsonObject();
		extra.addProperty("item", "minecraft:diamond");
		// A seventh ingredient is appended to check that the parser stops at six.
		json.getAsJsonArray("ingredients").add(extra);
		ResourceLocation id = new ResourceLocation(BTW.MODID, "fire_storm_recipe");
		FireStormRecipeTypeRecipe recipe = FireStormRecipeTypeRecipe.Serializer.INSTANCE.m_6729_(id, json);
		assertEquals(6, recipe.m_7527_().size(), "a seventh ingredient is dropped");

		// Unpooled buffer for a write-then-read round trip through the serializer.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		FireStormRecipeTypeRecipe.Serializer.INSTANCE.m_6178_(buf, recipe);
		FireStormRecipeTypeRecipe copy = FireStormRecipeTypeRecipe.Serializer.INSTANCE.m_8005_(id, buf);
		assertEquals(6, copy.m_7527_().size());
		assertEquals(MATERIALS[0], copy.m_7527_().get(0).m_43908_()[0].m_41720_());
		assertEquals(MATERIALS[1], copy.m_7527_().get(1).m_43908_()[0].m_41720_());
		// The fire storm needs only the first two materials; slots 2 to 5 come back as empty
		// ingredients, not missing ones.
		for (int i = 2; i < 6; i++)
			assertEquals(0, copy.m_7527_().get(i).m_43908_().length, "the fire storm takes no " + MATERIALS[i]);
		ItemStack output = copy.m_8043_(null);
		assertEquals(BTW.MANAGER.getItem("fire_storm"), output.m_41720_());
		// The id passed to the reader is kept on the copy.
		assertEquals(id, copy.m_6423_());
	}
}
