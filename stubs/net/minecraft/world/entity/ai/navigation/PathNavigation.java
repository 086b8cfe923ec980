// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

/** Path-finding does nothing: no path is found and no move starts. */
public abstract class PathNavigation {
	public PathNavigation(Mob mob, Level level) {
	}

	@Nullable
	public Path m_7864_(BlockPos pos, int accuracy) {
		return null;
	}

	@Nullable
	public Path m_6570_(Entity target, int accuracy) {
		return null;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		return false;
	}

	public boolean m_5624_(Entity target, double speed) {
		return false;
	}

	public void m_26573_() {
	}

	public void m_7638_() {
	}
}
