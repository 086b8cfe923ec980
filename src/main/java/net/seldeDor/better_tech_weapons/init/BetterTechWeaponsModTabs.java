/*
 * Registers one creative-mode tab for the mod through a deferred register and fills it with the
 * mod's items and block items. Creation is lazy: the builder supplier, the icon supplier and the
 * content lambda run only after registration, so every RegistryObject and manager lookup they
 * touch is resolved then, not when the class loads. Items appear in the tab in the order of the
 * calls in the content lambda. A shared list from Tabs comes first, followed by hand-written
 * groups.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.common.Tabs;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields: the deferred register and the handle to the tab it creates.
 */
public class BetterTechWeaponsModTabs {
	/**
	 * Deferred register for creative tabs under the better_tech_weapons namespace. It has no
	 * effect until it is registered on the mod event bus, so the tab below exists only once that
	 * is done.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "better_tech_weapons");
	/**
	 * The tab's registry name is better_tech_weapons. Its title uses the translation key
	 * item_group.better_tech_weapons.better_tech_weapons. The icon supplier builds a new ItemStack
	 * of the manager's fire_storm item whenever it is called, which keeps that lookup out of
	 * static initialisation.
	 */
	public static final RegistryObject<CreativeModeTab> BETTER_TECH_WEAPONS = REGISTRY.register("better_tech_weapons",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.better_tech_weapons.better_tech_weapons")).m_257737_(
							() -> new ItemStack(BTW.MANAGER.getItem("fire_storm"))).m_257501_(
							(parameters, tabData) -> {
										
										// Entries from the shared Tabs.BETTER_TECH_WEAPONS
										// collection are added first, in that collection's
										// iteration order, so they precede every hand-listed entry
										// below.
										Tabs.BETTER_TECH_WEAPONS.forEach(tabData::m_246326_);
								
										// Each RegistryObject is resolved with get() here, at
										// content-building time. RegistryObject.get() fails if
										// called before registration has finished, which is why
										// these lookups sit inside the lambda and not in a static
										// field.
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.GRANADE.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.INCENDIARY_GRANADE.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.LOCKDOWN_GRANADE.get());
										
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.T_1.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.T_2.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.T_3.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.T_4.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.T_5.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.BATTERY.get());
										
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.UPGRADE_MODULE.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.DAMAGE_MODULE.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.HEALTH_MODULE.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.REPAIR_KIT.get());
										
										// These magazines, like the food cans further down, are
										// looked up from BTW.MANAGER by string name rather than
										// through a RegistryObject. The names must therefore match
										// the manager's registrations exactly.
										tabData.m_246326_(BTW.MANAGER.getItem("fire_storm_magazine"));
										tabData.m_246326_(BTW.MANAGER.getItem("stunner_magazine"));
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.RAILGUN_AMMO_BOX.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.HEAVY_AMMO_BOX.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.SHOTGUN_AMMO_BOX.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.ROCKET_BOX.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.BOX_OF_ENERGY_CELLS.get());
										
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.DOCUMENT.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.GECKO_CALL_WHISTLE.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.DUMMY_ITEM.get());
										
										// Blocks are cast to Block and turned into their item form
										// with m_5456_ before being handed to the tab. The
										// teleport block sits here among the items rather than
										// with the block section further down.
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.TELEPORT.get()).m_5456_());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.TECH_DOOR_ITEM.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.SHADOW_VIPER_ITEM.get());
										
										tabData.m_246326_(BTW.MANAGER.getItem("black_truffle"));
										tabData.m_246326_(BTW.MANAGER.getItem("empty_can"));
										tabData.m_246326_(BTW.MANAGER.getItem("beef_can"));
										tabData.m_246326_(BTW.MANAGER.getItem("pork_can"));
										tabData.m_246326_(BTW.MANAGER.getItem("mutton_can"));
										tabData.m_246326_(BTW.MANAGER.getItem("chicken_can"));
										tabData.m_246326_(BTW.MANAGER.getItem("golden_apple_can")); 
										
										// Standalone armor pieces come before the energetic set,
										// which follows in helmet, chestplate, leggings, boots
										// order.
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.BULLETPROOF_VEST_CHESTPLATE.get()); 
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.NIGHT_VISION_GLASSES_HELMET.get());
										
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.ENERGETIC_ARMOR_HELMET.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.ENERGETIC_ARMOR_CHESTPLATE.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.ENERGETIC_ARMOR_LEGGINGS.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.ENERGETIC_ARMOR_BOOTS.get());
										
										// Spawn eggs form one run, one per mob, just before the
										// block section starts.
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.SIMPLE_SOLDIER_SPAWN_EGG.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.COMMANDER_SPAWN_EGG.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.AMMUNITION_RESUPPLIER_SPAWN_EGG.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.ANTI_AIRCRAFT_TURRET_SPAWN_EGG.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.ROBOTIC_ILLAGER_SPAWN_EGG.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.ROBOTIC_RAIKER_SPAWN_EGG.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.BOMBER_SPAWN_EGG.get());										
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.GECKO_SPAWN_EGG.get());
										tabData.m_246326_((ItemLike) BetterTechWeaponsItems.UGANDA_KNUCKLES_SPAWN_EGG.get());
										
										// From here to the end every entry is a block converted to
										// its item. Workstations come first, then the building
										// blocks.
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.TECH_BENCH.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.UPGRADE_BENCH.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.BLOCK_ASSEMBLER.get()).m_5456_());
										
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.IMPROVED_STONE_BRICKS.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.IMPROVED_STONE_BRICK_STAIRS.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.IMPROVED_STONE_BRICK_SLAB.get()).m_5456_());
										
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.IMPROVED_SMOOTH_STONE.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.IMPROVED_GLASS.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.IMPROVED_GRAVEL.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.GRATE.get()).m_5456_());
										
										// Each decorative material is listed as base, stairs,
										// slab, so the three variants of a material sit next to
										// each other in the tab.
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.ASTROPLATE.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.ASTROPLATE_STAIRS.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.ASTROPLATE_SLAB.get()).m_5456_());
										
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.CRACKED_ASTROPLATE.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.CRACKED_ASTROPLATE_STAIRS.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.CRACKED_ASTROPLATE_SLAB.get()).m_5456_());
										
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.QUANTUM_PLATING.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.QUANTUM_PLATING_STAIRS.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.QUANTUM_PLATING_SLAB.get()).m_5456_());
										
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.VENTING_PANEL.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.VENTING_PANEL_STAIRS.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.VENTING_PANEL_SLAB.get()).m_5456_());
										
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.CHISELED_PANEL.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.CHISELED_PANEL_STAIRS.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.CHISELED_PANEL_SLAB.get()).m_5456_());
										
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.CIRCUIT_COLUMN.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.CIRCUIT_TRIM.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.GLASS_PLATE.get()).m_5456_());
										
										// Container-style blocks follow the decorative sets.
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.BOX.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.ENCRYPTED_CHEST.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.ENCRYPTED_FURNACE.get()).m_5456_());
										
										// The pipe and its crank variant are kept adjacent.
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.PIPE.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.PIPE_WITH_CRANK.get()).m_5456_());
										
										// Light blocks are the final entries, so they appear at
										// the end of the tab.
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.LIGHT.get()).m_5456_());
										tabData.m_246326_(((Block) BetterTechWeaponsModBlocks.ROBOTIC_LIGHT.get()).m_5456_());
										
									})
					.m_257652_());
}
