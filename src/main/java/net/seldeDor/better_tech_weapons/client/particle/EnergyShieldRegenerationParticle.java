/*
 * Defines a client particle together with its provider. The provider's m_6966_ builds a particle
 * from a position, a speed and the provider's SpriteSet. The constructor fixes the size and the 20
 * in f_107225_, copies the spawn speeds and sets a first sprite. Each tick then runs the
 * superclass update and, while f_107220_ is false, picks the sprite frame from the particle's age.
 * The light value it reports is fixed.
 */
package net.seldeDor.better_tech_weapons.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only particle shown when a gecko's energy shield regenerates: drawn at full light, it
 * rises slowly and steps through its sprite frames over its life.
 */
@OnlyIn(Dist.CLIENT)
public class EnergyShieldRegenerationParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static EnergyShieldRegenerationParticleProvider provider(SpriteSet spriteSet) {
		return new EnergyShieldRegenerationParticleProvider(spriteSet);
	}

	/**
	 * Keeps one SpriteSet and passes it to every particle it creates, so all of them share the
	 * same frames.
	 */
	public static class EnergyShieldRegenerationParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public EnergyShieldRegenerationParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new EnergyShieldRegenerationParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}

	protected EnergyShieldRegenerationParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		// This 20 is also the frame count in the tick's sprite choice, so the animation has 20
		// steps.
		this.f_107225_ = 20;
		this.f_107226_ = -0.01f;
		this.f_107219_ = false;
		this.f_107215_ = vx;
		this.f_107216_ = vy;
		this.f_107217_ = vz;
		// A sprite is chosen here so the particle has one to draw before its first tick replaces
		// it with the age-based frame.
		this.m_108339_(spriteSet);
	}

	@Override
	public int m_6355_(float partialTick) {
		// 15 << 20 | 15 << 4 is 15728640 + 240 = 15728880, the packed light with both halves at
		// 15. The particle therefore draws fully lit whatever the light around it.
		return 15 << 20 | 15 << 4;
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (!this.f_107220_) {
			// The frame index is f_107224_ modulo f_107225_, out of f_107225_ frames. At age 25
			// with 20 this gives frame 5 of 20, so the sequence wraps if the age passes 20.
			this.m_108337_(this.spriteSet.m_5819_(this.f_107224_ % this.f_107225_, this.f_107225_));
		}
	}
}
