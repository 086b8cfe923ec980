package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Resets the hit entity's invulnerability timer to 0, so rapid follow-up hits still register.
 */
public class GeneralTurretProjectileHitsLivingEntityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity == entity) {
			entity.f_19802_ = 0;
		}
	}
}
