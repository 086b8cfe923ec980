/*
 * Resets the "Target" tag of a block whose coordinates the entity keeps in its persistent data.
 * When the entity's "Page" value is 1 and the block entity at the stored BlockX/BlockY/BlockZ
 * position does not already hold "Manual Target Selection", the server writes that string and
 * pushes a block update. The button sound then plays on both sides.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ResetKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getPersistentData().m_128459_("Page")) == 1 && !(new Object() {
			// Reads a string tag from the block entity at pos. With no block entity it returns an
			// empty string, so the inequality holds and the reset branch still runs, though
			// nothing is written.
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world,
				BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target"))
						.equals(("Manual Target Selection"))) {
			if (!world.m_5776_()) {
				BlockPos pos = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity blockEntity = world.m_7702_(pos);
				BlockState state = world.m_8055_(pos);
				if (blockEntity != null)
					blockEntity.getPersistentData().m_128359_("Target", ("Manual Target Selection"));
				if (world instanceof Level _level)
					_level.m_7260_(pos, state, state, 3);
			}
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
