// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

/** Picks the nearest living entity of the class within follow range that passes the selector. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	private final Class<T> targetType;
	@Nullable
	private final Predicate<LivingEntity> selector;
	@Nullable
	private LivingEntity found;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, false);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this(mob, targetType, 10, mustSee, mustReach, null);
	}

	/**
	 * randomInterval and mustReach are ignored here, so a search runs on every call; Minecraft
	 * searches on only about one call in randomInterval and, with mustReach, also needs a path to
	 * the target.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
			@Nullable Predicate<LivingEntity> selector) {
		super(mob, mustSee, mustReach);
		this.targetType = targetType;
		this.selector = selector;
	}

	@Override
	public boolean m_8036_() {
		this.findTarget();
		return this.found != null;
	}

	private void findTarget() {
		double range = this.m_7623_();
		AABB area = f_26135_.m_20191_().m_82377_(range, 4.0, range);
		LivingEntity nearest = null;
		double best = Double.MAX_VALUE;
		for (T candidate : f_26135_.m_9236_().<T, T>m_6443_(targetType, area, e -> true)) {
			if (candidate == f_26135_ || !candidate.m_6084_())
				continue;
			if (selector != null && !selector.test(candidate))
				continue;
			if (f_26136_ && !f_26135_.m_142582_(candidate))
				continue;
			double distance = f_26135_.m_20280_(candidate);
			if (distance < best) {
				best = distance;
				nearest = candidate;
			}
		}
		this.found = nearest;
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(this.found);
		this.f_26137_ = this.found;
	}
}
