/*
 * Declares the blocks of the better_tech_weapons namespace as deferred entries. Each field passes
 * a registry name and a no-argument constructor reference to REGISTRY, and holds the
 * RegistryObject through which the block is reached once Forge's block registry has run the
 * supplier. BetterTechWeaponsModBlockEntities reads seventeen of these handles and resolves them
 * with get() when it builds its block entity types, so those fields must stay in step with that
 * class. The rest, including the stair, slab and pane entries, have no block entity type declared
 * against them.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.block.AntiAircraftTurretBaseBlock;
import net.seldeDor.better_tech_weapons.block.AstroplateBlock;
import net.seldeDor.better_tech_weapons.block.AstroplateSlabBlock;
import net.seldeDor.better_tech_weapons.block.AstroplateStairsBlock;
import net.seldeDor.better_tech_weapons.block.BlockAssemblerBlock;
import net.seldeDor.better_tech_weapons.block.BoxBlock;
import net.seldeDor.better_tech_weapons.block.ChiseledPanelBlock;
import net.seldeDor.better_tech_weapons.block.ChiseledPanelSlabBlock;
import net.seldeDor.better_tech_weapons.block.ChiseledPanelStairsBlock;
import net.seldeDor.better_tech_weapons.block.CircuitColumnBlock;
import net.seldeDor.better_tech_weapons.block.CircuitTrimBlock;
import net.seldeDor.better_tech_weapons.block.CircuitTrimEBlock;
import net.seldeDor.better_tech_weapons.block.CrackedAstroplateBlock;
import net.seldeDor.better_tech_weapons.block.CrackedAstroplateSlabBlock;
import net.seldeDor.better_tech_weapons.block.CrackedAstroplateStairsBlock;
import net.seldeDor.better_tech_weapons.block.EncryptedChestBlock;
import net.seldeDor.better_tech_weapons.block.EncryptedFurnaceBlock;
import net.seldeDor.better_tech_weapons.block.GlassPlateBlock;
import net.seldeDor.better_tech_weapons.block.GlassPlatePaneBlock;
import net.seldeDor.better_tech_weapons.block.GrateBlock;
import net.seldeDor.better_tech_weapons.block.ImprovedGlassBlock;
import net.seldeDor.better_tech_weapons.block.ImprovedGlassPaneBlock;
import net.seldeDor.better_tech_weapons.block.ImprovedGravelBlock;
import net.seldeDor.better_tech_weapons.block.ImprovedSmoothStoneBlock;
import net.seldeDor.better_tech_weapons.block.ImprovedStoneBrickSlabBlock;
import net.seldeDor.better_tech_weapons.block.ImprovedStoneBrickStairsBlock;
import net.seldeDor.better_tech_weapons.block.ImprovedStoneBricksBlock;
import net.seldeDor.better_tech_weapons.block.IncubatorBlock;
import net.seldeDor.better_tech_weapons.block.IncubatorEBlock;
import net.seldeDor.better_tech_weapons.block.LightBlock;
import net.seldeDor.better_tech_weapons.block.PipeBlock;
import net.seldeDor.better_tech_weapons.block.PipeWithCrankBlock;
import net.seldeDor.better_tech_weapons.block.QuantumPlatingBlock;
import net.seldeDor.better_tech_weapons.block.QuantumPlatingSlabBlock;
import net.seldeDor.better_tech_weapons.block.QuantumPlatingStairsBlock;
import net.seldeDor.better_tech_weapons.block.RoboticConsoleBlock;
import net.seldeDor.better_tech_weapons.block.RoboticConsoleEBlock;
import net.seldeDor.better_tech_weapons.block.RoboticLightBlock;
import net.seldeDor.better_tech_weapons.block.RoboticLightEBlock;
import net.seldeDor.better_tech_weapons.block.SafetyMarkingSlabBlock;
import net.seldeDor.better_tech_weapons.block.SafetyMarkingStairsBlock;
import net.seldeDor.better_tech_weapons.block.SafetyMarkingsBlock;
import net.seldeDor.better_tech_weapons.block.T1BaseBlock;
import net.seldeDor.better_tech_weapons.block.T2BaseBlock;
import net.seldeDor.better_tech_weapons.block.T3BaseBlock;
import net.seldeDor.better_tech_weapons.block.T4BaseBlock;
import net.seldeDor.better_tech_weapons.block.T5BaseBlock;
import net.seldeDor.better_tech_weapons.block.TechBenchBlock;
import net.seldeDor.better_tech_weapons.block.TeleportBlock;
import net.seldeDor.better_tech_weapons.block.TeleportPartBlock;
import net.seldeDor.better_tech_weapons.block.UpgradeBenchBlock;
import net.seldeDor.better_tech_weapons.block.VentingPanelBlock;
import net.seldeDor.better_tech_weapons.block.VentingPanelSlabBlock;
import net.seldeDor.better_tech_weapons.block.VentingPanelStairsBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterTechWeaponsModBlocks {
	/**
	 * This is declared before all other fields because Java initializes statics in text order.
	 * Each field below calls REGISTRY.register during class initialization and would hit a null
	 * register otherwise. BetterTechWeaponsModBlockEntities uses the same namespace.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "better_tech_weapons");
	/**
	 * The supplier is only stored here, not run, so no T1BaseBlock exists until the block registry
	 * fires, and calling T_1_BASE.get() before then fails.
	 */
	public static final RegistryObject<Block> T_1_BASE = REGISTRY.register("t_1_base", T1BaseBlock::new);
	public static final RegistryObject<Block> T_2_BASE = REGISTRY.register("t_2_base", T2BaseBlock::new);
	public static final RegistryObject<Block> T_3_BASE = REGISTRY.register("t_3_base", T3BaseBlock::new);
	public static final RegistryObject<Block> T_4_BASE = REGISTRY.register("t_4_base", T4BaseBlock::new);
	/**
	 * TECH_BENCH and UPGRADE_BENCH are resolved inside the block entity builders. Renaming or
	 * removing either field breaks BetterTechWeaponsModBlockEntities at compile time, while
	 * changing the string changes the id the block is registered under.
	 */
	public static final RegistryObject<Block> TECH_BENCH = REGISTRY.register("tech_bench", TechBenchBlock::new);
	public static final RegistryObject<Block> UPGRADE_BENCH = REGISTRY.register("upgrade_bench", UpgradeBenchBlock::new);
	/**
	 * Handles are typed as plain Block, so code that needs ImprovedStoneBricksBlock's own members
	 * must cast the result of get().
	 */
	public static final RegistryObject<Block> IMPROVED_STONE_BRICKS = REGISTRY.register("improved_stone_bricks", ImprovedStoneBricksBlock::new);
	public static final RegistryObject<Block> IMPROVED_STONE_BRICK_SLAB = REGISTRY.register("improved_stone_brick_slab", ImprovedStoneBrickSlabBlock::new);
	public static final RegistryObject<Block> IMPROVED_STONE_BRICK_STAIRS = REGISTRY.register("improved_stone_brick_stairs",
			ImprovedStoneBrickStairsBlock::new);
	public static final RegistryObject<Block> IMPROVED_SMOOTH_STONE = REGISTRY.register("improved_smooth_stone", ImprovedSmoothStoneBlock::new);
	public static final RegistryObject<Block> IMPROVED_GRAVEL = REGISTRY.register("improved_gravel", ImprovedGravelBlock::new);
	public static final RegistryObject<Block> GRATE = REGISTRY.register("grate", GrateBlock::new);
	/**
	 * TELEPORT and TELEPORT_PART each get their own block entity type. TELEPORT goes through the
	 * wildcard helper, and TELEPORT_PART is registered with a concrete type argument.
	 */
	public static final RegistryObject<Block> TELEPORT = REGISTRY.register("teleport", TeleportBlock::new);
	public static final RegistryObject<Block> TELEPORT_PART = REGISTRY.register("teleport_part", TeleportPartBlock::new);
	public static final RegistryObject<Block> BLOCK_ASSEMBLER = REGISTRY.register("block_assembler", BlockAssemblerBlock::new);
	public static final RegistryObject<Block> IMPROVED_GLASS = REGISTRY.register("improved_glass", ImprovedGlassBlock::new);
	/**
	 * ENCRYPTED_CHEST and ENCRYPTED_FURNACE go through the wildcard helper on the block entity
	 * side, so their block entity handles carry no concrete class.
	 */
	public static final RegistryObject<Block> ENCRYPTED_CHEST = REGISTRY.register("encrypted_chest", EncryptedChestBlock::new);
	public static final RegistryObject<Block> ENCRYPTED_FURNACE = REGISTRY.register("encrypted_furnace", EncryptedFurnaceBlock::new);
	/**
	 * T_5_BASE sits apart from T_1_BASE through T_4_BASE. Position in this list does not affect
	 * lookups, because each handle is resolved by its own field, not by order.
	 */
	public static final RegistryObject<Block> T_5_BASE = REGISTRY.register("t_5_base", T5BaseBlock::new);
	public static final RegistryObject<Block> LIGHT = REGISTRY.register("light", LightBlock::new);
	public static final RegistryObject<Block> ANTI_AIRCRAFT_TURRET_BASE = REGISTRY.register("anti_aircraft_turret_base", AntiAircraftTurretBaseBlock::new);
	public static final RegistryObject<Block> VENTING_PANEL = REGISTRY.register("venting_panel", VentingPanelBlock::new);
	public static final RegistryObject<Block> CIRCUIT_COLUMN = REGISTRY.register("circuit_column", CircuitColumnBlock::new);
	/**
	 * CIRCUIT_TRIM has no block entity type, while CIRCUIT_TRIM_E below does. The same split holds
	 * for ROBOTIC_CONSOLE, ROBOTIC_LIGHT and INCUBATOR against their _E entries.
	 */
	public static final RegistryObject<Block> CIRCUIT_TRIM = REGISTRY.register("circuit_trim", CircuitTrimBlock::new);
	public static final RegistryObject<Block> ASTROPLATE = REGISTRY.register("astroplate", AstroplateBlock::new);
	public static final RegistryObject<Block> CIRCUIT_TRIM_E = REGISTRY.register("circuit_trim_e", CircuitTrimEBlock::new);
	public static final RegistryObject<Block> QUANTUM_PLATING = REGISTRY.register("quantum_plating", QuantumPlatingBlock::new);
	public static final RegistryObject<Block> PIPE = REGISTRY.register("pipe", PipeBlock::new);
	public static final RegistryObject<Block> ROBOTIC_CONSOLE = REGISTRY.register("robotic_console", RoboticConsoleBlock::new);
	public static final RegistryObject<Block> ROBOTIC_CONSOLE_E = REGISTRY.register("robotic_console_e", RoboticConsoleEBlock::new);
	public static final RegistryObject<Block> GLASS_PLATE = REGISTRY.register("glass_plate", GlassPlateBlock::new);
	public static final RegistryObject<Block> ROBOTIC_LIGHT_E = REGISTRY.register("robotic_light_e", RoboticLightEBlock::new);
	public static final RegistryObject<Block> ASTROPLATE_STAIRS = REGISTRY.register("astroplate_stairs", AstroplateStairsBlock::new);
	public static final RegistryObject<Block> ASTROPLATE_SLAB = REGISTRY.register("astroplate_slab", AstroplateSlabBlock::new);
	public static final RegistryObject<Block> ROBOTIC_LIGHT = REGISTRY.register("robotic_light", RoboticLightBlock::new);
	/**
	 * The block entity helper builds the box type from this handle. The id string "box" is reused
	 * for that type in its own registry without conflict.
	 */
	public static final RegistryObject<Block> BOX = REGISTRY.register("box", BoxBlock::new);
	public static final RegistryObject<Block> QUANTUM_PLATING_STAIRS = REGISTRY.register("quantum_plating_stairs", QuantumPlatingStairsBlock::new);
	public static final RegistryObject<Block> QUANTUM_PLATING_SLAB = REGISTRY.register("quantum_plating_slab", QuantumPlatingSlabBlock::new);
	public static final RegistryObject<Block> VENTING_PANEL_STAIRS = REGISTRY.register("venting_panel_stairs", VentingPanelStairsBlock::new);
	public static final RegistryObject<Block> VENTING_PANEL_SLAB = REGISTRY.register("venting_panel_slab", VentingPanelSlabBlock::new);
	public static final RegistryObject<Block> PIPE_WITH_CRANK = REGISTRY.register("pipe_with_crank", PipeWithCrankBlock::new);
	public static final RegistryObject<Block> SAFETY_MARKINGS = REGISTRY.register("safety_markings", SafetyMarkingsBlock::new);
	/**
	 * INCUBATOR and INCUBATOR_E are separate blocks with separate ids, and only INCUBATOR_E is
	 * paired with a block entity type.
	 */
	public static final RegistryObject<Block> INCUBATOR = REGISTRY.register("incubator", IncubatorBlock::new);
	public static final RegistryObject<Block> INCUBATOR_E = REGISTRY.register("incubator_e", IncubatorEBlock::new);
	public static final RegistryObject<Block> CHISELED_PANEL = REGISTRY.register("chiseled_panel", ChiseledPanelBlock::new);
	public static final RegistryObject<Block> CHISELED_PANEL_STAIRS = REGISTRY.register("chiseled_panel_stairs", ChiseledPanelStairsBlock::new);
	public static final RegistryObject<Block> CHISELED_PANEL_SLAB = REGISTRY.register("chiseled_panel_slab", ChiseledPanelSlabBlock::new);
	public static final RegistryObject<Block> SAFETY_MARKING_STAIRS = REGISTRY.register("safety_marking_stairs", SafetyMarkingStairsBlock::new);
	public static final RegistryObject<Block> SAFETY_MARKING_SLAB = REGISTRY.register("safety_marking_slab", SafetyMarkingSlabBlock::new);
	/**
	 * The pane entries follow the same pattern as the rest: a constructor reference resolved
	 * later. The block entity class reads none of these last entries.
	 */
	public static final RegistryObject<Block> GLASS_PLATE_PANE = REGISTRY.register("glass_plate_pane", GlassPlatePaneBlock::new);
	public static final RegistryObject<Block> IMPROVED_GLASS_PANE = REGISTRY.register("improved_glass_pane", ImprovedGlassPaneBlock::new);
	public static final RegistryObject<Block> CRACKED_ASTROPLATE = REGISTRY.register("cracked_astroplate", CrackedAstroplateBlock::new);
	public static final RegistryObject<Block> CRACKED_ASTROPLATE_STAIRS = REGISTRY.register("cracked_astroplate_stairs", CrackedAstroplateStairsBlock::new);
	/**
	 * To add a block, add another field here with a unique lowercase id. Registry ids must be
	 * valid resource paths, and a repeated name within one DeferredRegister is rejected.
	 */
	public static final RegistryObject<Block> CRACKED_ASTROPLATE_SLAB = REGISTRY.register("cracked_astroplate_slab", CrackedAstroplateSlabBlock::new);
}
