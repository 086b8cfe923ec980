/*
 * Types the letter j into the "Target" text kept in a block entity's persistent data. The block
 * entity is found at the position GeneralRightClickProcedure saved in the player's BlockX, BlockY
 * and BlockZ. The text is read, checked, extended and written back. The level is then given the
 * block's unchanged state, as both old and new, with flag 3.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LowercaseJPressedProcedure {
	/**
	 * Appends "j" to the "Target" text of the block entity at the stored BlockX/BlockY/BlockZ.
	 * This happens only on Page 1 and while the text is under 45 characters, so it never grows
	 * past 45.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A missing block entity reads as "", which passes the length check. A 44-character Target
		// passes and becomes 45 long. At 45 the test fails, and neither the write nor the sound
		// happens.
		if (entity.getPersistentData().m_128459_("Page") == 1 && (new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world,
				BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")),
				"Target")).length() < 45) {
			// Only the write sits behind this world check, the same one GeneralRightClickProcedure
			// uses before it changes a base. Once the checks above pass, the sound below plays
			// either way.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Target",
							(new Object() {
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
									"Target") + "j"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
