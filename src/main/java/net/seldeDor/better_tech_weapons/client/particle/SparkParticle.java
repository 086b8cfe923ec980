/*
 * Defines a client spark particle and the provider that builds it from a position, speed and the
 * provider's SpriteSet. The constructor scales f_107663_ by SparkParticleVisualScaleProcedure,
 * sets 7 in f_107225_, 0.5 in f_107226_, turns f_107219_ on, copies the speeds and sets a first
 * sprite. Each tick runs the superclass update, updates the sprite frame from the age while
 * f_107220_ is false, and then asks SparkAdditionalParticleExpiryConditionProcedure whether to
 * call m_107274_.
 */
package net.seldeDor.better_tech_weapons.client.particle;

import net.seldeDor.better_tech_weapons.procedures.SparkAdditionalParticleExpiryConditionProcedure;
import net.seldeDor.better_tech_weapons.procedures.SparkParticleVisualScaleProcedure;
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
 * Client-only spark drawn at full light. Its size comes from SparkParticleVisualScaleProcedure and
 * it is removed early once SparkAdditionalParticleExpiryConditionProcedure holds for its age.
 */
@OnlyIn(Dist.CLIENT)
public class SparkParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static SparkParticleProvider provider(SpriteSet spriteSet) {
		return new SparkParticleProvider(spriteSet);
	}

	/**
	 * Keeps one SpriteSet and gives it to every spark it creates.
	 */
	public static class SparkParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SparkParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new SparkParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}

	protected SparkParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		// The procedure runs once per spark at creation. A result of 2 doubles f_107663_ and a
		// result of 0 leaves it at zero.
		this.f_107663_ *= (float) SparkParticleVisualScaleProcedure.execute();
		this.f_107225_ = 7;
		this.f_107226_ = 0.5f;
		this.f_107219_ = true;
		this.f_107215_ = vx;
		this.f_107216_ = vy;
		this.f_107217_ = vz;
		this.m_108339_(spriteSet);
	}

	@Override
	public int m_6355_(float partialTick) {
		// 15 << 20 | 15 << 4 equals 15728880, the packed light with both halves at 15, so the
		// spark draws at full brightness.
		return 15 << 20 | 15 << 4;
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (!this.f_107220_) {
			// The frame is age modulo 7, out of 7 frames, so age 9 shows frame 2.
			this.m_108337_(this.spriteSet.m_5819_(this.f_107224_ % this.f_107225_, this.f_107225_));
		}
		// This runs every tick after the frame update, using the current age, and calls m_107274_
		// when the procedure returns true.
		if (SparkAdditionalParticleExpiryConditionProcedure.execute(this.f_107224_))
			this.m_107274_();
	}
}
