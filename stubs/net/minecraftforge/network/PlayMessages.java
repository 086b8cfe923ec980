// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
