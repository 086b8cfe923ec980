// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE,
		MOTION_BLOCKING_NO_LEAVES
	}
}
