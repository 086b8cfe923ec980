/*
 * Calls m_146870_ on the given entity once the box AABB.m_165882_ builds around its position with
 * 2, 2, 2 holds no TechDoorEntity.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TechDoorAirOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// remove the air block once no door is left nearby
		if ((world
				.m_6443_(TechDoorEntity.class,
						AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 2, 2, 2), e -> true)
				.isEmpty())) {
			// Nothing is removed when the entity's own level reports m_5776_() true.
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
