// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;

public class MobSpawnEvent extends LivingEvent {
	public MobSpawnEvent(Mob mob) {
		super(mob);
	}

	public static class FinalizeSpawn extends MobSpawnEvent {
		public FinalizeSpawn(Mob mob) {
			super(mob);
		}
	}
}
