// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level;

/** Named by blocks' m_7592_; the stand-in's explosions break no block, so none is made. */
public class Explosion {
}
