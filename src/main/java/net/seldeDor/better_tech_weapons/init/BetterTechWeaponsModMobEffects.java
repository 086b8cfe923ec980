/*
 * Creates the mod's deferred registry of status effects under the better_tech_weapons namespace
 * and adds seven named entries to it, each backed by a supplier that builds its effect class. The
 * suppliers run only when Forge fires the effect registry event for this register, so no effect
 * object exists while this class is merely loading.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.potion.AimMobEffect;
import net.seldeDor.better_tech_weapons.potion.ArmorShredMobEffect;
import net.seldeDor.better_tech_weapons.potion.CombustionMobEffect;
import net.seldeDor.better_tech_weapons.potion.FreezingCombustionMobEffect;
import net.seldeDor.better_tech_weapons.potion.ImmortalityMobEffect;
import net.seldeDor.better_tech_weapons.potion.LockdownMobEffect;
import net.seldeDor.better_tech_weapons.potion.ParalysisMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterTechWeaponsModMobEffects {
	/**
	 * Entries only reach the game once this register is attached to the mod event bus; until
	 * registration has happened, get() on any RegistryObject below fails.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "better_tech_weapons");
	public static final RegistryObject<MobEffect> COMBUSTION = REGISTRY.register("combustion", () -> new CombustionMobEffect());
	public static final RegistryObject<MobEffect> PARALYSIS = REGISTRY.register("paralysis", () -> new ParalysisMobEffect());
	public static final RegistryObject<MobEffect> FREEZING_COMBUSTION = REGISTRY.register("freezing_combustion", () -> new FreezingCombustionMobEffect());
	public static final RegistryObject<MobEffect> ARMOR_SHRED = REGISTRY.register("armor_shred", () -> new ArmorShredMobEffect());
	public static final RegistryObject<MobEffect> LOCKDOWN = REGISTRY.register("lockdown", () -> new LockdownMobEffect());
	public static final RegistryObject<MobEffect> IMMORTALITY = REGISTRY.register("immortality", () -> new ImmortalityMobEffect());
	/**
	 * The constructor reference behaves exactly like the lambdas above: it is a supplier called
	 * once during registration.
	 */
	public static final RegistryObject<MobEffect> AIM = REGISTRY.register("aim", AimMobEffect::new);
}
