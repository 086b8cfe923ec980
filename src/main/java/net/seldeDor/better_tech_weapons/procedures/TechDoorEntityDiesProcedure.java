/*
 * Tears down a door when it dies. Each TechDoorAirEntity near it carrying the same DATA_Code gets
 * m_146870_. Then an explosion of strength 4 goes off at the door's stored DATA_X/Y/Z position,
 * and finally the door itself gets m_146870_. Nothing happens when world.m_5776_() is true.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TechDoorEntityDiesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The air entities are removed before the explosion is created. Only those
					// whose code equals the door's are touched, so air entities of other doors in
					// the box stay.
					if (entityiterator instanceof TechDoorAirEntity) {
						// remove the air blocks belonging to this door
						if (((entity instanceof TechDoorEntity _datEntI ? _datEntI.m_20088_()
								.m_135370_(TechDoorEntity.DATA_Code)
								: 0) == (entityiterator instanceof TechDoorAirEntity _datEntI1
										? _datEntI1.m_20088_().m_135370_(TechDoorAirEntity.DATA_Code)
										: 0))) {
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					}
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// The position comes from the DATA_X/Y/Z values, not the entity's current
					// coordinates, offset by +0.5, +1.5 and -0.5. For example, 10, 64, -3 gives
					// 10.5, 65.5, -3.5. A caller that is not a TechDoorEntity uses 0 for each
					// value.
					_level.m_254849_(null, ((entity instanceof TechDoorEntity _datEntI
							? _datEntI.m_20088_().m_135370_(TechDoorEntity.DATA_X)
							: 0) + 0.5), ((entity instanceof TechDoorEntity _datEntI1
									? _datEntI1.m_20088_().m_135370_(TechDoorEntity.DATA_Y)
									: 0) + 1.5),
							((entity instanceof TechDoorEntity _datEntI2
									? _datEntI2.m_20088_().m_135370_(TechDoorEntity.DATA_Z)
									: 0) - 0.5),
							(float) 4, Level.ExplosionInteraction.NONE);
				}
			}
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
