// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.fml.config;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}
}
