// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	private ProjectileUtil() {
	}

	/** The nearest entity in the search box, passing the filter, whose box (grown by 0.3) the segment from start to end crosses. */
	@Nullable
	public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 start, Vec3 end, AABB searchBox, Predicate<Entity> filter) {
		double best = Double.MAX_VALUE;
		Entity found = null;
		Vec3 foundAt = null;
		for (Entity candidate : level.m_45933_(projectile, searchBox)) {
			if (!filter.test(candidate))
				continue;
			Vec3 at = clip(candidate.m_20191_().m_82400_(0.3), start, end);
			if (at == null)
				continue;
			double distance = start.m_82557_(at);
			if (distance < best) {
				best = distance;
				found = candidate;
				foundAt = at;
			}
		}
		return found == null ? null : new EntityHitResult(found, foundAt);
	}

	@Nullable
	private static Vec3 clip(AABB box, Vec3 from, Vec3 to) {
		double[] lo = { box.f_82288_, box.f_82289_, box.f_82290_ };
		double[] hi = { box.f_82291_, box.f_82292_, box.f_82293_ };
		double[] o = { from.f_82479_, from.f_82480_, from.f_82481_ };
		double[] d = { to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_ };
		double tMin = 0.0;
		double tMax = 1.0;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-12) {
				if (o[i] < lo[i] || o[i] > hi[i])
					return null;
			} else {
				double t1 = (lo[i] - o[i]) / d[i];
				double t2 = (hi[i] - o[i]) / d[i];
				tMin = Math.max(tMin, Math.min(t1, t2));
				tMax = Math.min(tMax, Math.max(t1, t2));
				if (tMin > tMax)
					return null;
			}
		}
		return new Vec3(o[0] + d[0] * tMin, o[1] + d[1] * tMin, o[2] + d[2] * tMin);
	}
}
