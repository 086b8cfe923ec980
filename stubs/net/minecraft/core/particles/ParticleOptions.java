// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_();
}
