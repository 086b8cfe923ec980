// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity;

public class MobType {
	public static final MobType f_21640_ = new MobType();
}
