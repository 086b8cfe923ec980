/*
 * Client-side freeze burst particle. Its provider creates it from a shared sprite set with an
 * 18-tick life, no gravity and zero velocity. Each update lets the superclass step run, then
 * derives alpha, size and a six-frame animation from age over lifetime. Size grows from 0.2 to 1.2
 * in the first fifth of life and then shrinks to zero before the end. Light falls linearly from
 * full to dark over the same span.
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
public class FreezeParticleParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static FreezeParticleParticleProvider provider(SpriteSet spriteSet) {
        return new FreezeParticleParticleProvider(spriteSet);
    }

    public static class FreezeParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public FreezeParticleParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * The type argument is ignored; each spawn gets a new particle sharing this provider's
         * sprite set.
         */
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new FreezeParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected FreezeParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(100f, 100f);
        // The 2.8x scale holds only until the first update, which overwrites f_107663_ with the
        // size curve.
        this.f_107663_ *= 2.8f;
        this.f_107225_=18;
        this.f_107226_ = 0.0f; // 无重力
        this.f_107219_ = false;
        this.f_107215_ = vx*0;
        this.f_107216_ = vy*0;
        this.f_107217_ = vz*0;
        this.m_108339_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();  // 调用父类方法更新位置和age

        // 计算生命周期进度 (0-1)
        float lifeProgress = this.f_107224_ / (float) this.f_107225_;

        // 透明度渐变（线性减少）
        float alphaDecay = 1.375f;
        // With a decay rate of 1.375, alpha reaches zero at progress 1/1.375 ≈ 0.727, which is age
        // 14 of 18. For example, age 9 gives 1 - 0.5 * 1.375 = 0.3125; the max keeps alpha from
        // going negative.
        float newAlpha = Math.max(1.0f - lifeProgress * alphaDecay, 0.0f);
        this.m_107271_( newAlpha);

        // 尺寸变化曲线参数（自由调整）
        float growPhase = 0.2f;    // 增长阶段占比（总生命周期的20%）
        float minSize = 0.2f;      // 初始尺寸比例
        float maxSize = 1.2f;      // 最大尺寸比例（相对原始尺寸）
        float sizeDecayRate = 1.25f; // 缩小阶段衰减速度

        float newSize;

        // Growth phase example: age 2 of 18 is progress 0.111, growProgress 0.556, so size = 0.2 +
        // 1.0 * 0.556 = 0.756.
        if (lifeProgress < growPhase) {
            // 阶段1：平滑增长
            float growProgress = lifeProgress / growPhase;
            newSize = minSize + (maxSize - minSize) * growProgress;
        } else {
            // 阶段2：加速消散
            float decayProgress = (lifeProgress - growPhase) / (1 - growPhase);
            // Shrink phase example: age 9 is progress 0.5, decayProgress 0.375, size = 1.2 * (1 -
            // 0.469) = 0.6375. The max clamps size to zero once decayProgress passes 0.8, which is
            // progress 0.84.
            newSize = maxSize * Math.max(1.0f - decayProgress * sizeDecayRate, 0.0f);
        }

        // 应用尺寸
        this.f_107663_ = newSize;

        // 动态切换纹理精灵图 (帧动画)
        if (!this.f_107220_) {
            // Advances one frame every 3 ticks, cycling frames 1..6, so 18 ticks play the six
            // frames once (ages 0-2 show frame 1, ages 15-17 show frame 6).
            this.m_108337_(spriteSet.m_5819_(this.f_107224_ / 3 % 6 + 1, 6));
        }
    }

    // 动态亮度控制（开始时最亮，随后逐渐变暗）
    @Override
    public int m_6355_(float partialTick) {
        // Uses the whole-tick age only, so light steps once per tick instead of interpolating. For
        // example, age 9 of 18 gives factor 0.5 and level 7.
        float lifeProgress = this.f_107224_ / (float) this.f_107225_;
        // 使用Minecraft原始亮度格式 (sky << 20 | block << 4)
        int baseLight = 0xF000F0;  // 最高亮度 (15<<20 | 15<<4)

        // 线性衰减，范围 0-1
        float brightnessFactor = 1.0f - lifeProgress;

        // 最终亮度计算，sky和block各占4位
        int sky = (int)(15 * brightnessFactor);  // 天空光
        int block = (int)(15 * brightnessFactor); // 方块光

        return (sky << 20) | (block << 4);  // 重新组合成原始格式
    }
}
