/*
 * Decides whether a door air entity is solid. The result is true when some TechDoorEntity in the
 * box around it has the same DATA_Code and has OpenTheDoor at 25 or below, or at 100 or above.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TechDoorAirSolidBoundingBoxConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// The result starts false, so no matching door, an empty search, or a world where
		// m_5776_() is true all yield false.
		boolean CustomResult = false;
		if (!world.m_5776_()) {
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof TechDoorEntity) {
						// A caller that is not a TechDoorAirEntity has its code taken as 0, so it
						// matches doors whose code is 0.
						if (((entityiterator instanceof TechDoorEntity _datEntI
								? _datEntI.m_20088_().m_135370_(TechDoorEntity.DATA_Code)
								: 0) == (entity instanceof TechDoorAirEntity _datEntI1
										? _datEntI1.m_20088_().m_135370_(TechDoorAirEntity.DATA_Code)
										: 0))) {
							// solid while the matching door is mostly closed or fully open
							if (entityiterator.getPersistentData().m_128459_("OpenTheDoor") >= 100
									|| entityiterator.getPersistentData().m_128459_("OpenTheDoor") <= 25) {
								CustomResult = true;
							}
						}
					}
				}
			}
		}
		return CustomResult;
	}
}
