// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world;

/** The local difficulty handed to Mob.m_6518_ (finalizeSpawn); the mod reads nothing from it. */
public class DifficultyInstance {
}
