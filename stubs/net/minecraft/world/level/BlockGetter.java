// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
	@Nullable
	BlockEntity m_7702_(BlockPos pos);

	BlockState m_8055_(BlockPos pos);

	default FluidState m_6425_(BlockPos pos) {
		return this.m_8055_(pos).m_60819_();
	}

	/**
	 * Walks the blocks the segment crosses, in order, and stops at the first whose collision
	 * boxes the segment enters. Fluids are not hit.
	 */
	default BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.from;
		Vec3 to = context.to;
		double dx = to.f_82479_ - from.f_82479_;
		double dy = to.f_82480_ - from.f_82480_;
		double dz = to.f_82481_ - from.f_82481_;
		int x = (int) Math.floor(from.f_82479_);
		int y = (int) Math.floor(from.f_82480_);
		int z = (int) Math.floor(from.f_82481_);
		int endX = (int) Math.floor(to.f_82479_);
		int endY = (int) Math.floor(to.f_82480_);
		int endZ = (int) Math.floor(to.f_82481_);
		int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
		int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
		int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
		double deltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
		double deltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
		double deltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
		double nextX = stepX == 0 ? Double.MAX_VALUE : deltaX * (stepX > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
		double nextY = stepY == 0 ? Double.MAX_VALUE : deltaY * (stepY > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
		double nextZ = stepZ == 0 ? Double.MAX_VALUE : deltaZ * (stepZ > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
		while (true) {
			BlockPos pos = new BlockPos(x, y, z);
			// Only the block's collision shape is tested, and the context's block and fluid modes
			// are never read. Minecraft instead picks the shape from the ClipContext and can stop
			// at fluids.
			BlockHitResult hit = clipBlock(pos, this.m_8055_(pos).m_60812_(this, pos).m_83299_(), from, dx, dy, dz);
			if (hit != null)
				return hit;
			if (x == endX && y == endY && z == endZ)
				break;
			if (nextX <= nextY && nextX <= nextZ) {
				if (nextX > 1.0D)
					break;
				x += stepX;
				nextX += deltaX;
			} else if (nextY <= nextZ) {
				if (nextY > 1.0D)
					break;
				y += stepY;
				nextY += deltaY;
			} else {
				if (nextZ > 1.0D)
					break;
				z += stepZ;
				nextZ += deltaZ;
			}
		}
		Direction missFace;
		if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz))
			missFace = dx > 0 ? Direction.WEST : Direction.EAST;
		else if (Math.abs(dy) >= Math.abs(dz))
			missFace = dy > 0 ? Direction.DOWN : Direction.UP;
		else
			missFace = dz > 0 ? Direction.NORTH : Direction.SOUTH;
		return BlockHitResult.m_82426_(to, missFace, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	/** The nearest entry of the segment into one of the boxes (block-local) at pos, or null. */
	@Nullable
	private static BlockHitResult clipBlock(BlockPos pos, List<AABB> boxes, Vec3 from, double dx, double dy, double dz) {
		double best = Double.MAX_VALUE;
		Direction bestFace = null;
		boolean inside = false;
		double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
		double[] delta = {dx, dy, dz};
		int[] origin = {pos.m_123341_(), pos.m_123342_(), pos.m_123343_()};
		for (AABB box : boxes) {
			double[] min = {box.f_82288_ + origin[0], box.f_82289_ + origin[1], box.f_82290_ + origin[2]};
			double[] max = {box.f_82291_ + origin[0], box.f_82292_ + origin[1], box.f_82293_ + origin[2]};
			double enter = 0.0D;
			double exit = 1.0D;
			int enterAxis = -1;
			boolean miss = false;
			for (int axis = 0; axis < 3 && !miss; axis++) {
				if (delta[axis] == 0) {
					if (start[axis] < min[axis] || start[axis] > max[axis])
						miss = true;
					continue;
				}
				double t1 = (min[axis] - start[axis]) / delta[axis];
				double t2 = (max[axis] - start[axis]) / delta[axis];
				double near = Math.min(t1, t2);
				double far = Math.max(t1, t2);
				if (near > enter) {
					enter = near;
					enterAxis = axis;
				}
				exit = Math.min(exit, far);
				if (enter > exit)
					miss = true;
			}
			if (miss || enter >= best)
				continue;
			best = enter;
			// A segment that starts inside a box is reported with face UP here. In Minecraft, a
			// start inside the shape gives the face opposite the segment's main direction of
			// travel.
			inside = enterAxis == -1;
			if (enterAxis == 0)
				bestFace = dx > 0 ? Direction.WEST : Direction.EAST;
			else if (enterAxis == 1)
				bestFace = dy > 0 ? Direction.DOWN : Direction.UP;
			else if (enterAxis == 2)
				bestFace = dz > 0 ? Direction.NORTH : Direction.SOUTH;
			else
				bestFace = Direction.UP;
		}
		if (bestFace == null)
			return null;
		Vec3 location = new Vec3(from.f_82479_ + dx * best, from.f_82480_ + dy * best, from.f_82481_ + dz * best);
		return new BlockHitResult(location, bestFace, pos, inside);
	}
}
