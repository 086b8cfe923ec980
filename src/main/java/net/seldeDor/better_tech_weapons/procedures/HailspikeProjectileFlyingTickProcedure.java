/*
 * Calls OnProjectileIntinalShotProcedure once per source entity on its first flying tick. The
 * LightSpike value in its persistent data reads 0 until then and is raised to 1 afterward.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;

public class HailspikeProjectileFlyingTickProcedure {
	public static void execute(Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		if (immediatesourceentity.getPersistentData().m_128459_("LightSpike") == 0) {
			OnProjectileIntinalShotProcedure.execute(entity, immediatesourceentity);
			immediatesourceentity.getPersistentData().m_128347_("LightSpike", ((immediatesourceentity.getPersistentData().m_128459_("LightSpike")) + 1));
		}
	}
}
