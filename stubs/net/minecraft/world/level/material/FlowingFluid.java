// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public abstract class FlowingFluid extends Fluid {
	public FluidState m_76068_(boolean falling) {
		return this.m_76145_();
	}

	public abstract int m_6718_(LevelReader level);
}
