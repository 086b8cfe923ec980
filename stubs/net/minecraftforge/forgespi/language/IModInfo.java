// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
	IModFileInfo getOwningFile();
}
