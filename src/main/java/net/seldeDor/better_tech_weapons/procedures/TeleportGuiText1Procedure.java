package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.level.LevelAccessor;

import java.util.HashMap;

/**
 * First status line of the teleport screen: the destination typed into the X, Y and Z boxes, or
 * a hint while one of them is not a number.
 */
public class TeleportGuiText1Procedure {
	public static String execute(LevelAccessor world, HashMap guistate) {
		if (guistate == null)
			return "";
		Double x = coordinate(guistate, "x_cord");
		Double y = coordinate(guistate, "y_cord");
		Double z = coordinate(guistate, "z_cord");
		if (x == null || y == null || z == null)
			return "Insert X, Y and Z";
		return "Destination: " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z);
	}

	/**
	 * The typed text of a box as sent with "textin:"; null when it is not a number.
	 */
	static Double coordinate(HashMap guistate, String box) {
		Object text = guistate.get("textin:" + box);
		if (!(text instanceof String s))
			return null;
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
