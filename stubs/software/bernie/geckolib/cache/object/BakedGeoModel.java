// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
