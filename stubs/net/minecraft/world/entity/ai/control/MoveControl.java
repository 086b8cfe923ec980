// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Sets the mob's motion toward the wanted position, across the level, at its movement speed times
 * the speed given; once there, the motion across ends and the mob waits for a new position.
 */
public class MoveControl {
	private final Mob mob;
	private double wantedX;
	private double wantedY;
	private double wantedZ;
	private double speedModifier;
	private boolean moving;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void m_6849_(double x, double y, double z, double speed) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.speedModifier = speed;
		this.moving = true;
	}

	/** Whether the mob also moves up and down toward the wanted position. */
	protected boolean standinFlies() {
		return false;
	}

	public void m_8126_() {
		if (!this.moving)
			return;
		boolean flies = this.standinFlies();
		double dx = this.wantedX - this.mob.m_20185_();
		double dy = flies ? this.wantedY - this.mob.m_20186_() : 0;
		double dz = this.wantedZ - this.mob.m_20189_();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double speed = this.mob.m_21133_(flies ? Attributes.f_22280_ : Attributes.f_22279_) * this.speedModifier;
		double scale = distance < 1.0E-4 ? 0 : Math.min(1, speed / distance);
		if (scale == 0)
			this.moving = false;
		this.mob.m_20256_(new Vec3(dx * scale, flies ? dy * scale : this.mob.m_20184_().f_82480_, dz * scale));
	}
}
