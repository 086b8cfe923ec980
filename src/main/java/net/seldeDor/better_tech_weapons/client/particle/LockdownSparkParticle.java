/*
 * Client-side spark particle that floats up slowly and spins. The provider passes the spawn
 * velocity through, and the constructor scales it to a tenth, sets a negative f_107226_ and picks
 * a randomized life. Each update after the superclass step copies the current angle into the
 * previous-angle field and then adds the angular velocity. Light is fixed at full level, and the
 * render type differs from the other particles here.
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
public class LockdownSparkParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private float angularVelocity;  // 角速度（弧度/刻）
    /**
     * Added to angularVelocity on each update. It starts at zero, so the spin rate stays constant
     * unless this field changes.
     */
    private float angularAcceleration;

    public static LockdownSparkParticleProvider provider(SpriteSet sprites) {
        return new LockdownSparkParticleProvider(sprites);
    }

    public static class LockdownSparkParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public LockdownSparkParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * The type argument is ignored; the provider's sprite set is handed to every new spark.
         */
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new LockdownSparkParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected LockdownSparkParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet sprites) {
        super(world, x, y, z);
        this.sprites = sprites;
        this.m_107250_(0.2f, 0.3f);
        this.f_107663_ *= 0.9f;
        // Lifetime is 20 plus an offset of m_188503_(14) minus 7. If that call yields 0..13, life
        // ranges from 13 to 26 ticks, and Math.max guarantees at least 1 whatever the offset is.
        this.f_107225_ = Math.max(1, 20 + (this.f_107223_.m_188503_(14) - 7));

        float gravity = -0.011f;  // 负重力，缓慢上浮
        this.f_107226_ = gravity;
        this.f_107219_ = true;

        // Keeps only a tenth of the spawn speed; for example, a spawn velocity of 0.5 on an axis
        // becomes 0.05.
        double speedFactor = 0.1;
        this.f_107215_ = vx * speedFactor;
        this.f_107216_ = vy * speedFactor;
        this.f_107217_ = vz * speedFactor;

        // The sign fixes the spin direction. At 0.007 rad per update, a 20-tick life turns the
        // spark about 0.14 rad in total.
        this.angularVelocity = -0.007f;  // 初始角速度
        this.angularAcceleration = 0.0f;
        this.m_108335_(sprites);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15 << 20 | 15 << 4;  // 自发光
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        // The previous-angle copy must happen before the increment. Swapping the two steps would
        // leave both fields equal and lose the per-update step between them.
        super.m_5989_();
        
        // 保存上次角度
        this.f_107204_ = this.f_107231_;
        
        // 旋转
        this.f_107231_ += this.angularVelocity;
        
        // 更新旋转参数
        this.angularVelocity += this.angularAcceleration;
    }
}
