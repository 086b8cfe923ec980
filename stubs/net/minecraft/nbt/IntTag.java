// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag {
	private final int value;

	/**
	 * This constructor is public here, while the game's is private and a factory reuses cached
	 * instances for small values.
	 */
	public IntTag(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	@Override
	public byte m_7060_() {
		return TAG_INT;
	}

	@Override
	public double asDouble() {
		return value;
	}

	@Override
	public long asLong() {
		return value;
	}

	@Override
	public String m_7916_() {
		return value + "";
	}

	@Override
	public void m_6434_(DataOutput output) throws IOException {
		output.writeInt(value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntTag other && other.value == value;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(value);
	}
}
