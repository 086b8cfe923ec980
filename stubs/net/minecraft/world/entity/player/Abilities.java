// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_;
	public boolean f_35937_;
}
