// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head and pitch toward what it is told to look at, at once. */
public class LookControl {
	private final Mob mob;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void m_24960_(Entity target, float maxYRotSpeed, float maxXRotSpeed) {
		double dx = target.m_20185_() - mob.m_20185_();
		double dy = target.m_20188_() - mob.m_20188_();
		double dz = target.m_20189_() - mob.m_20189_();
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		mob.m_5616_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
		mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
	}
}
