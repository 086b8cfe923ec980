// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/**
 * Moves by its motion each tick (slowed by 0.99, pulled down by 0.05 unless it has no gravity),
 * hits the first entity box or solid block on the way, and stays put once it is in the ground.
 */
public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_;
	private int inGroundTime;
	private double baseDamage = 2.0;
	private int knockback;
	private byte pierceLevel;
	private final Set<Integer> piercedEntities = new HashSet<>();

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	public void m_36781_(double damage) {
		this.baseDamage = damage;
	}

	public double m_36789_() {
		return baseDamage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public void m_36767_(byte pierceLevel) {
		this.pierceLevel = pierceLevel;
	}

	protected abstract ItemStack m_7941_();

	@Override
	protected void m_8097_() {
	}

	@Override
	protected boolean m_5603_(Entity target) {
		return super.m_5603_(target) && !piercedEntities.contains(target.m_19879_());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_) {
			if (++this.inGroundTime >= 1200)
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
			hit = entityHit;
		if (hit.m_6662_() != HitResult.Type.MISS && !this.m_213877_()) {
			if (!MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)))
				this.m_6532_(hit);
		}
		if (this.m_213877_() || this.f_36703_)
			return;
		motion = this.m_20184_();
		Vec3 pos = this.m_20182_();
		this.m_6034_(pos.f_82479_ + motion.f_82479_, pos.f_82480_ + motion.f_82480_, pos.f_82481_ + motion.f_82481_);
		// Always 0.99 here. The game's arrow slows by its water inertia instead while it is in
		// water.
		motion = motion.m_82490_(0.99);
		if (!this.m_20068_())
			motion = new Vec3(motion.f_82479_, motion.f_82480_ - 0.05, motion.f_82481_);
		this.m_20256_(motion);
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		double speed = this.m_20184_().m_82553_();
		// No critical bonus is added here. The game's arrow adds a random extra to the damage of a
		// critical arrow.
		int damage = (int) Math.ceil(Math.max(0.0, Math.min(speed * this.baseDamage, Integer.MAX_VALUE)));
		if (this.pierceLevel > 0) {
			if (piercedEntities.size() >= this.pierceLevel + 1) {
				this.m_146870_();
				return;
			}
			piercedEntities.add(target.m_19879_());
		}
		Entity owner = this.m_19749_();
		DamageSource source = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
				.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("arrow"))), this, owner == null ? this : owner);
		if (target.m_6469_(source, (float) damage)) {
			if (target instanceof LivingEntity living) {
				if (!this.m_9236_().m_5776_() && this.pierceLevel <= 0)
					living.m_21317_(living.m_21234_() + 1);
				if (this.knockback > 0) {
					// Knockback resistance is not applied here, unlike the game's arrow.
					Vec3 push = new Vec3(this.m_20184_().f_82479_, 0.0, this.m_20184_().f_82481_).m_82541_().m_82490_(this.knockback * 0.6);
					living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
				}
				this.m_7761_(living);
			}
			if (this.pierceLevel <= 0)
				this.m_146870_();
		} else {
			this.m_20256_(this.m_20184_().m_82490_(-0.1));
			this.m_146922_(this.m_146908_() + 180.0f);
			// Nothing is dropped here. The game's arrow drops its item before it goes when pickup
			// is allowed.
			if (!this.m_9236_().m_5776_() && this.m_20184_().m_82553_() < 3.0E-4)
				this.m_146870_();
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		Vec3 location = result.m_82450_();
		this.m_6034_(location.f_82479_, location.f_82480_, location.f_82481_);
		this.m_20256_(new Vec3(0, 0, 0));
		this.f_36703_ = true;
		this.pierceLevel = 0;
		this.piercedEntities.clear();
	}

	protected void m_7761_(LivingEntity target) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The in-ground tick count is not saved, so the 1200-tick timer restarts after a load. The
		// game saves it as life.
		tag.m_128379_("inGround", this.f_36703_);
		tag.m_128347_("damage", this.baseDamage);
		tag.m_128405_("PierceLevel", this.pierceLevel);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.f_36703_ = tag.m_128471_("inGround");
		if (tag.m_128441_("damage"))
			this.baseDamage = tag.m_128459_("damage");
		this.pierceLevel = (byte) tag.m_128451_("PierceLevel");
	}
}
