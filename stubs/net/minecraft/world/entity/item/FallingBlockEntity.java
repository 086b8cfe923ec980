// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Takes the block out of the world, drops one block a tick, and puts it back where it lands. */
public class FallingBlockEntity extends Entity {
	private static final EntityType<FallingBlockEntity> TYPE = EntityType.Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC)
			.m_20699_(0.98f, 0.98f).m_20712_("falling_block");
	private BlockState blockState = Blocks.f_50016_.m_49966_();

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
		super(type, level);
	}

	public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
		FallingBlockEntity entity = new FallingBlockEntity(TYPE, level);
		entity.blockState = state;
		entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
		level.m_7967_(entity);
		return entity;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().m_5776_())
			return;
		BlockPos here = this.m_20183_();
		BlockPos below = BlockPos.m_274561_(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_());
		if (this.m_20186_() <= -64 || !this.m_9236_().m_8055_(below).m_60795_()) {
			// If the landing cell is not air, the block is simply lost here; Minecraft may drop it
			// as an item instead.
			if (this.m_9236_().m_8055_(here).m_60795_())
				this.m_9236_().m_7731_(here, this.blockState, 3);
			this.m_146870_();
			return;
		}
		this.m_6034_(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_());
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}
}
