/*
 * Declares the block entity types of the better_tech_weapons namespace as deferred entries, and
 * ties each one to a block from BetterTechWeaponsModBlocks. Every entry supplies a lambda that
 * runs when Forge's block entity type registry fires. The lambda passes a constructor reference
 * and the block, fetched through that block's RegistryObject, to
 * BlockEntityType.Builder.m_155273_, then calls m_58966_(null) on the result. Nine entries go
 * through the private register helper and get a wildcard-typed handle. The other eight call
 * REGISTRY.register directly and keep the concrete entity class as the type argument. Because each
 * block is fetched with get() inside its lambda, the block registry must already be filled before
 * these lambdas run.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.block.entity.BlockAssemblerTileEntity;
import net.seldeDor.better_tech_weapons.block.entity.BoxBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.CircuitTrimETileEntity;
import net.seldeDor.better_tech_weapons.block.entity.EncryptedChestBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.EncryptedFurnaceBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.IncubatorETileEntity;
import net.seldeDor.better_tech_weapons.block.entity.RoboticConsoleETileEntity;
import net.seldeDor.better_tech_weapons.block.entity.RoboticLightETileEntity;
import net.seldeDor.better_tech_weapons.block.entity.T1BaseBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.T2BaseBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.T3BaseBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.T4BaseBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.T5BaseBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.TechBenchTileEntity;
import net.seldeDor.better_tech_weapons.block.entity.TeleportBlockEntity;
import net.seldeDor.better_tech_weapons.block.entity.TeleportPartTileEntity;
import net.seldeDor.better_tech_weapons.block.entity.UpgradeBenchTileEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterTechWeaponsModBlockEntities {
	/**
	 * This must stay the first static field. Java runs static initializers in text order, so every
	 * field below, and the register helper they call, would find REGISTRY still null if it were
	 * declared later. BetterTechWeaponsModBlocks uses the same namespace string.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES,
			"better_tech_weapons");
	/**
	 * The name t_1_base also names a block, and the two never clash because blocks and block
	 * entity types live in separate registries. A second entry named t_1_base in this register
	 * would be a duplicate.
	 */
	public static final RegistryObject<BlockEntityType<?>> T_1_BASE = register("t_1_base", BetterTechWeaponsModBlocks.T_1_BASE, T1BaseBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> T_2_BASE = register("t_2_base", BetterTechWeaponsModBlocks.T_2_BASE, T2BaseBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> T_3_BASE = register("t_3_base", BetterTechWeaponsModBlocks.T_3_BASE, T3BaseBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> T_4_BASE = register("t_4_base", BetterTechWeaponsModBlocks.T_4_BASE, T4BaseBlockEntity::new);
	/**
	 * This entry is registered directly on REGISTRY, so the handle is typed with
	 * TechBenchTileEntity instead of the wildcard the helper returns, and callers can use it
	 * without a cast.
	 */
	public static final RegistryObject<BlockEntityType<TechBenchTileEntity>> TECH_BENCH = REGISTRY.register("tech_bench",
			() -> BlockEntityType.Builder.m_155273_(TechBenchTileEntity::new, BetterTechWeaponsModBlocks.TECH_BENCH.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<UpgradeBenchTileEntity>> UPGRADE_BENCH = REGISTRY.register("upgrade_bench",
			() -> BlockEntityType.Builder.m_155273_(UpgradeBenchTileEntity::new, BetterTechWeaponsModBlocks.UPGRADE_BENCH.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> TELEPORT = register("teleport", BetterTechWeaponsModBlocks.TELEPORT,
			TeleportBlockEntity::new);
	public static final RegistryObject<BlockEntityType<TeleportPartTileEntity>> TELEPORT_PART = REGISTRY.register("teleport_part",
			() -> BlockEntityType.Builder.m_155273_(TeleportPartTileEntity::new, BetterTechWeaponsModBlocks.TELEPORT_PART.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<BlockAssemblerTileEntity>> BLOCK_ASSEMBLER = REGISTRY.register("block_assembler",
			() -> BlockEntityType.Builder.m_155273_(BlockAssemblerTileEntity::new, BetterTechWeaponsModBlocks.BLOCK_ASSEMBLER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> ENCRYPTED_CHEST = register("encrypted_chest", BetterTechWeaponsModBlocks.ENCRYPTED_CHEST,
			EncryptedChestBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ENCRYPTED_FURNACE = register("encrypted_furnace",
			BetterTechWeaponsModBlocks.ENCRYPTED_FURNACE, EncryptedFurnaceBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> T_5_BASE = register("t_5_base", BetterTechWeaponsModBlocks.T_5_BASE, T5BaseBlockEntity::new);
	public static final RegistryObject<BlockEntityType<CircuitTrimETileEntity>> CIRCUIT_TRIM_E = REGISTRY.register("circuit_trim_e",
			() -> BlockEntityType.Builder.m_155273_(CircuitTrimETileEntity::new, BetterTechWeaponsModBlocks.CIRCUIT_TRIM_E.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<RoboticConsoleETileEntity>> ROBOTIC_CONSOLE_E = REGISTRY.register("robotic_console_e",
			() -> BlockEntityType.Builder.m_155273_(RoboticConsoleETileEntity::new, BetterTechWeaponsModBlocks.ROBOTIC_CONSOLE_E.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<RoboticLightETileEntity>> ROBOTIC_LIGHT_E = REGISTRY.register("robotic_light_e",
			() -> BlockEntityType.Builder.m_155273_(RoboticLightETileEntity::new, BetterTechWeaponsModBlocks.ROBOTIC_LIGHT_E.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> BOX = register("box", BetterTechWeaponsModBlocks.BOX, BoxBlockEntity::new);
	public static final RegistryObject<BlockEntityType<IncubatorETileEntity>> INCUBATOR_E = REGISTRY.register("incubator_e",
			() -> BlockEntityType.Builder.m_155273_(IncubatorETileEntity::new, BetterTechWeaponsModBlocks.INCUBATOR_E.get()).m_58966_(null));

	/**
	 * Wraps REGISTRY.register for entries whose handle only needs a wildcard type. The block
	 * handle is captured here, not resolved, so block.get() runs inside the lambda at registry
	 * time; resolving it during class initialization would fail because no block exists yet.
	 * Example: register("box", BetterTechWeaponsModBlocks.BOX, BoxBlockEntity::new) yields a
	 * handle whose get() returns the type bound to the registered box block.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block,
			BlockEntityType.BlockEntitySupplier<?> supplier) {
		// Each call of this supplier builds a new BlockEntityType. The registry calls it once, and
		// the RegistryObject then hands out that single instance.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
