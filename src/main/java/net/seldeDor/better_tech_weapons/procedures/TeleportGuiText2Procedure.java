package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

import java.util.HashMap;

/**
 * Second status line of the teleport screen: warns when the destination or the block above it is
 * taken by a solid block, which stops the teleport.
 */
public class TeleportGuiText2Procedure {
	public static String execute(LevelAccessor world, HashMap guistate) {
		if (guistate == null)
			return "";
		Double x = TeleportGuiText1Procedure.coordinate(guistate, "x_cord");
		Double y = TeleportGuiText1Procedure.coordinate(guistate, "y_cord");
		Double z = TeleportGuiText1Procedure.coordinate(guistate, "z_cord");
		if (x == null || y == null || z == null)
			return "";
		if (obstructed(world, x, y, z))
			return "\u00A74Destination obstructed";
		return "";
	}

	static boolean obstructed(LevelAccessor world, double x, double y, double z) {
		return world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_();
	}
}
