/*
 * A plain block entity bound to the TELEPORT registered type. It adds no fields, storage or tick
 * logic beyond what BlockEntity provides.
 */
package net.seldeDor.better_tech_weapons.block.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlockEntities;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.core.BlockPos;

public class TeleportBlockEntity extends BlockEntity {
	public TeleportBlockEntity(BlockPos position, BlockState state) {
		super(BetterTechWeaponsModBlockEntities.TELEPORT.get(), position, state);
	}
}
