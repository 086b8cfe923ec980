/*
 * Deletes the last character of the "Target" text stored on the block entity whose coordinates the
 * entity keeps in its persistent data as BlockX, BlockY and BlockZ. It acts only on page 1, and
 * only while the target is not the fixed "Manual Target Selection" entry. The string edit and the
 * block update run only server-side, while the button sound plays on both sides. Each anonymous
 * getValue helper re-reads the tag and yields an empty string when no block entity sits at that
 * position.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BackspaceKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Missing tags read as 0, so an entity whose Page was never set to 1 does nothing here.
		if (entity.getPersistentData().m_128459_("Page") == 1 && !new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null) {
					return blockEntity.getPersistentData().m_128461_(tag);
				}
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target")
				.equals("Manual Target Selection")) {
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Target", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null) {
								return blockEntity.getPersistentData().m_128461_(tag);
							}
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target")
							.substring(0, Math.max(0, (new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null) {
										return blockEntity.getPersistentData().m_128461_(tag);
									}
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target"))
									.length() - 1))));
				// Re-sends the unchanged block state with flag 3 so that clients receive the
				// edited block entity data.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// Placed outside the server check, so the sound runs on both sides whenever the page
			// and target conditions hold.
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
