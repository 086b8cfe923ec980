// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.sounds;

public enum SoundSource {
	MASTER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}
