/*
 * Appends a '#' to the Target text stored on the block entity at the position the pressing entity
 * keeps in its BlockX, BlockY and BlockZ data. It does this only while the entity's Page value is
 * 1 and that text is shorter than 45 characters.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HashPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A Target of 44 characters becomes 45 after one press, so later presses change nothing. A
		// missing block entity reads as an empty Target of length 0, which passes the check.
		if ((entity.getPersistentData().m_128459_("Page")) == 1
				&& (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world,
						BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
								entity.getPersistentData().m_128459_("BlockY"),
								entity.getPersistentData().m_128459_("BlockZ")),
						"Target")).length() < 45) {
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Target", "" + (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")),
							"Target") + "#"));
				// The same state is passed as both old and new because only the block entity's
				// data changed, not the block itself.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// This call sits outside the server-only block, so the sound call also runs on the
			// client once the checks pass.
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
