// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Block m_60734_() {
		return this.f_61112_;
	}

	public boolean m_60713_(Block block) {
		return this.f_61112_ == block;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return tag.contains(this.f_61112_);
	}

	/**
	 * Only states of Blocks.f_50016_ count here, while Minecraft reads a flag set through block
	 * properties, so more than one block can report true.
	 */
	public boolean m_60795_() {
		return this.f_61112_ == Blocks.f_50016_;
	}

	public FluidState m_60819_() {
		return this.f_61112_.m_5888_(this);
	}

	public BlockState m_60717_(Rotation rotation) {
		return this.f_61112_.m_6843_(this, rotation);
	}

	public float m_60800_(BlockGetter level, BlockPos pos) {
		return this.f_61112_.destroyTime;
	}

	public boolean m_60815_() {
		return this.f_61112_.canOcclude;
	}

	public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
		return this.f_61112_.m_5940_(this, level, pos, CollisionContext.m_82749_());
	}

	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		return this.f_61112_.m_5939_(this, level, pos, CollisionContext.m_82749_());
	}

	/**
	 * Minecraft also excludes cobweb and bamboo sapling and tests solidity, while here any non-air
	 * state of a colliding block blocks motion.
	 */
	public boolean m_280296_() {
		return !this.m_60795_() && this.f_61112_.hasCollision;
	}

	public boolean m_60710_(LevelReader level, BlockPos pos) {
		return this.f_61112_.m_7898_(this, level, pos);
	}
}
