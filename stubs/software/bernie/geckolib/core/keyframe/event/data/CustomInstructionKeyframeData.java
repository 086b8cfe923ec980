// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.core.keyframe.event.data;

public class CustomInstructionKeyframeData {
	private final String instructions;

	public CustomInstructionKeyframeData(String instructions) {
		this.instructions = instructions;
	}

	public String getInstructions() {
		return instructions;
	}
}
