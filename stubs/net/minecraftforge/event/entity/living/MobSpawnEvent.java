// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;

public class MobSpawnEvent extends LivingEvent {
	private final ServerLevelAccessor level;

	public MobSpawnEvent(Mob mob, ServerLevelAccessor level) {
		super(mob);
		this.level = level;
	}

	public ServerLevelAccessor getLevel() {
		return level;
	}

	public static class FinalizeSpawn extends MobSpawnEvent {
		private final MobSpawnType spawnType;

		/**
		 * Forge's also carries position, difficulty and spawn data, and is cancelable.
		 */
		public FinalizeSpawn(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) {
			super(mob, level);
			this.spawnType = spawnType;
		}

		public MobSpawnType getSpawnType() {
			return spawnType;
		}
	}
}
