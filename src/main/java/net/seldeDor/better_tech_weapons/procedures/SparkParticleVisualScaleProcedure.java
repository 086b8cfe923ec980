/*
 * Picks a random whole number from 0 to 2 inclusive as the particle's scale, using a newly created
 * random source on each call.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class SparkParticleVisualScaleProcedure {
	public static double execute() {
		return Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
	}
}
