package net.seldeDor.better_tech_weapons.api.guns;

import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsNetworking;
import net.seldeDor.better_tech_weapons.network.BulletHolePacket;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * A gun's projectile: flies straight without gravity, hurts the first entity it meets and runs
 * {@link #whenHits}, leaves a hole on the first block, and is discarded after
 * {@link #getDiscardTime()} ticks.
 */
public abstract class Bullet extends Projectile {
    private float damage;
    private float headshotMultiplier = 1;

    public Bullet(EntityType<? extends Bullet> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    /**
     * Ticks the bullet lives before it is discarded.
     */
    protected abstract int getDiscardTime();

    /**
     * Runs after the bullet hurt the entity with the given damage.
     */
    protected abstract void whenHits(Entity entity, float damage);

    protected abstract Trail getTrail();

    /**
     * Set by the gun before the bullet is spawned.
     */
    public void setDamage(float damage, float headshotMultiplier) {
        this.damage = damage;
        this.headshotMultiplier = headshotMultiplier;
    }

    /**
     * Gives a living entity the effect for the given seconds, on the server only.
     */
    protected void applyEffect(Entity entity, MobEffect effect, int amplifier, int seconds, boolean visible) {
        if (entity instanceof LivingEntity living && !living.m_9236_().m_5776_())
            living.m_7292_(new MobEffectInstance(effect, seconds * 20, amplifier, false, visible));
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ > getDiscardTime()) {
            this.m_146870_();
            return;
        }
        Level level = this.m_9236_();
        Vec3 motion = this.m_20184_();
        Vec3 start = this.m_20182_();
        Vec3 end = start.m_82549_(motion);
        HitResult hit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS)
            end = hit.m_82450_();
        EntityHitResult entityHit = ProjectileUtil.m_37304_(level, this, start, end, this.m_20191_().m_82369_(motion).m_82400_(1.0), this::m_5603_);
        if (entityHit != null)
            hit = new EntityHitResult(entityHit.m_82443_(), entityHit.m_82443_().m_20191_().m_82371_(start, end).orElse(entityHit.m_82450_()));
        if (hit.m_6662_() != HitResult.Type.MISS && !level.m_5776_()) {
            this.m_6532_(hit);
            if (this.m_213877_())
                return;
        }
        this.m_6034_(start.f_82479_ + motion.f_82479_, start.f_82480_ + motion.f_82480_, start.f_82481_ + motion.f_82481_);
    }

    @Override
    public void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        // A hit at eye height or above counts as a headshot
        float dealt = result.m_82450_().f_82480_ >= target.m_20188_() - 0.2 ? damage * headshotMultiplier : damage;
        DamageSource source = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft:mob_projectile"))), this, owner);
        target.m_6469_(source, dealt);
        whenHits(target, dealt);
        this.m_146870_();
    }

    @Override
    public void m_8060_(BlockHitResult result) {
        Vec3 location = result.m_82450_();
        BetterTechWeaponsNetworking.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> this),
                new BulletHolePacket(location.f_82479_, location.f_82480_, location.f_82481_, result.m_82434_()));
        this.m_146870_();
    }

    /**
     * How the bullet's trail is drawn.
     */
    public enum Trail {
        NORMAL
    }
}
