/*
 * Reports whether a pathfinding mob can walk to a target. A mob that is not a PathfinderMob always
 * gets false. The navigator builds a path to the target, and the answer is true only if the path
 * reaches its goal block. The centre of that goal block must also lie within 2.5 blocks of the
 * target's position.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathReachabilityHelperProcedure {
	public static boolean canReachTarget(LivingEntity supplier, LivingEntity target) {
		if (supplier instanceof PathfinderMob mob) {
			PathNavigation navigator = mob.m_21573_();
			Path path = navigator.m_6570_(target, 0);

			if (path == null) {
				return false;
			} else {
				if (!path.m_77403_())
					return false;
				if (path.m_77406_() != null) {
					// Adding 0.5 to X and Z takes the goal block's centre, so block (10, 64, 3)
					// becomes (10.5, 64, 3.5).
					Vec3 end = new Vec3(path.m_77406_().m_123341_() + 0.5, path.m_77406_().m_123342_(),
							path.m_77406_().m_123343_() + 0.5);
					return target.m_20182_().m_82554_(end) < 2.5;
				}

				return false;
			}
		}

		return false;
	}
}
