// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

/** The camera's view; the stand-in sees everything. */
public class Frustum {
	// isVisible
	public boolean m_113029_(AABB box) {
		return true;
	}
}
