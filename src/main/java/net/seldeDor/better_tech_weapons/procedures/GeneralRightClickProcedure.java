package net.seldeDor.better_tech_weapons.procedures;

import io.netty.buffer.Unpooled;

import net.seldeDor.better_tech_weapons.world.inventory.TurretGeneralGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class GeneralRightClickProcedure {
	/**
	 * Right click on a turret head: stores the head's block in the player's BlockX, BlockY and
	 * BlockZ, which the turret screen and its buttons read, then opens the turret screen there.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		BlockPos _bpos = BlockPos.m_274561_(x, y, z);
		sourceentity.getPersistentData().m_128347_("BlockX", _bpos.m_123341_());
		sourceentity.getPersistentData().m_128347_("BlockY", _bpos.m_123342_());
		sourceentity.getPersistentData().m_128347_("BlockZ", _bpos.m_123343_());
		if (sourceentity instanceof ServerPlayer _ent) {
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("TurretGeneralGui");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new TurretGeneralGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
