// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.AABB;

/** Targets whoever last hurt the mob, once per hurt; with alertOthers, nearby mobs of its class join in. */
public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	private boolean alertSameType;
	private int timestamp;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = f_26135_.m_21188_();
		if (attacker == null || f_26135_.m_21213_() == timestamp || !attacker.m_6084_())
			return false;
		for (Class<?> ignored : toIgnoreDamage)
			if (ignored.isAssignableFrom(attacker.getClass()))
				return false;
		return true;
	}

	public HurtByTargetGoal m_26044_(Class<?>... reinforcementTypes) {
		this.alertSameType = true;
		return this;
	}

	@Override
	public void m_8056_() {
		LivingEntity attacker = f_26135_.m_21188_();
		f_26135_.m_6710_(attacker);
		this.f_26137_ = attacker;
		this.timestamp = f_26135_.m_21213_();
		if (alertSameType) {
			double range = this.m_7623_();
			AABB area = f_26135_.m_20191_().m_82377_(range, 10.0, range);
			for (Mob other : f_26135_.m_9236_().<Mob, Mob>m_6443_(Mob.class, area, e -> e.getClass() == f_26135_.getClass())) {
				if (other != f_26135_ && other.m_5448_() == null)
					other.m_6710_(attacker);
			}
		}
	}
}
