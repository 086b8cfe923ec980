// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
	private final Fluid type;

	FluidState(Fluid type) {
		this.type = type;
	}

	public Fluid m_76152_() {
		return this.type;
	}

	public boolean m_205070_(TagKey<Fluid> tag) {
		return tag.contains(this.type);
	}

	public boolean m_76178_() {
		return this.type == Fluids.f_76191_;
	}
}
