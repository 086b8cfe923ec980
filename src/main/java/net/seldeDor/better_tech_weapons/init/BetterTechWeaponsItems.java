/*
 * Declares every item of the better_tech_weapons namespace through one Forge DeferredRegister, so
 * nothing is built while this class loads, only a name and a supplier per entry. Most entries are
 * plain items whose constructors take no arguments and so carry their own settings. Block items
 * are keyed from the matching block's id; most go through the private block helper, and a few are
 * built as custom display items. Spawn eggs hand the entity entries over as suppliers, so the
 * blocks and entities must be registered before any supplier here runs.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.block.display.BlockAssemblerDisplayItem;
import net.seldeDor.better_tech_weapons.block.display.CircuitTrimEDisplayItem;
import net.seldeDor.better_tech_weapons.block.display.IncubatorEDisplayItem;
import net.seldeDor.better_tech_weapons.block.display.RoboticConsoleEDisplayItem;
import net.seldeDor.better_tech_weapons.block.display.RoboticLightEDisplayItem;
import net.seldeDor.better_tech_weapons.block.display.TechBenchDisplayItem;
import net.seldeDor.better_tech_weapons.block.display.TeleportPartDisplayItem;
import net.seldeDor.better_tech_weapons.block.display.UpgradeBenchDisplayItem;
import net.seldeDor.better_tech_weapons.item.AdvancedGoldIngotItem;
import net.seldeDor.better_tech_weapons.item.AdvancedIronIngotItem;
import net.seldeDor.better_tech_weapons.item.AdvancedNetheriteIngotItem;
import net.seldeDor.better_tech_weapons.item.BatteryItem;
import net.seldeDor.better_tech_weapons.item.BoxOfCryoCellsItem;
import net.seldeDor.better_tech_weapons.item.BoxOfEnergyCellsItem;
import net.seldeDor.better_tech_weapons.item.BulletproofVestItem;
import net.seldeDor.better_tech_weapons.item.DamageModuleItem;
import net.seldeDor.better_tech_weapons.item.DesertReaperItem;
import net.seldeDor.better_tech_weapons.item.DocumentItem;
import net.seldeDor.better_tech_weapons.item.DummyItemItem;
import net.seldeDor.better_tech_weapons.item.EnergeticArmorItem;
import net.seldeDor.better_tech_weapons.item.GeckoCallWhistleItem;
import net.seldeDor.better_tech_weapons.item.GranadeItem;
import net.seldeDor.better_tech_weapons.item.HailspikeItem;
import net.seldeDor.better_tech_weapons.item.HealthModuleItem;
import net.seldeDor.better_tech_weapons.item.HeavyAmmoBoxItem;
import net.seldeDor.better_tech_weapons.item.IncendiaryGranadeItem;
import net.seldeDor.better_tech_weapons.item.LockdownGranadeItem;
import net.seldeDor.better_tech_weapons.item.NightVisionGlassesItem;
import net.seldeDor.better_tech_weapons.item.PiercingBulletsBoxItem;
import net.seldeDor.better_tech_weapons.item.RailgunAmmoBoxItem;
import net.seldeDor.better_tech_weapons.item.RepairKitItem;
import net.seldeDor.better_tech_weapons.item.RocketBoxItem;
import net.seldeDor.better_tech_weapons.item.ShadowViperItemItem;
import net.seldeDor.better_tech_weapons.item.ShotgunAmmoBoxItem;
import net.seldeDor.better_tech_weapons.item.T1Item;
import net.seldeDor.better_tech_weapons.item.T2Item;
import net.seldeDor.better_tech_weapons.item.T3Item;
import net.seldeDor.better_tech_weapons.item.T4Item;
import net.seldeDor.better_tech_weapons.item.T5Item;
import net.seldeDor.better_tech_weapons.item.TechDoorItemItem;
import net.seldeDor.better_tech_weapons.item.UpgradeModuleItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry handles and one helper; nothing here is ever instantiated, and every
 * field is filled once during static initialisation.
 */
public class BetterTechWeaponsItems {
    /**
     * Must stay the first static field, because Java runs static initialisers in source order and
     * every field below calls REGISTRY.register; moved lower, those calls would see null and class
     * loading would fail. DeferredRegister builds nothing until it is attached to an event bus and
     * the item registry event fires, so all the suppliers below run later than this line.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
            "better_tech_weapons");
    /**
     * The lambda defers construction of the item until registration; calling HAILSPIKE.get()
     * before then throws, because the RegistryObject is still empty.
     */
    public static final RegistryObject<Item> HAILSPIKE = REGISTRY.register("hailspike", () -> new HailspikeItem());
    public static final RegistryObject<Item> BOX_OF_CRYO_CELLS = REGISTRY.register("box_of_cryo_cells",
            () -> new BoxOfCryoCellsItem());
    /**
     * Goes through the block helper at the end of the class, so this item takes its registry name
     * from the T_1_BASE block's id instead of from a literal string.
     */
    public static final RegistryObject<Item> T_1_BASE = block(BetterTechWeaponsModBlocks.T_1_BASE);
    public static final RegistryObject<Item> T_1 = REGISTRY.register("t_1", () -> new T1Item());
    public static final RegistryObject<Item> BATTERY = REGISTRY.register("battery", () -> new BatteryItem());
    public static final RegistryObject<Item> RAILGUN_AMMO_BOX = REGISTRY.register("railgun_ammo_box",
            () -> new RailgunAmmoBoxItem());
    public static final RegistryObject<Item> T_2_BASE = block(BetterTechWeaponsModBlocks.T_2_BASE);
    public static final RegistryObject<Item> T_2 = REGISTRY.register("t_2", () -> new T2Item());
    public static final RegistryObject<Item> HEAVY_AMMO_BOX = REGISTRY.register("heavy_ammo_box",
            () -> new HeavyAmmoBoxItem());
    public static final RegistryObject<Item> DAMAGE_MODULE = REGISTRY.register("damage_module",
            () -> new DamageModuleItem());
    public static final RegistryObject<Item> HEALTH_MODULE = REGISTRY.register("health_module",
            () -> new HealthModuleItem());
    public static final RegistryObject<Item> UPGRADE_MODULE = REGISTRY.register("upgrade_module",
            () -> new UpgradeModuleItem());
    public static final RegistryObject<Item> REPAIR_KIT = REGISTRY.register("repair_kit", () -> new RepairKitItem());
    /**
     * Typed with the concrete armour class rather than Item, so callers can reach
     * BulletproofVestItem methods through get() without a cast. The armour slot is fixed here by
     * ArmorItem.Type.CHESTPLATE, and each call of the supplier gets a fresh Item.Properties.
     */
    public static final RegistryObject<BulletproofVestItem> BULLETPROOF_VEST_CHESTPLATE = REGISTRY
            .register("bulletproof_vest_chestplate", () -> new BulletproofVestItem(ArmorItem.Type.CHESTPLATE,
                    new Item.Properties()));
    public static final RegistryObject<Item> T_3_BASE = block(BetterTechWeaponsModBlocks.T_3_BASE);
    public static final RegistryObject<Item> T_3 = REGISTRY.register("t_3", () -> new T3Item());
    public static final RegistryObject<Item> SHOTGUN_AMMO_BOX = REGISTRY.register("shotgun_ammo_box",
            () -> new ShotgunAmmoBoxItem());
    public static final RegistryObject<Item> T_4_BASE = block(BetterTechWeaponsModBlocks.T_4_BASE);
    public static final RegistryObject<Item> T_4 = REGISTRY.register("t_4", () -> new T4Item());
    /**
     * Unlike the block helper, this builds a TechBenchDisplayItem rather than a plain BlockItem,
     * but it still takes its name from the block's id via m_135815_. getId() works as soon as the
     * block entry is declared, whereas TECH_BENCH.get() is only called inside the supplier, after
     * blocks exist.
     */
    public static final RegistryObject<Item> TECH_BENCH = REGISTRY
            .register(BetterTechWeaponsModBlocks.TECH_BENCH.getId().m_135815_(),
                    () -> new TechBenchDisplayItem(BetterTechWeaponsModBlocks.TECH_BENCH.get(), new Item.Properties()));
    /**
     * Same pattern as TECH_BENCH, with UpgradeBenchDisplayItem wrapping the UPGRADE_BENCH block.
     */
    public static final RegistryObject<Item> UPGRADE_BENCH = REGISTRY
            .register(BetterTechWeaponsModBlocks.UPGRADE_BENCH.getId().m_135815_(),
                    () -> new UpgradeBenchDisplayItem(BetterTechWeaponsModBlocks.UPGRADE_BENCH.get(),
                            new Item.Properties()));
    public static final RegistryObject<Item> ROCKET_BOX = REGISTRY.register("rocket_box", () -> new RocketBoxItem());
    public static final RegistryObject<Item> SHADOW_VIPER_ITEM = REGISTRY.register("shadow_viper_item",
            () -> new ShadowViperItemItem());
    public static final RegistryObject<Item> TECH_DOOR_ITEM = REGISTRY.register("tech_door_item",
            () -> new TechDoorItemItem());
    /**
     * ForgeSpawnEggItem receives the GECKO RegistryObject itself, not GECKO.get(), so the entity
     * type is looked up through the supplier when it is needed. Because of that, this item can be
     * registered even though entities and items are registered in separate events. The two -1
     * values fill the constructor's two int colour arguments.
     */
    public static final RegistryObject<Item> GECKO_SPAWN_EGG = REGISTRY.register("gecko_spawn_egg",
            () -> new ForgeSpawnEggItem(BetterTechWeaponsEntities.GECKO, -1, -1, new Item.Properties()));
    /**
     * Like the vest, this is typed as NightVisionGlassesItem so the subclass is available to
     * callers; the HELMET type decides which armour slot the item goes into.
     */
    public static final RegistryObject<NightVisionGlassesItem> NIGHT_VISION_GLASSES_HELMET = REGISTRY.register(
            "night_vision_glasses_helmet", () -> new NightVisionGlassesItem(ArmorItem.Type.HELMET,
                    new Item.Properties()));
    public static final RegistryObject<Item> DESERT_REAPER = REGISTRY.register("desert_reaper",
            () -> new DesertReaperItem());
    public static final RegistryObject<Item> PIERCING_BULLETS_BOX = REGISTRY.register("piercing_bullets_box",
            () -> new PiercingBulletsBoxItem());
    /**
     * Registered like every other no-argument item, so it takes its own settings from the
     * DummyItemItem constructor.
     */
    public static final RegistryObject<Item> DUMMY_ITEM = REGISTRY.register("dummy_item", () -> new DummyItemItem());
    /**
     * The stone brick block, slab and stairs each get their own item through the same helper, one
     * entry per block.
     */
    public static final RegistryObject<Item> IMPROVED_STONE_BRICKS = block(
            BetterTechWeaponsModBlocks.IMPROVED_STONE_BRICKS);
    public static final RegistryObject<Item> IMPROVED_STONE_BRICK_SLAB = block(
            BetterTechWeaponsModBlocks.IMPROVED_STONE_BRICK_SLAB);
    public static final RegistryObject<Item> IMPROVED_STONE_BRICK_STAIRS = block(
            BetterTechWeaponsModBlocks.IMPROVED_STONE_BRICK_STAIRS);
    public static final RegistryObject<Item> IMPROVED_SMOOTH_STONE = block(
            BetterTechWeaponsModBlocks.IMPROVED_SMOOTH_STONE);
    public static final RegistryObject<Item> IMPROVED_GRAVEL = block(BetterTechWeaponsModBlocks.IMPROVED_GRAVEL);
    public static final RegistryObject<Item> GRATE = block(BetterTechWeaponsModBlocks.GRATE);
    /**
     * The four energetic armour pieces all use the same EnergeticArmorItem class and differ only
     * in the ArmorItem.Type passed in. Each has its own name, because a DeferredRegister rejects a
     * second entry under the same name.
     */
    public static final RegistryObject<EnergeticArmorItem> ENERGETIC_ARMOR_HELMET = REGISTRY
            .register("energetic_armor_helmet",
                    () -> new EnergeticArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<EnergeticArmorItem> ENERGETIC_ARMOR_CHESTPLATE = REGISTRY
            .register("energetic_armor_chestplate",
                    () -> new EnergeticArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<EnergeticArmorItem> ENERGETIC_ARMOR_LEGGINGS = REGISTRY
            .register("energetic_armor_leggings",
                    () -> new EnergeticArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<EnergeticArmorItem> ENERGETIC_ARMOR_BOOTS = REGISTRY
            .register("energetic_armor_boots",
                    () -> new EnergeticArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * TELEPORT gets a plain BlockItem, while the TELEPORT_PART entry below is given a custom
     * display item, so the two are handled differently even though they sit side by side.
     */
    public static final RegistryObject<Item> TELEPORT = block(BetterTechWeaponsModBlocks.TELEPORT);
    /**
     * TeleportPartDisplayItem is built from the TELEPORT_PART block inside the supplier; the block
     * must already be registered when this runs, or get() throws.
     */
    public static final RegistryObject<Item> TELEPORT_PART = REGISTRY
            .register(BetterTechWeaponsModBlocks.TELEPORT_PART.getId().m_135815_(),
                    () -> new TeleportPartDisplayItem(BetterTechWeaponsModBlocks.TELEPORT_PART.get(),
                            new Item.Properties()));
    /**
     * Block assembler display item, keyed by the BLOCK_ASSEMBLER block's id in the same way as the
     * other display items.
     */
    public static final RegistryObject<Item> BLOCK_ASSEMBLER = REGISTRY
            .register(BetterTechWeaponsModBlocks.BLOCK_ASSEMBLER.getId().m_135815_(),
                    () -> new BlockAssemblerDisplayItem(BetterTechWeaponsModBlocks.BLOCK_ASSEMBLER.get(),
                            new Item.Properties()));
    public static final RegistryObject<Item> IMPROVED_GLASS = block(BetterTechWeaponsModBlocks.IMPROVED_GLASS);
    public static final RegistryObject<Item> DOCUMENT = REGISTRY.register("document", () -> new DocumentItem());
    public static final RegistryObject<Item> ENCRYPTED_CHEST = block(BetterTechWeaponsModBlocks.ENCRYPTED_CHEST);
    /**
     * Each spawn egg from here on follows the gecko egg: an entity supplier, the two -1 colour
     * arguments and a fresh Item.Properties. Only the registry name and the entity entry change
     * from one egg to the next.
     */
    public static final RegistryObject<Item> SIMPLE_SOLDIER_SPAWN_EGG = REGISTRY.register("simple_soldier_spawn_egg",
            () -> new ForgeSpawnEggItem(BetterTechWeaponsEntities.SIMPLE_SOLDIER, -1, -1, new Item.Properties()));
    public static final RegistryObject<Item> ROBOTIC_ILLAGER_SPAWN_EGG = REGISTRY.register(
            "robotic_illager_spawn_egg", () -> new ForgeSpawnEggItem(BetterTechWeaponsEntities.ROBOTIC_ILLAGER, -1, -1,
                    new Item.Properties()));
    public static final RegistryObject<Item> ENCRYPTED_FURNACE = block(BetterTechWeaponsModBlocks.ENCRYPTED_FURNACE);
    public static final RegistryObject<Item> COMMANDER_SPAWN_EGG = REGISTRY.register("commander_spawn_egg",
            () -> new ForgeSpawnEggItem(BetterTechWeaponsEntities.COMMANDER, -1, -1, new Item.Properties()));
    public static final RegistryObject<Item> ROBOTIC_RAIKER_SPAWN_EGG = REGISTRY.register("robotic_raiker_spawn_egg",
            () -> new ForgeSpawnEggItem(BetterTechWeaponsEntities.ROBOTIC_RAIKER, -1, -1, new Item.Properties()));
    public static final RegistryObject<Item> AMMUNITION_RESUPPLIER_SPAWN_EGG = REGISTRY.register(
            "ammunition_resupplier_spawn_egg", () -> new ForgeSpawnEggItem(
                    BetterTechWeaponsEntities.AMMUNITION_RESUPPLIER, -1, -1, new Item.Properties()));
    /**
     * The lockdown, plain and incendiary grenades are separate no-argument item classes; their
     * spelling in the registry names has to match the item ids used by any assets or data that
     * refer to them.
     */
    public static final RegistryObject<Item> LOCKDOWN_GRANADE = REGISTRY.register("lockdown_granade",
            () -> new LockdownGranadeItem());
    public static final RegistryObject<Item> GRANADE = REGISTRY.register("granade", () -> new GranadeItem());
    public static final RegistryObject<Item> INCENDIARY_GRANADE = REGISTRY.register("incendiary_granade",
            () -> new IncendiaryGranadeItem());
    public static final RegistryObject<Item> BOMBER_SPAWN_EGG = REGISTRY.register("bomber_spawn_egg",
            () -> new ForgeSpawnEggItem(BetterTechWeaponsEntities.BOMBER, -1, -1, new Item.Properties()));
    /**
     * The fifth base block and its T5Item follow the same base-then-item pairing as tiers one to
     * four.
     */
    public static final RegistryObject<Item> T_5_BASE = block(BetterTechWeaponsModBlocks.T_5_BASE);
    public static final RegistryObject<Item> T_5 = REGISTRY.register("t_5", () -> new T5Item());
    public static final RegistryObject<Item> GECKO_CALL_WHISTLE = REGISTRY.register("gecko_call_whistle",
            () -> new GeckoCallWhistleItem());
    public static final RegistryObject<Item> LIGHT = block(BetterTechWeaponsModBlocks.LIGHT);
    public static final RegistryObject<Item> ANTI_AIRCRAFT_TURRET_SPAWN_EGG = REGISTRY.register(
            "anti_aircraft_turret_spawn_egg", () -> new ForgeSpawnEggItem(
                    BetterTechWeaponsEntities.ANTI_AIRCRAFT_TURRET, -1, -1, new Item.Properties()));
    /**
     * A block item for the turret base, separate from the turret spawn egg just above, which
     * creates the entity instead.
     */
    public static final RegistryObject<Item> ANTI_AIRCRAFT_TURRET_BASE = block(
            BetterTechWeaponsModBlocks.ANTI_AIRCRAFT_TURRET_BASE);
    /**
     * The three advanced ingot items are plain no-argument items with literal names; no block is
     * involved.
     */
    public static final RegistryObject<Item> ADVANCED_IRON_INGOT = REGISTRY.register("advanced_iron_ingot",
            () -> new AdvancedIronIngotItem());
    public static final RegistryObject<Item> ADVANCED_GOLD_INGOT = REGISTRY.register("advanced_gold_ingot",
            () -> new AdvancedGoldIngotItem());
    public static final RegistryObject<Item> ADVANCED_NETHERITE_INGOT = REGISTRY.register("advanced_netherite_ingot",
            () -> new AdvancedNetheriteIngotItem());
    public static final RegistryObject<Item> VENTING_PANEL = block(BetterTechWeaponsModBlocks.VENTING_PANEL);
    public static final RegistryObject<Item> CIRCUIT_COLUMN = block(BetterTechWeaponsModBlocks.CIRCUIT_COLUMN);
    public static final RegistryObject<Item> CIRCUIT_TRIM = block(BetterTechWeaponsModBlocks.CIRCUIT_TRIM);
    public static final RegistryObject<Item> ASTROPLATE = block(BetterTechWeaponsModBlocks.ASTROPLATE);
    /**
     * The E variants (this one, ROBOTIC_CONSOLE_E, ROBOTIC_LIGHT_E and INCUBATOR_E) each get a
     * dedicated display item class, while the blocks they sit next to use plain BlockItems from
     * the helper.
     */
    public static final RegistryObject<Item> CIRCUIT_TRIM_E = REGISTRY
            .register(BetterTechWeaponsModBlocks.CIRCUIT_TRIM_E.getId().m_135815_(),
                    () -> new CircuitTrimEDisplayItem(BetterTechWeaponsModBlocks.CIRCUIT_TRIM_E.get(),
                            new Item.Properties()));
    public static final RegistryObject<Item> QUANTUM_PLATING = block(BetterTechWeaponsModBlocks.QUANTUM_PLATING);
    public static final RegistryObject<Item> PIPE = block(BetterTechWeaponsModBlocks.PIPE);
    public static final RegistryObject<Item> ROBOTIC_CONSOLE = block(BetterTechWeaponsModBlocks.ROBOTIC_CONSOLE);
    public static final RegistryObject<Item> ROBOTIC_CONSOLE_E = REGISTRY
            .register(BetterTechWeaponsModBlocks.ROBOTIC_CONSOLE_E.getId().m_135815_(),
                    () -> new RoboticConsoleEDisplayItem(BetterTechWeaponsModBlocks.ROBOTIC_CONSOLE_E.get(),
                            new Item.Properties()));
    public static final RegistryObject<Item> GLASS_PLATE = block(BetterTechWeaponsModBlocks.GLASS_PLATE);
    public static final RegistryObject<Item> ROBOTIC_LIGHT_E = REGISTRY
            .register(BetterTechWeaponsModBlocks.ROBOTIC_LIGHT_E.getId().m_135815_(),
                    () -> new RoboticLightEDisplayItem(BetterTechWeaponsModBlocks.ROBOTIC_LIGHT_E.get(),
                            new Item.Properties()));
    public static final RegistryObject<Item> ASTROPLATE_STAIRS = block(BetterTechWeaponsModBlocks.ASTROPLATE_STAIRS);
    public static final RegistryObject<Item> ASTROPLATE_SLAB = block(BetterTechWeaponsModBlocks.ASTROPLATE_SLAB);
    public static final RegistryObject<Item> ROBOTIC_LIGHT = block(BetterTechWeaponsModBlocks.ROBOTIC_LIGHT);
    public static final RegistryObject<Item> BOX = block(BetterTechWeaponsModBlocks.BOX);
    /**
     * The decorative stair and slab items below all take their names from their blocks through the
     * helper. Adding a block therefore needs only one line here, as long as the block entry exists
     * in BetterTechWeaponsModBlocks.
     */
    public static final RegistryObject<Item> QUANTUM_PLATING_STAIRS = block(BetterTechWeaponsModBlocks.QUANTUM_PLATING_STAIRS);
    public static final RegistryObject<Item> QUANTUM_PLATING_SLAB = block(BetterTechWeaponsModBlocks.QUANTUM_PLATING_SLAB);
    public static final RegistryObject<Item> VENTING_PANEL_STAIRS = block(BetterTechWeaponsModBlocks.VENTING_PANEL_STAIRS);
    public static final RegistryObject<Item> VENTING_PANEL_SLAB = block(BetterTechWeaponsModBlocks.VENTING_PANEL_SLAB);
    public static final RegistryObject<Item> PIPE_WITH_CRANK = block(BetterTechWeaponsModBlocks.PIPE_WITH_CRANK);
    public static final RegistryObject<Item> SAFETY_MARKINGS = block(BetterTechWeaponsModBlocks.SAFETY_MARKINGS);
    public static final RegistryObject<Item> INCUBATOR = block(BetterTechWeaponsModBlocks.INCUBATOR);
    public static final RegistryObject<Item> INCUBATOR_E = REGISTRY
            .register(BetterTechWeaponsModBlocks.INCUBATOR_E.getId().m_135815_(),
                    () -> new IncubatorEDisplayItem(BetterTechWeaponsModBlocks.INCUBATOR_E.get(),
                            new Item.Properties()));
    public static final RegistryObject<Item> CHISELED_PANEL = block(BetterTechWeaponsModBlocks.CHISELED_PANEL);
    public static final RegistryObject<Item> CHISELED_PANEL_STAIRS = block(BetterTechWeaponsModBlocks.CHISELED_PANEL_STAIRS);
    public static final RegistryObject<Item> CHISELED_PANEL_SLAB = block(BetterTechWeaponsModBlocks.CHISELED_PANEL_SLAB);
    public static final RegistryObject<Item> SAFETY_MARKING_STAIRS = block(BetterTechWeaponsModBlocks.SAFETY_MARKING_STAIRS);
    public static final RegistryObject<Item> SAFETY_MARKING_SLAB = block(BetterTechWeaponsModBlocks.SAFETY_MARKING_SLAB);
    public static final RegistryObject<Item> GLASS_PLATE_PANE = block(BetterTechWeaponsModBlocks.GLASS_PLATE_PANE);
    public static final RegistryObject<Item> IMPROVED_GLASS_PANE = block(BetterTechWeaponsModBlocks.IMPROVED_GLASS_PANE);
    public static final RegistryObject<Item> CRACKED_ASTROPLATE = block(BetterTechWeaponsModBlocks.CRACKED_ASTROPLATE);
    public static final RegistryObject<Item> CRACKED_ASTROPLATE_STAIRS = block(BetterTechWeaponsModBlocks.CRACKED_ASTROPLATE_STAIRS);
    public static final RegistryObject<Item> CRACKED_ASTROPLATE_SLAB = block(BetterTechWeaponsModBlocks.CRACKED_ASTROPLATE_SLAB);
    /**
     * Registered with a literal name like the cryo cell box near the top; this class relies on
     * declaration order only for REGISTRY coming first.
     */
    public static final RegistryObject<Item> BOX_OF_ENERGY_CELLS = REGISTRY.register("box_of_energy_cells",
            () -> new BoxOfEnergyCellsItem());
    /**
     * The last spawn egg, with the same supplier form and colour arguments as the others.
     */
    public static final RegistryObject<Item> UGANDA_KNUCKLES_SPAWN_EGG = REGISTRY.register("uganda_knuckles_spawn_egg",
            () -> new ForgeSpawnEggItem(BetterTechWeaponsEntities.UGANDA_KNUCKLES, -1, -1, new Item.Properties()));

    /**
     * Builds a plain BlockItem for any block entry and registers it under the string m_135815_
     * returns for the block's id, so block and item names cannot drift apart. Taking the
     * RegistryObject rather than a Block is what lets the helper run during static initialisation,
     * before any block object exists.
     */
    private static RegistryObject<Item> block(RegistryObject<Block> block) {
        // block.get() runs only when the item registry event calls the supplier; if the block
        // entry was never registered, get() throws there and not here.
        return REGISTRY.register(block.getId().m_135815_(),
                () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
