// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
