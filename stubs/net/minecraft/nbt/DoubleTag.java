// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag {
	private final double value;

	public DoubleTag(double value) {
		this.value = value;
	}

	public double value() {
		return value;
	}

	@Override
	public byte m_7060_() {
		return TAG_DOUBLE;
	}

	@Override
	public double asDouble() {
		return value;
	}

	@Override
	public long asLong() {
		// Int reads go through this long, so a double past the int range wraps here, where the
		// game clamps it.
		return (long) Math.floor(value);
	}

	@Override
	public String m_7916_() {
		return value + "d";
	}

	@Override
	public void m_6434_(DataOutput output) throws IOException {
		output.writeDouble(value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DoubleTag other && other.value == value;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(value);
	}
}
