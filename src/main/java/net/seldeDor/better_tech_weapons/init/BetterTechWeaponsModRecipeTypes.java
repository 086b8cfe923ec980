/*
 * Registers the recipe serializers behind the custom workbench recipe types while the mod is being
 * constructed. The handler defers its work to the main thread, attaches the serializer register to
 * the mod event bus and adds eleven entries. Each supplier hands back a singleton
 * Serializer.INSTANCE, and each registry name becomes the id that a recipe JSON's type field names
 * to select that serializer.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.jei_recipes.DesertReaperRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.FireStormRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.HailspikeRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.Mag1RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.Mag2RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.StunnerRecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T1RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T2RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T3RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T4RecipeTypeRecipe;
import net.seldeDor.better_tech_weapons.jei_recipes.T5RecipeTypeRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "better_tech_weapons", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BetterTechWeaponsModRecipeTypes {
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "better_tech_weapons");
	@SubscribeEvent
	public static void register(FMLConstructModEvent event) {
		// The bus is taken from the loading context at event time, since the register has to join
		// this mod's own bus to receive registry events.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// enqueueWork runs the lambda later on the main thread instead of immediately inside the
		// parallel construct phase.
		event.enqueueWork(() -> {
			SERIALIZERS.register(bus);
			// The supplier returns a shared static instance rather than building a new one.
			// Renaming a key such as fire_storm_recipe_type changes the id that recipe JSON files
			// must use to reach this serializer.
			SERIALIZERS.register("fire_storm_recipe_type", () -> FireStormRecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("hailspike_recipe_type", () -> HailspikeRecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("stunner_recipe_type", () -> StunnerRecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("desert_reaper_recipe_type", () -> DesertReaperRecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("t_1_recipe_type", () -> T1RecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("t_2_recipe_type", () -> T2RecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("t_3_recipe_type", () -> T3RecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("t_4_recipe_type", () -> T4RecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("t_5_recipe_type", () -> T5RecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("mag_1_recipe_type", () -> Mag1RecipeTypeRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("mag_2_recipe_type", () -> Mag2RecipeTypeRecipe.Serializer.INSTANCE);
		});
	}
}
