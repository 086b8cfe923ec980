// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
	private final byte value;

	/**
	 * This constructor is public here, while the game's is private and a factory returns one
	 * shared instance per value.
	 */
	public ByteTag(byte value) {
		this.value = value;
	}

	public byte value() {
		return value;
	}

	@Override
	public byte m_7060_() {
		return TAG_BYTE;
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
		return value + "b";
	}

	@Override
	public void m_6434_(DataOutput output) throws IOException {
		output.writeByte(value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ByteTag other && other.value == value;
	}

	@Override
	public int hashCode() {
		return Byte.hashCode(value);
	}
}
