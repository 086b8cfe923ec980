/*
 * Runs each tick while the lockdown grenade flies, acting as a fuse that counts ticks in the
 * grenade's persistent data. Below the threshold the tick only advances the counter; at the
 * threshold the grenade removes itself on the server, applies the lockdown effect to living
 * entities near it, and emits two particle bursts and two sounds. The state shared across ticks is
 * the "Esplode" value, which lives on the grenade entity, so each grenade has its own fuse. The
 * last call runs on every tick, on both the counting and the detonation path.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class LockdownGranadeProjectileWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		// the grenade counts ticks in "Esplode" and detonates after 60
		if (immediatesourceentity.getPersistentData().m_128459_("Esplode") >= 60) {
			// Removal happens only on the server; the code below still runs in the same call
			// because it uses the grenade's coordinates, which stay readable after removal.
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
			{
				// The search centre sits one block above the grenade, so the area tilts upward
				// from the point where it landed or hovers.
				Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 1), immediatesourceentity.m_20189_());
				// Growing a zero-size box by 3 in every direction gives a 6 by 6 by 6 cube around
				// the centre; the sort puts the nearest entities first, but every entity found is
				// processed either way.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Entities in the minecraft:no_entities type tag and non-living entities are
					// skipped; each remaining one gets LOCKDOWN for 100 ticks at amplifier 0, with
					// the ambient and visible flags false, applied only on the server.
					if ((!entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))) && entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance((MobEffect) BetterTechWeaponsModMobEffects.LOCKDOWN.get(), 100, 0, false, false));
				}
			}
			// The first burst sends 240 particles with speed 0.45 and almost no spread (0.01), so
			// they fly outward quickly from one point.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123762_, immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 0.1), immediatesourceentity.m_20189_(), 240, 0.01, 0.01, 0.01, 0.45);
			// The second burst at the same spot uses 160 particles at the slower speed 0.125,
			// which keeps a denser cloud near the centre.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123762_, immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 0.1), immediatesourceentity.m_20189_(), 160, 0.01, 0.01, 0.01, 0.125);
			// The generic explosion sound plays at volume 1.8, just above the grenade, only when
			// the world is server-side.
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 0.1), immediatesourceentity.m_20189_()),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1.8f, 1);
					} else {
						_level.m_7785_(immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 0.1), immediatesourceentity.m_20189_(),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1.8f, 1, false);
					}
				}
			}
			// A second sound, electric_area, plays at the same position at volume 0.8 alongside
			// the explosion.
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 0.1), immediatesourceentity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("better_tech_weapons:electric_area")),
								SoundSource.NEUTRAL, 0.8f, 1);
					} else {
						_level.m_7785_(immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 0.1), immediatesourceentity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(
								new ResourceLocation("better_tech_weapons:electric_area")), SoundSource.NEUTRAL, 0.8f, 1, false);
					}
				}
			}
		} else {
			// Each tick before detonation adds 1 to the fuse counter.
			immediatesourceentity.getPersistentData().m_128347_("Esplode", (immediatesourceentity.getPersistentData().m_128459_("Esplode") + 1));
		}
		immediatesourceentity.m_20095_();
	}
}
