/*
 * Adds an information page in JEI for a fixed set of the mod's items, all sharing one text
 * component. JEI discovers the class through its plugin annotation, identifies it by the UID
 * returned below, and calls registerRecipes, which attaches the same description to each listed
 * stack.
 */
package net.seldeDor.better_tech_weapons.init;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.seldeDor.better_tech_weapons.BTW;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

@JeiPlugin
public class BetterTechWeaponsModJeiInformation implements IModPlugin {
	@Override
	public ResourceLocation getPluginUid() {
		// The UID only has to differ from other JEI plugins' UIDs; the string is split into
		// namespace and path at the colon.
		return new ResourceLocation("better_tech_weapons:information");
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// Most stacks come from registry holders, but the stunner magazine is fetched by its
		// string name through BTW.MANAGER. The single-element Component array is the one
		// description shown for every stack in the list.
		registration.addIngredientInfo(List.of(new ItemStack[] { new ItemStack(BetterTechWeaponsItems.BATTERY.get()),
				new ItemStack(BetterTechWeaponsItems.RAILGUN_AMMO_BOX.get()),
				new ItemStack(BetterTechWeaponsItems.HEAVY_AMMO_BOX.get()),
				new ItemStack(BetterTechWeaponsItems.DAMAGE_MODULE.get()),
				new ItemStack(BetterTechWeaponsItems.HEALTH_MODULE.get()),
				new ItemStack(BetterTechWeaponsItems.UPGRADE_MODULE.get()),
				new ItemStack(BetterTechWeaponsItems.REPAIR_KIT.get()),
				new ItemStack(BetterTechWeaponsItems.BULLETPROOF_VEST_CHESTPLATE.get()),
				new ItemStack(BetterTechWeaponsItems.SHOTGUN_AMMO_BOX.get()),
				new ItemStack(BetterTechWeaponsItems.ROCKET_BOX.get()),
				new ItemStack(BTW.MANAGER.getItem("stunner_magazine")),
				new ItemStack(BetterTechWeaponsItems.ENERGETIC_ARMOR_HELMET.get()),
				new ItemStack(BetterTechWeaponsItems.ENERGETIC_ARMOR_CHESTPLATE.get()),
				new ItemStack(BetterTechWeaponsItems.ENERGETIC_ARMOR_LEGGINGS.get()),
				new ItemStack(BetterTechWeaponsItems.ENERGETIC_ARMOR_BOOTS.get()),
				new ItemStack(BetterTechWeaponsItems.BOX_OF_ENERGY_CELLS.get()),
				new ItemStack(BetterTechWeaponsItems.NIGHT_VISION_GLASSES_HELMET.get()) }),
				VanillaTypes.ITEM_STACK,
				new Component[] { Component.m_237115_("jei.better_tech_weapons.generic_recipe_for_tech_bench") });
	}
}
