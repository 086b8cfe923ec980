/*
 * Decides whether a T1 head may use this attack. It requires the "Creatures" flag on the block
 * entity at the given position to be true, and its current target must exist and not carry the
 * btw:turrets tag. Its Fuel and Ammo values must both be above 0 and its Power flag must be set.
 * Any other entity, a missing block entity or no target gives false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ConditionAttack2bProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		if (new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				// Reads a boolean flag from the block entity's persistent data, and false when no
				// block entity exists there.
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), "Creatures")
				&& ((entity instanceof Mob _mobTarget && _mobTarget.m_5448_() != null && !_mobTarget.m_5448_().m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:turrets")))
						&& entity instanceof T1HeadEntity)
						&& ((entity instanceof T1HeadEntity _datEntI ? _datEntI.m_20088_().m_135370_(T1HeadEntity.DATA_Fuel) : 0) > 0
								&& ((entity instanceof T1HeadEntity _datEntI ? _datEntI.m_20088_().m_135370_(T1HeadEntity.DATA_Ammo) : 0) > 0 && entity instanceof T1HeadEntity _datEntB
										&& _datEntB.m_20088_().m_135370_(T1HeadEntity.DATA_Power))))) {
			return true;
		}
		return false;
	}
}
