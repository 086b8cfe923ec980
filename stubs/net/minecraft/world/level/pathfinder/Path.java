// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
	private final BlockPos target;
	private final boolean reached;

	public Path(BlockPos target, boolean reached) {
		this.target = target;
		this.reached = reached;
	}

	public boolean m_77403_() {
		return this.reached;
	}

	public BlockPos m_77406_() {
		return this.target;
	}
}
