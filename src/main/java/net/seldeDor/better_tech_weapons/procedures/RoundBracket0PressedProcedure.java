/*
 * Appends "(" to the "Target" text kept in the persistent data of the block entity at the
 * BlockX/BlockY/BlockZ position stored on the pressing entity. This happens only while the
 * entity's "Page" is 1 and the text is under 45 characters.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RoundBracket0PressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		BlockPos blockLoc = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
		// A missing block entity counts as empty text, so this check passes. Nothing is then
		// appended, but the button sound still plays.
		if (entity.getPersistentData().m_128459_("Page") == 1 && (world.m_7702_(blockLoc) != null ? world.m_7702_(blockLoc).getPersistentData().m_128461_("Target") : "").length() < 45) {
			if (!world.m_5776_()) {
				BlockEntity _bRte = world.m_7702_(blockLoc);
				BlockState _bs = world.m_8055_(blockLoc);
				if (_bRte != null)
					_bRte.getPersistentData().m_128359_("Target", "" + _bRte.getPersistentData().m_128461_("Target") + "(");
				if (world instanceof Level _level)
					_level.m_7260_(blockLoc, _bs, _bs, 3);
			}
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
