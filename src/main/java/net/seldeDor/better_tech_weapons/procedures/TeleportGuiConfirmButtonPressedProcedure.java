package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import java.util.HashMap;

/**
 * Moves the player to the X, Y and Z typed into the teleport screen, onto the middle of that
 * block, when all three are numbers and the destination is free. Server only.
 */
public class TeleportGuiConfirmButtonPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null || world.m_5776_())
			return;
		Double toX = TeleportGuiText1Procedure.coordinate(guistate, "x_cord");
		Double toY = TeleportGuiText1Procedure.coordinate(guistate, "y_cord");
		Double toZ = TeleportGuiText1Procedure.coordinate(guistate, "z_cord");
		if (toX == null || toY == null || toZ == null || TeleportGuiText2Procedure.obstructed(world, toX, toY, toZ))
			return;
		if (entity instanceof Player _player)
			_player.m_6915_();
		entity.m_6021_(Math.floor(toX) + 0.5, Math.floor(toY), Math.floor(toZ) + 0.5);
	}
}
