/*
 * Declares five simple particle types in a deferred register keyed by the mod namespace; the
 * client provider class takes each one from here to attach a sprite factory.
 */
package net.seldeDor.better_tech_weapons.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterTechWeaponsModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "better_tech_weapons");
	public static final RegistryObject<SimpleParticleType> SPARK = REGISTRY.register("spark", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ENERGY_SHIELD_REGENERATION = REGISTRY.register("energy_shield_regeneration", () -> new SimpleParticleType(true));
	/**
	 * The boolean is the particle type's override-limiter flag; LOCKDOWN_SPARK is the only entry
	 * here built with false, while the other four pass true.
	 */
	public static final RegistryObject<SimpleParticleType> LOCKDOWN_SPARK = REGISTRY.register("lockdown_spark", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FREEZE_PARTICLE = REGISTRY.register("freeze_particle", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EXPLOSION = REGISTRY.register("explosion", () -> new SimpleParticleType(true));
}
