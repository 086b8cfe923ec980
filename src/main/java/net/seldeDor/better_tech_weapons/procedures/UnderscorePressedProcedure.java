/*
 * Handles the underscore key for the turret text field by appending "_" to the block entity's
 * "Target" string. It acts only while the player's persistent Page is 1, and then only if the text
 * is under 45 characters. The block position comes from the player's BlockX, BlockY and BlockZ
 * values, which TurretGeneralGuiThisGUIIsOpenedProcedure also reads.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class UnderscorePressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("Page") == 1) {
			// When there is no block entity, this reads "", so the length check passes but nothing
			// gets stored. A length of 44 becomes 45, after which further presses are ignored.
			if (new Object() {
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
					"Target").length() < 45) {
				// The write and the block update are guarded by this side check. The click sound
				// at the end is outside the guard, so it plays on both sides.
				if (!world.m_5776_()) {
					BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
							entity.getPersistentData().m_128459_("BlockY"),
							entity.getPersistentData().m_128459_("BlockZ"));
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData()
								.m_128359_("Target",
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
												"Target"))
												+ "_");
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
				// The sound plays whenever the length check passes, even if no block entity took
				// the new character.
				ButtonSoundProcedure.execute(world, entity);
			}
		}
	}
}
