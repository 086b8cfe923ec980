// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
		return createInstanceCache(animatable, !(animatable instanceof net.minecraft.world.entity.Entity) && !(animatable instanceof net.minecraft.world.level.block.entity.BlockEntity));
	}

	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable, boolean singletonObject) {
		// GeckoLib returns separate singleton and instanced cache types here; this stub uses one
		// class with a flag.
		return new AnimatableInstanceCache(animatable, singletonObject);
	}
}
