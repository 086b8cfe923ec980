/*
 * Restrains a living entity each time it runs. Entities in the minecraft:no_entities type tag, or
 * with a positive "EnergyShield" value, lose the PARALYSIS effect instead. Any other entity gets
 * three things. It is stuck in air with a movement multiplier, so it cannot move sideways. A
 * persistent "FallDistance" counter grows while it is airborne and is copied into its real fall
 * distance. The item in its main hand is stored in the player capability and put on cooldown.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class ParalysisActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
					new ResourceLocation("minecraft:no_entities")))
					|| (entity.getPersistentData().m_128459_("EnergyShield") > 0)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(BetterTechWeaponsModMobEffects.PARALYSIS.get());
			} else {
				// The vector multiplies the entity's next movement. X and Z become zero, which
				// blocks sideways motion. Vertical motion is scaled by 5 while airborne or after a
				// fall above 6, which speeds the drop, and by 0.01 on a short landing, which
				// nearly freezes it.
				if (entity.m_20096_()) {
					// The counter gains 3 per airborne tick. Two ticks give 6, which is not above
					// 6. Three ticks give 9, which triggers this branch and resets both counters.
					if (entity.getPersistentData().m_128459_("FallDistance") > 6) {
						entity.getPersistentData().m_128347_("FallDistanceCooldown", 0);
						entity.getPersistentData().m_128347_("FallDistance", 0);
						entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(-0.0, 5, -0.0));
					} else {
						entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(-0.0, 0.01, -0.0));
						entity.getPersistentData().m_128347_("FallDistance", 0);
					}
				} else {
					entity.getPersistentData().m_128347_("FallDistance", (entity.getPersistentData().m_128459_("FallDistance") + 3));
					entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(-0.0, 5, -0.0));
				}
				// A non-living entity compares with the empty stack. An entity without the
				// capability compares with a fresh default PlayerVariables.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == (entity
						.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BetterTechWeaponsModVariables.PlayerVariables())).ParalysisItem.m_41720_()) {
					// When the held item matches the stored one, a player gets a 1000-tick
					// cooldown on it, renewed on each run.
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_((entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new BetterTechWeaponsModVariables.PlayerVariables())).ParalysisItem.m_41720_(), 1000);
				} else {
					// When the held item changes, the old item's cooldown is replaced by a
					// zero-length one. A copy of the new item is stored and synced, so the next
					// run finds a match and blocks it.
					if (entity instanceof Player _player) {
						_player.m_36335_().m_41524_((entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new BetterTechWeaponsModVariables.PlayerVariables())).ParalysisItem.m_41720_(), 0);
					}
					ItemStack _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
					entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ParalysisItem = _setval.m_41777_();
						capability.syncPlayerVariables(entity);
					});
				}
				// The counter is copied into the real fall distance after the branches above. For
				// example, after four airborne ticks the fall distance is 12, and after a landing
				// reset it is 0.
				entity.f_19789_ = (float) entity.getPersistentData().m_128459_("FallDistance");
			}
		}
	}
}
