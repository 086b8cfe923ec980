/*
 * True only when the entity's player-variables capability holds a Hit value above zero and the
 * client config HIT_SIMBOL is on; a null entity gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.configuration.ClientConfig;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.world.entity.Entity;

public class CrosHairHitDisplayCondtionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, a newly built PlayerVariables supplies the Hit value.
		return (entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterTechWeaponsModVariables.PlayerVariables()).Hit > 0) && (boolean) ClientConfig.HIT_SIMBOL.get();
	}
}
