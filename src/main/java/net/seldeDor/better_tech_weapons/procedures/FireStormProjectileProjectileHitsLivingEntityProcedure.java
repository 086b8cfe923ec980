/*
 * Handles a fire storm projectile striking a living entity. Light spike entities within 0.6 blocks
 * of the projectile are removed first. Then, unless the shooter hit itself, it toggles the
 * shooter's synced Hit variable and gives the target a Combustion effect whose strength comes from
 * the shooter's held item. The projectile is always removed on the server at the end.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.LightSpikeEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FireStormProjectileProjectileHitsLivingEntityProcedure {
	/**
	 * entity is the one hit, immediatesourceentity the projectile and sourceentity the shooter; a
	 * null in any of them skips everything, including removing the projectile.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		{
			Vec3 center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
			List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(0.6), e -> true)
					.stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).toList();
			for (Entity entityiterator : entitiesFound) {
				// Removal runs only on the server, so the client never discards these entities on
				// its own.
				if (entityiterator instanceof LightSpikeEntity) {
					if (!entityiterator.m_9236_().m_5776_())
						entityiterator.m_146870_();
				}
			}
		}
		if (sourceentity != entity && entity instanceof LivingEntity) {
			entity.f_19802_ = 0;
			if (!entity.m_20145_()) {
				// A shooter without the capability is read as a fresh default PlayerVariables, and
				// then ifPresent writes nothing. Hit above 1 drops to 0 and anything else becomes
				// 3, so hits alternate between these two values.
				if ((sourceentity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BetterTechWeaponsModVariables.PlayerVariables())).Hit > 1) {
					{
						double _setval = (double) 0;
						sourceentity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.Hit = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
					}
				} else {
					{
						double _setval = (double) 3;
						sourceentity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.Hit = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
					}
				}
			}
			// Entities with the no_entities tag still get the Hit toggle but never the effect.
			if (!entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))) {
				// Duration is 12 plus the value read from any Combustion already on the target;
				// the amplifier is the AbilityLevel tag of the shooter's main-hand item, and 0
				// when the shooter is not living.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance((MobEffect) BetterTechWeaponsModMobEffects.COMBUSTION.get(),
							12
									+ (entity instanceof LivingEntity _livEnt
											&& _livEnt.m_21023_((MobEffect) BetterTechWeaponsModMobEffects.COMBUSTION.get())
													? _livEnt.m_21124_((MobEffect) BetterTechWeaponsModMobEffects.COMBUSTION.get()).m_19557_()
													: 0),
							(int) (sourceentity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41784_()
									.m_128459_("AbilityLevel"),
							false, false));
			}
		}
		if (!immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
	}
}
