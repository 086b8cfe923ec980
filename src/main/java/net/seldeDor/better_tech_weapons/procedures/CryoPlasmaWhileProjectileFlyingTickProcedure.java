/*
 * Handles a cryo plasma projectile in flight, using a persistent "Particle" flag on the projectile
 * to tell its first call from later ones. The first call emits one particle, damages nearby
 * entities that pass the filters and then sets the flag, while every later call only emits a
 * different particle.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CryoPlasmaWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity) {
		if (entity == null|| immediatesourceentity == null) return;
		if (!immediatesourceentity.getPersistentData().m_128471_("Particle")) {
			if (world instanceof ServerLevel _level) _level.m_8767_(ParticleTypes.f_123762_, immediatesourceentity.m_20185_(),
					immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), 1, 0.01,
					0.01, 0.01, 0);
			Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
			// A zero-size box at the projectile, grown by 1 on each side, spans 2 blocks per axis;
			// matches are sorted nearest first by squared distance, but all of them are hit.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center,
					_center).m_82400_(1), e -> true).stream().sorted(Comparator.comparingDouble(_t -> _t.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (((entityiterator !=  entity) && (!entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))))) {
					// Spares the owner of entity when entity is a tamed animal, and any target
					// with a nonzero EnergyShield value; a missing key reads as 0.
					if (!((entity instanceof TamableAnimal _tamIsSit0 && _tamIsSit0.m_21824_()) && (entityiterator == (entity instanceof TamableAnimal _tamGetOwner0 ? _tamGetOwner0.m_269323_() : null)))
							&& (entityiterator.getPersistentData().m_128459_("EnergyShield") == 0)) {
							// Zeroing the invulnerability time lets the 200 damage land even on a
							// target hurt moments before.
							entityiterator.f_19802_ = 0;
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), entity), 200);
					}
				}
			}
			// Set only after the loop, so the damage burst runs once per projectile.
			immediatesourceentity.getPersistentData().m_128379_("Particle", true);
		}
		else {
			if (world instanceof ServerLevel _level) _level.m_8767_(ParticleTypes.f_123756_, immediatesourceentity.m_20185_(),
					immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), 1, 0.01,
					0.01, 0.01, 0);
		}
	}
}
