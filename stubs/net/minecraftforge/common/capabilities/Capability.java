// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.common.capabilities;

/** One per capability type, shared by everyone who asks CapabilityManager for that type. */
public final class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Capability[" + name + "]";
	}
}
