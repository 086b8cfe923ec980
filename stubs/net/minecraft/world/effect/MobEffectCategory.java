// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
