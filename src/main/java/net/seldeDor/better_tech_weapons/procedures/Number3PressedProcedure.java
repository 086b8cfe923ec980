/*
 * Appends "3" to the "Target" string of the block entity at the BlockX, BlockY and BlockZ position
 * stored in the entity's persistent data, then runs ButtonSoundProcedure. It acts only while the
 * entity's Page value is 1 and Target is shorter than 45 characters, so the text can grow to at
 * most 45 characters. The store is written only when world.m_5776_() is false, but the sound runs
 * whenever the guard passes.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Number3PressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// An anonymous helper reads the current Target and returns "" when no block entity is at
		// the position, so a missing block still passes the length test (0 < 45). For example, a
		// 44-character Target passes and grows to 45, and at 45 the press is ignored.
		if (entity.getPersistentData().m_128459_("Page") == 1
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
			{
				if (!world.m_5776_()) {
					// The position is rebuilt from the same three stored values as in the guard,
					// so the check and the write use the same block.
					BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
							entity.getPersistentData().m_128459_("BlockY"),
							entity.getPersistentData().m_128459_("BlockZ"));
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null) {
						// Target is read again through the same helper and "3" is appended, so
						// "12" becomes "123".
						_blockEntity.getPersistentData().m_128359_("Target", (new Object() {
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
								"Target")) + "3");
					}
					// The state read before the write is passed as both old and new state with
					// flag 3. This call still runs when no block entity was found.
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
			}
			// The sound plays for every press that passed the guard, on either side, even when
			// nothing was written.
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
