// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.util;

import net.minecraft.util.RandomSource;

public class Mth {
	/**
	 * Exact sine, where Minecraft reads a lookup table, so results can differ slightly from the
	 * game's.
	 */
	public static float m_14031_(float value) {
		return (float) Math.sin(value);
	}

	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}

	public static float m_14179_(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14008_(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	/**
	 * Minecraft returns min when min >= max; here min > max gives nextInt a bound below 1, which
	 * throws.
	 */
	public static int m_216271_(RandomSource random, int min, int max) {
		return random.m_216332_(min, max);
	}

	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.m_188500_() * (max - min) + min;
	}

	// Hue, saturation, value (each 0..1) to a packed 0xRRGGBB colour.
	public static int m_14169_(float hue, float saturation, float value) {
		int sector = (int) (hue * 6.0F) % 6;
		float f = hue * 6.0F - (float) sector;
		float p = value * (1.0F - saturation);
		float q = value * (1.0F - f * saturation);
		float t = value * (1.0F - (1.0F - f) * saturation);
		float r;
		float g;
		float b;
		switch (sector) {
			case 0 -> { r = value; g = t; b = p; }
			case 1 -> { r = q; g = value; b = p; }
			case 2 -> { r = p; g = value; b = t; }
			case 3 -> { r = p; g = q; b = value; }
			case 4 -> { r = t; g = p; b = value; }
			case 5 -> { r = value; g = p; b = q; }
			default -> throw new IllegalArgumentException("Hue out of range: " + hue);
		}
		int ri = m_14045_((int) (r * 255.0F), 0, 255);
		int gi = m_14045_((int) (g * 255.0F), 0, 255);
		int bi = m_14045_((int) (b * 255.0F), 0, 255);
		return ri << 16 | gi << 8 | bi;
	}

	public static int m_14045_(int value, int min, int max) {
		return value < min ? min : Math.min(value, max);
	}
}
