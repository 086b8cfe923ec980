/*
 * Handles a stunner projectile striking an entity, where the immediate source is the projectile
 * and the source is its shooter; any null entity stops everything. It clears nearby light spikes,
 * updates the shooter's synced Hit value, and paralyses a struck living entity. It may then
 * paralyse the shooter when creative players of a tagged type stand near the impact. Effect
 * lengths grow with the "AbilityLevel" number in the shooter's main-hand item tag, which reads as
 * 0 when absent.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.LightSpikeEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StunnerProjectileHitsLivingEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		{
			final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
			// Finds entities within 0.6 blocks of the projectile, nearest first; only the light
			// spikes among them are removed, and only on the server.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.6), e -> true).stream()
					.sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof LightSpikeEntity && !entityiterator.m_9236_().m_5776_())
					entityiterator.m_146870_();
			}
		}
		// Hitting the shooter itself does nothing beyond the spike cleanup above.
		if (sourceentity == entity) {
		} else if (entity instanceof LivingEntity) {
			// An invisible target leaves Hit unchanged but is still paralysed below. Otherwise a
			// Hit above 1 resets to 0, and 0 or 1 becomes 10. The read falls back to a new default
			// object, but the writes go through ifPresent, so a shooter without the capability
			// keeps no Hit change.
			if (entity.m_20145_()) {
			} else if ((sourceentity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterTechWeaponsModVariables.PlayerVariables())).Hit > 1) {
				{
					final double _setval = 0;
					sourceentity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Hit = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			} else {
				{
					final double _setval = 10;
					sourceentity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Hit = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			}
			// Paralysis at amplifier 254, with no ambient flag and no particles, lasts 60 ticks
			// plus twice AbilityLevel, so AbilityLevel 5 gives 70 ticks; it is applied only on the
			// server.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.PARALYSIS.get(),
						(int) (60 + (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("AbilityLevel") * 2),
						(int) 254, false, false));
			{
				final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
				// Runs a second scan, within 2 blocks of the projectile, nearest first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// An entity qualifies only if its type is in the minecraft:no_entities tag, it
					// is in creative mode, and it is not the shooter. Creative mode comes from the
					// server player's game mode, or on the client from the connection's player
					// info; any other entity never qualifies.
					if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"))) && new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer)
								return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
							else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
							return false;
						}
					}.checkGamemode(entityiterator) && sourceentity != entityiterator) {
						// Paralyses the shooter for 60 ticks plus the entity's remaining paralysis
						// plus four times AbilityLevel: with 40 ticks left and AbilityLevel 5 that
						// is 60 + 40 + 20 = 120 ticks.
						if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.PARALYSIS.get(),
									(int) (60 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(BetterTechWeaponsModMobEffects.PARALYSIS.get()) ? _livEnt.m_21124_(BetterTechWeaponsModMobEffects.PARALYSIS.get()).m_19557_() : 0 : 0)
											+ (sourceentity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("AbilityLevel") * 4),
									(int) 254, false, false));
						// Clearing the invulnerability timer lets the next damage to this entity
						// land without waiting out its post-hit immunity.
						entityiterator.f_19802_ = 0;
					}
				}
			}
		}
	}
}
