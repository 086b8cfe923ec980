// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;

public class CustomInstructionKeyframeEvent<T extends GeoAnimatable> {
	private final CustomInstructionKeyframeData keyframeData;

	public CustomInstructionKeyframeEvent(CustomInstructionKeyframeData keyframeData) {
		this.keyframeData = keyframeData;
	}

	public CustomInstructionKeyframeData getKeyframeData() {
		return keyframeData;
	}
}
