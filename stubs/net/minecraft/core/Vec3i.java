// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	private int x;
	private int y;
	private int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i v && x == v.m_123341_() && y == v.m_123342_() && z == v.m_123343_();
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public int compareTo(Vec3i o) {
		if (y != o.m_123342_())
			return Integer.compare(y, o.m_123342_());
		if (z != o.m_123343_())
			return Integer.compare(z, o.m_123343_());
		return Integer.compare(x, o.m_123341_());
	}

	@Override
	public String toString() {
		// Prints [1, 2, 3] here; Minecraft prints named fields, as BlockPos{x=1, y=2, z=3}.
		return "[" + x + ", " + y + ", " + z + "]";
	}
}
