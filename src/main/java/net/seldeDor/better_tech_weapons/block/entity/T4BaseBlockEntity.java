package net.seldeDor.better_tech_weapons.block.entity;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlockEntities;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.core.BlockPos;

/**
 * Holds the turret's "Target" text in its persistent data, written when the turret screen opens.
 */
public class T4BaseBlockEntity extends BlockEntity {
	public T4BaseBlockEntity(BlockPos position, BlockState state) {
		super(BetterTechWeaponsModBlockEntities.T_4_BASE.get(), position, state);
	}
}
