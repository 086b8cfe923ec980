/*
 * Clears the paralysis state in a fixed order: the stored item is read from the player-variables
 * capability to reset its cooldown to zero ticks, and only then is that capability slot emptied,
 * since emptying it first would lose which item to reset.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Undoes what ParalysisActiveTickProcedure keeps up: the held item's cooldown, the stored item and
 * the counted fall.
 */
public class ParalysisEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only players have item cooldowns; other entities skip this step but still get the rest.
		if (entity instanceof Player _player)
			_player.m_36335_().m_41524_((entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BetterTechWeaponsModVariables.PlayerVariables())).ParalysisItem.m_41720_(), 0);
		entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.ParalysisItem = ItemStack.f_41583_;
			capability.syncPlayerVariables(entity);
		});
		entity.getPersistentData().m_128347_("FallDistance", 0);
		entity.f_19789_ = 0;
	}
}
