// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

/** A chunk is only named (e.g. as a packet target); the blocks live in the level. */
public class LevelChunk {
	private final Level level;
	private final int x;
	private final int z;

	public LevelChunk(Level level, int x, int z) {
		this.level = level;
		this.x = x;
		this.z = z;
	}
}
