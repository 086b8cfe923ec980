// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.network;

/** GeckoLib's own packets; the stand-in has none to register. */
public final class GeckoLibNetwork {
	public static void init() {
	}
}
