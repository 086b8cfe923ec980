// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE,
	STOP
}
