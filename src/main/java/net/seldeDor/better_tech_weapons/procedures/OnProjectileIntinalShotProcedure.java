/*
 * Copies the shooter's look direction onto the projectile's persistent data as "LookValueX",
 * "LookValueY" and "LookValueZ" doubles, and does nothing if either entity is null.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class OnProjectileIntinalShotProcedure {
	public static void execute(Entity sourceentity, Entity immediatesourceentity) {
		if (sourceentity == null || immediatesourceentity == null)
			return;
		immediatesourceentity.getPersistentData().m_128347_("LookValueX", sourceentity.m_20154_().f_82479_);
		immediatesourceentity.getPersistentData().m_128347_("LookValueY", sourceentity.m_20154_().f_82480_);
		immediatesourceentity.getPersistentData().m_128347_("LookValueZ", sourceentity.m_20154_().f_82481_);
	}
}
