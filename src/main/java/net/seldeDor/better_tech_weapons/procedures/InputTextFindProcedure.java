/*
 * Builds the display text for the Target string stored on the block entity at the position the
 * entity keeps in BlockX, BlockY and BlockZ. The result is written to the entity's TextResult
 * data, then read back and returned, so it also stays there after the call.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class InputTextFindProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		// A null entity yields an empty string and leaves TextResult untouched.
		if (entity == null)
			return "";
		{
			// Show only the text after the first 23 characters when it is too long
			if ((new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world,
					BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
							entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")),
					"Target")).length() <= 23) {
				entity.getPersistentData()
						.m_128359_("TextResult", (new Object() {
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
								"Target")));
			} else {
				entity.getPersistentData().m_128359_("TextResult",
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
								.substring(23));
			}
		}
		return entity.getPersistentData().m_128461_("TextResult");
	}
}
