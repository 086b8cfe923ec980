// Stand-in for the host's maths library (JOML), written for this project from the mod's callers.
package org.joml;

/** A rotation about one axis by an angle in radians. */
public class Quaternionf {
	public final float x, y, z, angle;

	public Quaternionf(float x, float y, float z, float angle) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.angle = angle;
	}
}
