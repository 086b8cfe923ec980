// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	public abstract double asDouble();

	public abstract long asLong();

	public int asInt() {
		return (int) asLong();
	}

	public byte asByte() {
		return (byte) asLong();
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public String toString() {
		return m_7916_();
	}
}
