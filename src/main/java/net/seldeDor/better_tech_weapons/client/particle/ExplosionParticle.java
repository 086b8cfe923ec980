/*
 * Client-side explosion particle. A provider holding a sprite set creates each particle, and the
 * constructor sets a 25 by 25 m_107250_ call, a 7.5x scale, a 24-tick life per the existing
 * comment, no gravity and the spawn velocity. Each update lets the superclass step run first, then
 * picks one of 25 sprite frames from f_107224_, writes the color fields and fades f_107230_ out
 * over the last part of life. Light is computed separately from age plus the partial tick: it
 * rises on a sine curve, holds at full, then eases down on a cosine curve to a floor of 0.35.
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

@OnlyIn(Dist.CLIENT)
public class ExplosionParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    /**
     * Factory for registration; each call wraps the given sprite set in a new provider.
     */
    public static ExplosionParticleProvider provider(SpriteSet spriteSet) {
        return new ExplosionParticleProvider(spriteSet);
    }

    public static class ExplosionParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public ExplosionParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * Called per spawn; the particle type argument is ignored, and every particle from one
         * provider shares that provider's sprite set.
         */
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new ExplosionParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected ExplosionParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(25f, 25f);
        // Multiplies rather than assigns, so whatever value the superclass constructor left in
        // f_107663_ is kept and scaled by 7.5.
        this.f_107663_ *= 7.5f;
        this.f_107225_ = 24; // 24帧生命周期
        this.f_107226_ = 0.0f; // 无重力
        this.f_107219_ = false;
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.m_108339_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    private float currentBrightness = 0.0f;

    @Override
    public void m_5989_() {
        super.m_5989_();  // 调用父类方法更新位置和age
        
        if (this.f_107220_) return;  // 已移除则跳过
        
        // Frame index is age mod 25 plus 1, advancing one frame per tick out of 25. For example,
        // age 0 gives frame 1 and age 23 gives frame 24, so frame 25 shows only at age 24.
        this.m_108337_(spriteSet.m_5819_(this.f_107224_/1 %25+1, 25));

        // ===== 亮度控制逻辑 =====
        float lifeProgress = this.f_107224_ / (float)this.f_107225_;
        
        // 亮度过渡控制参数（可调整）
        float brightPeak = 0.6f;     // 完全亮起时间（0-1）
        // 颜色控制逻辑
        float brightnessFactor;
        // Progress is age over lifetime, so with 24 ticks the 0.6 threshold is crossed between age
        // 14 (0.583) and age 15 (0.625).
        if(lifeProgress < brightPeak) {
            brightnessFactor = 1.0f;
        } else {
            float colorProgress = (lifeProgress - brightPeak) / (1 - brightPeak);
            brightnessFactor= 1.0f;
        }
        // The same factor goes to all three color fields, so the sprite is never tinted toward one
        // channel.
        this.f_107227_ = brightnessFactor;
        this.f_107228_ = brightnessFactor;
        this.f_107229_ = brightnessFactor;

        // 透明度控制逻辑
        float fadeStart = brightPeak + 0.1f; // 开始淡出时间
        // Fading begins at 0.7 of life. For example, age 20 of 24 gives progress 0.833,
        // fadeProgress (0.833-0.7)/0.3 = 0.444 and alpha 0.556.
        if (lifeProgress > fadeStart) {
            float fadeProgress = (lifeProgress - fadeStart) / (1 - fadeStart);
            // The clamp keeps alpha from going below zero if age ever exceeds the lifetime.
            fadeProgress = Math.min(fadeProgress, 1.0f);

            this.f_107230_ = 1.0f*(1 - fadeProgress);
        } else {
            this.f_107230_ = 1.0f;
        }
    }



    // 光照亮度控制
    @Override
    public int m_6355_(float partialTick) {
        // 根据实际age计算进度
        float lifeProgress = (this.f_107224_ + partialTick) / this.f_107225_;
        
        // 亮度控制参数（可调整）

        float peakStart = 0.21f;    // 亮度峰值开始（0-1）
        float peakEnd = 0.6f;      // 亮度峰值结束（0-1）
        float minBrightness = 0.35f; // 最低亮度（0-1）
        
        // 亮度计算逻辑
        float brightnessFactor;
        
        // Uses age plus partialTick so light changes smoothly between ticks. For example, progress
        // 0.105 (half of 0.21) gives sin(pi/4)^1.5 ≈ 0.59.
        if(lifeProgress < peakStart) {
            // 开始阶段：使用正弦曲线快速提亮
            brightnessFactor = (float)Math.pow(Math.sin(lifeProgress / peakStart * (Math.PI/2)), 1.5f);
        } else if(lifeProgress < peakEnd) {
            // 中间阶段：保持峰值亮度
            brightnessFactor = 1.0f;
        } else {
            // 最后阶段：使用余弦曲线平滑变暗
            float t = (lifeProgress - peakEnd) / (1 - peakEnd);
            brightnessFactor = (float)Math.pow(Math.cos(t * (Math.PI/2)), 1.5f);
            // Remaps the cosine curve onto 0.35..1, so at t = 1 light stops at the floor: 15 *
            // 0.35 = 5.25, truncated to level 5, rather than reaching darkness.
            brightnessFactor = minBrightness + brightnessFactor * (1 - minBrightness);
        }
        
        // 最终亮度值计算
        int sky = (int)(15 * brightnessFactor);
        int block = (int)(15 * brightnessFactor);
        // Packs sky light from bit 20 and block light from bit 4; at full factor both are 15,
        // giving 0xF000F0.
        return (sky << 20) | (block << 4);
    }

    @Override
    public boolean shouldCull() {
        return false;  // 禁用视锥体剔除，避免过早消失
    }
}
