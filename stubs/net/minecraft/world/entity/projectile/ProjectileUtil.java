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

	/** The nearest entity in the search box, passing the filter, whose box (grown by 0.3) the segment from start to end crosses; the result's location is that entity's position. */
	@Nullable
	public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 start, Vec3 end, AABB searchBox, Predicate<Entity> filter) {
		double best = Double.MAX_VALUE;
		Entity found = null;
		for (Entity candidate : level.m_45933_(projectile, searchBox)) {
			if (!filter.test(candidate))
				continue;
			Vec3 at = candidate.m_20191_().m_82400_(0.3).m_82371_(start, end).orElse(null);
			if (at == null)
				continue;
			double distance = start.m_82557_(at);
			if (distance < best) {
				best = distance;
				found = candidate;
			}
		}
		return found == null ? null : new EntityHitResult(found, found.m_20182_());
	}
}
