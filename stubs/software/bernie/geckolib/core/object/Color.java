// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.core.object;

public record Color(int argbInt) {
	public static final Color WHITE = new Color(0xFFFFFFFF);

	public static Color ofRGBA(float red, float green, float blue, float alpha) {
		return new Color(((int) (alpha * 255 + 0.5) & 0xFF) << 24 | ((int) (red * 255 + 0.5) & 0xFF) << 16 | ((int) (green * 255 + 0.5) & 0xFF) << 8 | ((int) (blue * 255 + 0.5) & 0xFF));
	}

}
