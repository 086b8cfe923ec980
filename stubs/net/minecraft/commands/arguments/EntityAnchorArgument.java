// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
