// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.core.animation;

public record Animation(String name, LoopType loopType) {
	public enum LoopType {
		PLAY_ONCE,
		LOOP
	}
}
