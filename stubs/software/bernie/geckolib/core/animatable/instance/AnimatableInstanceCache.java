// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.core.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** One animation manager per instance id (one only, for a singleton animatable). */
public class AnimatableInstanceCache {
	protected final GeoAnimatable animatable;
	private final boolean singleton;
	private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

	public AnimatableInstanceCache(GeoAnimatable animatable, boolean singleton) {
		this.animatable = animatable;
		this.singleton = singleton;
	}

	@SuppressWarnings("unchecked")
	public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
		return (AnimatableManager<T>) managers.computeIfAbsent(singleton ? 0L : uniqueId, id -> new AnimatableManager<>(animatable));
	}
}
