/*
 * On each respawn event, passes the player's m_21205_ stack to Gun.process so that a gun there
 * gets startHolding with the player; a null event or entity returns early.
 */
package net.seldeDor.better_tech_weapons.events.player.join;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerRespawns {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		Player player = event.getEntity();
        Gun.process(player.m_21205_(), gun -> gun.startHolding(player));
	}
}
