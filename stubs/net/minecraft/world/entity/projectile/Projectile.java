// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private Entity owner;
	@Nullable
	private UUID ownerUUID;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner) {
		this.owner = owner;
		this.ownerUUID = owner == null ? null : owner.m_20148_();
	}

	@Nullable
	public Entity m_19749_() {
		// Only the cached entity is returned. After m_7378_ it stays null, unlike the game, which
		// looks the owner up by its saved UUID.
		return owner;
	}

	/** Points the motion along (x, y, z) at the given speed, spread by the inaccuracy. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).m_82541_();
		dir = new Vec3(dir.f_82479_ + random.nextGaussian() * 0.0075 * inaccuracy, dir.f_82480_ + random.nextGaussian() * 0.0075 * inaccuracy,
				dir.f_82481_ + random.nextGaussian() * 0.0075 * inaccuracy).m_82490_(velocity);
		this.m_20256_(dir);
		double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
		this.m_146922_((float) Math.toDegrees(Math.atan2(dir.f_82479_, dir.f_82481_)));
		this.m_146926_((float) Math.toDegrees(Math.atan2(dir.f_82480_, horizontal)));
		this.f_19859_ = this.m_146908_();
		this.f_19860_ = this.m_146909_();
	}

	/** Leaves its owner once it no longer touches the owner's box; until then it cannot hit what rides with the owner. */
	@Override
	public void m_8119_() {
		if (!this.leftOwner)
			this.leftOwner = owner == null || !owner.m_20191_().m_82381_(this.m_20191_().m_82400_(1.0));
		super.m_8119_();
	}

	protected boolean m_5603_(Entity target) {
		if (!target.m_6084_() || !target.m_6087_())
			return false;
		return owner == null || this.leftOwner || owner.m_20201_() != target.m_20201_();
	}

	protected void m_6532_(HitResult result) {
		HitResult.Type type = result.m_6662_();
		if (type == HitResult.Type.ENTITY)
			this.m_5790_((EntityHitResult) result);
		else if (type == HitResult.Type.BLOCK)
			this.m_8060_((BlockHitResult) result);
	}

	protected void m_5790_(EntityHitResult result) {
	}

	protected void m_8060_(BlockHitResult result) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		if (ownerUUID != null)
			tag.m_128359_("Owner", ownerUUID.toString());
		tag.m_128379_("LeftOwner", leftOwner);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Owner"))
			this.ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
		this.leftOwner = tag.m_128471_("LeftOwner");
	}
}
