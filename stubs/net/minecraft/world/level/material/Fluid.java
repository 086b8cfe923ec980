// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.material;

public abstract class Fluid {
	private final FluidState defaultState = new FluidState(this);

	public final FluidState m_76145_() {
		return this.defaultState;
	}
}
