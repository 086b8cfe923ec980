/*
 * On the client, answers the mod-bus particle provider event by linking each of the five
 * registered particle types to the provider factory of its particle class. That factory receives
 * the type's sprite set, so each type needs a sprite definition under its registry name.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.client.particle.EnergyShieldRegenerationParticle;
import net.seldeDor.better_tech_weapons.client.particle.ExplosionParticle;
import net.seldeDor.better_tech_weapons.client.particle.FreezeParticleParticle;
import net.seldeDor.better_tech_weapons.client.particle.LockdownSparkParticle;
import net.seldeDor.better_tech_weapons.client.particle.SparkParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterTechWeaponsModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Calling get() is valid here because the particle type registry is filled before this
		// provider event fires; a type missing from that register would fail at this point.
		event.registerSpriteSet(BetterTechWeaponsModParticleTypes.SPARK.get(), SparkParticle::provider);
		event.registerSpriteSet(BetterTechWeaponsModParticleTypes.ENERGY_SHIELD_REGENERATION.get(), EnergyShieldRegenerationParticle::provider);
		event.registerSpriteSet(BetterTechWeaponsModParticleTypes.LOCKDOWN_SPARK.get(), LockdownSparkParticle::provider);
		event.registerSpriteSet(BetterTechWeaponsModParticleTypes.FREEZE_PARTICLE.get(), FreezeParticleParticle::provider);
		event.registerSpriteSet(BetterTechWeaponsModParticleTypes.EXPLOSION.get(), ExplosionParticle::provider);
	}
}
