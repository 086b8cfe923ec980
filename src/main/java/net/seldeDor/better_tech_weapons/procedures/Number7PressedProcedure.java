/*
 * Acts as the "7" key of a keypad: it appends "7" to the "Target" text stored on a block entity.
 * The block's position comes from the entity's persistent "BlockX", "BlockY" and "BlockZ" values.
 * The key works only while the entity's "Page" value is 1 and the current text is shorter than 45
 * characters. The text is changed only on the server, but ButtonSoundProcedure runs on both sides
 * whenever the key is accepted.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Number7PressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A missing block entity reads as an empty string, which passes the length check. At 44
		// characters one more press reaches 45, and every later press is ignored.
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
						"Target"))
						.length() < 45) {
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// With no block entity at the stored position nothing is written, yet the sound
				// below still plays.
				if (_blockEntity != null)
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
							"Target"))
							+ "7");
				// The old and new states passed here are the same, because only the block entity's
				// data changed.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
