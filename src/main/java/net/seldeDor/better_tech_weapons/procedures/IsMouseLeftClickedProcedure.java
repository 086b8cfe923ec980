/*
 * Reports whether a ServerPlayer holds the left mouse button, as recorded by PlayerHeldMouseData.
 * Any other entity, including null, gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.player.PlayerHeldMouseData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class IsMouseLeftClickedProcedure {
	public static boolean execute(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer) {
			PlayerHeldMouseData data = PlayerHeldMouseData.get(serverPlayer);
			return data.isLeftHeld();
		}
		return false;
	}
}
