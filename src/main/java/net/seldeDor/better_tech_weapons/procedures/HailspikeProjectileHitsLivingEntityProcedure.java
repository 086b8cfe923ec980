/*
 * Handles a Hailspike projectile hitting a living target other than its shooter, skipping entity
 * types in the minecraft:no_entities tag. Weak targets are shattered into particles and, unless
 * they are players, removed. Stronger ones are frozen, and each such hit raises the projectile's
 * Piercing by 10, lowering the shatter threshold until the projectile is removed at 190. Every
 * call also schedules the projectile's removal 60 ticks later.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class HailspikeProjectileHitsLivingEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		if (!(sourceentity == entity) && entity instanceof LivingEntity && !(entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"))))) {
			entity.f_19802_ = 0;
			// targets weak enough are shattered outright, others are frozen
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128459_("AbilityLevel")
					* 20)
					+ (200 - immediatesourceentity.getPersistentData().m_128459_("Piercing"))
							- (entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21204_().m_22171_(Attributes.f_22285_) ? _livEnt2.m_21051_(Attributes.f_22285_).m_22115_() : 0)) {
				// Reached when health is at most AbilityLevel × 20 + (200 − Piercing) minus the
				// attribute value. For example, AbilityLevel 2, Piercing 0 and attribute 4 give
				// 236. The particle count scales with the hitbox: height 1.8 and width 0.6 give
				// (int) 25.92 = 25.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() / 2), entity.m_20189_(),
							(int) (entity.m_20206_() * entity.m_20205_() * entity.m_20205_() * 40), entity.m_20205_(), entity.m_20206_() / 2, entity.m_20205_(), 0);
				if (!(entity instanceof Player) && !entity.m_9236_().m_5776_())
					entity.m_146870_();
			} else {
				// Piercing reads 0 until first written, so the projectile is removed on its 19th
				// non-shattering hit (19 × 10 = 190).
				immediatesourceentity.getPersistentData().m_128347_("Piercing", (immediatesourceentity.getPersistentData().m_128459_("Piercing") + 10));
				if (immediatesourceentity.getPersistentData().m_128459_("Piercing") >= 190) {
					if (!immediatesourceentity.m_9236_().m_5776_())
						immediatesourceentity.m_146870_();
				}
				// Freeze time is 300 ticks plus 30 per AbilityLevel, so level 2 gives 360.
				entity.m_146917_((int) ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("AbilityLevel") * 30 + 300));
			}
			if (!entity.m_20145_()) {
				{
					double _setval = 15;
					sourceentity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Hit = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			}
		}
		// Scheduled on every call, even when the target was skipped, so the projectile is removed
		// 60 ticks after any hit if it is still alive.
		BTW.queueServerWork(60, () -> {
			if (immediatesourceentity.m_6084_()) {
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			}
		});
	}
}
