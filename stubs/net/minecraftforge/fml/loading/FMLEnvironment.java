// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** The stand-in runs client and server in one process, as single player does. */
	public static Dist dist = Dist.CLIENT;
}
