package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.jei_recipes.FireStormRecipeTypeRecipe;
import org.junit.jupiter.api.Test;
import standin.jei.JeiRecorder;
import standin.jei.JeiRecorder.SlotRecord;

class JeiTest {
	private static final Item[] MATERIALS = {Items.f_151052_, Items.f_42416_, Items.f_42417_, Items.f_42415_, Items.f_42451_, Items.f_42403_};

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Test
	void jeiShowsTheBenchRecipesFromTheirJsonWithSixMaterialSlots() {
		JeiRecorder jei = BlockPlay.host.jei;
		assertEquals(11, jei.categories.size());
		Item bench = BetterTechWeaponsItems.TECH_BENCH.get();
		for (IRecipeCategory category : jei.categories) {
			String uid = category.getRecipeType().getUid().toString();
			List<Object> recipes = jei.recipes.get(category.getRecipeType());
			assertEquals(1, recipes.size(), uid);
			List<SlotRecord> slots = JeiRecorder.layout(category, recipes.get(0));
			assertEquals(7, slots.size(), uid);
			for (int i = 0; i < 6; i++) {
				assertEquals(RecipeIngredientRole.INPUT, slots.get(i).role, uid);
				assertEquals(MATERIALS[i], slots.get(i).stacks.get(0).m_41720_(), uid + " slot " + i);
			}
			assertEquals(RecipeIngredientRole.OUTPUT, slots.get(6).role, uid);
			assertTrue(jei.catalysts.get(category.getRecipeType()).stream().anyMatch(s -> s.m_41720_() == bench), uid);
		}
		Object fireStorm = jei.recipes.values().stream().flatMap(List::stream).filter(r -> r instanceof FireStormRecipeTypeRecipe).findFirst().orElseThrow();
		assertEquals(BTW.MANAGER.getItem("fire_storm"), ((FireStormRecipeTypeRecipe) fireStorm).m_8043_(null).m_41720_());
	}

	@Test
	void aBenchRecipeKeepsSixSlotsFromJsonThroughTheNetwork() throws Exception {
		JsonObject json;
		try (InputStreamReader in = new InputStreamReader(getClass().getResourceAsStream("/data/better_tech_weapons/recipes/fire_storm_recipe.json"), StandardCharsets.UTF_8)) {
			json = JsonParser.parseReader(in).getAsJsonObject();
		}
		JsonObject extra = new JsonObject();
		extra.addProperty("item", "minecraft:diamond");
		json.getAsJsonArray("ingredients").add(extra);
		ResourceLocation id = new ResourceLocation(BTW.MODID, "fire_storm_recipe");
		FireStormRecipeTypeRecipe recipe = FireStormRecipeTypeRecipe.Serializer.INSTANCE.m_6729_(id, json);
		assertEquals(6, recipe.m_7527_().size(), "a seventh ingredient is dropped");

		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		FireStormRecipeTypeRecipe.Serializer.INSTANCE.m_6178_(buf, recipe);
		FireStormRecipeTypeRecipe copy = FireStormRecipeTypeRecipe.Serializer.INSTANCE.m_8005_(id, buf);
		assertEquals(6, copy.m_7527_().size());
		for (int i = 0; i < 6; i++)
			assertEquals(MATERIALS[i], copy.m_7527_().get(i).m_43908_()[0].m_41720_(), "slot " + i);
		ItemStack output = copy.m_8043_(null);
		assertEquals(BTW.MANAGER.getItem("fire_storm"), output.m_41720_());
		assertEquals(id, copy.m_6423_());
	}
}
