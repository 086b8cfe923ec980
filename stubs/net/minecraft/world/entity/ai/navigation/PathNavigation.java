// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Path-finding is a straight line: a path to a block is found when no other block that blocks
 * motion lies between the mob's middle and the block's. Following it hands the block's centre to
 * the mob's move control; stopping makes the mob stand where it is.
 */
public abstract class PathNavigation {
	private final Mob mob;
	private final Level level;
	@Nullable
	private Path path;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	@Nullable
	public Path m_7864_(BlockPos pos, int accuracy) {
		Vec3 from = new Vec3(mob.m_20185_(), mob.m_20186_() + 0.5, mob.m_20189_());
		Vec3 to = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
		BlockHitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mob));
		if (hit.m_6662_() != HitResult.Type.MISS && !hit.m_82425_().equals(pos))
			return null;
		return new Path(pos, true);
	}

	@Nullable
	public Path m_6570_(Entity target, int accuracy) {
		return m_7864_(target.m_20183_(), accuracy);
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		return standinFollow(m_7864_(BlockPos.m_274561_(x, y, z), 1), speed);
	}

	public boolean m_5624_(Entity target, double speed) {
		return standinFollow(m_6570_(target, 1), speed);
	}

	private boolean standinFollow(@Nullable Path path, double speed) {
		this.path = path;
		if (path == null)
			return false;
		BlockPos end = path.m_77406_();
		mob.m_21566_().m_6849_(end.m_123341_() + 0.5, end.m_123342_(), end.m_123343_() + 0.5, speed);
		return true;
	}

	public void m_26573_() {
		if (this.path != null)
			mob.m_21566_().m_6849_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 0);
		this.path = null;
	}

	public void m_7638_() {
	}
}
