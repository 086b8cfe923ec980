// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.cache.object;

public record GeoCube(String name) {
}
