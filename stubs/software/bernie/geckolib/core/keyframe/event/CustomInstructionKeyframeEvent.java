// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;

public class CustomInstructionKeyframeEvent<T extends GeoAnimatable> {
	private final T animatable;
	private final AnimationController<T> controller;
	private final CustomInstructionKeyframeData keyframeData;

	public CustomInstructionKeyframeEvent(T animatable, AnimationController<T> controller, CustomInstructionKeyframeData keyframeData) {
		this.animatable = animatable;
		this.controller = controller;
		this.keyframeData = keyframeData;
	}

	public T getAnimatable() {
		return animatable;
	}

	public AnimationController<T> getController() {
		return controller;
	}

	public CustomInstructionKeyframeData getKeyframeData() {
		return keyframeData;
	}
}
