package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.LevelAccessor;

/**
 * Reports whether the local client's camera is set to first person. The result comes from client
 * options, not from the world.
 */
public class GetterFirstPersonProcedure {
	public static boolean execute(LevelAccessor world) {
		Minecraft mc = Minecraft.m_91087_();
		if (!world.m_5776_()) {
		}
		if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) {
			return true;
		}
		return false;
	}
}
