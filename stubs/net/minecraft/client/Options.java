// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.client;

public class Options {
	private CameraType cameraType = CameraType.FIRST_PERSON;
	private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);

	// getCameraType
	public CameraType m_92176_() {
		return cameraType;
	}

	// setCameraType
	public void m_92157_(CameraType cameraType) {
		this.cameraType = cameraType;
	}

	// gamma
	public OptionInstance<Double> m_231927_() {
		return gamma;
	}
}
