/*
 * Moves the entity sideways to the first of nine spots around x, y, z that holds no entity tagged
 * btw:vehicles. If every spot has one, the entity stays where it is.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class BomberNaturalEntitySpawningConditionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double safeDistance = 7;

		// Move the entity to the first offset around the spawn point that has no vehicle nearby
		outer: for (double dx = -safeDistance; dx <= safeDistance; dx += safeDistance) {
			for (double dz = -safeDistance; dz <= safeDistance; dz += safeDistance) {
				boolean foundVehicle = false;
				// Each spot is tested with a 2 by 2 by 2 box; for the first spot that is x-8..x-6,
				// y-1..y+1, z-8..z-6.
				for (Entity entityiterator : world.m_45933_(entity, new AABB((x - 1) + dx, y - 1, (z - 1) + dz, x + 1 + dx, y + 1, z + 1 + dz))) {
					if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:vehicles")))) {
						foundVehicle = true;
						break;
					}
				}
				if (!foundVehicle) {
					{
						Entity _ent = entity;
						_ent.m_6021_(x + dx, y, z + dz);
						// A ServerPlayer also has its f_8906_ given the new coordinates together
						// with its current m_146908_ and m_146909_ values.
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(x + dx, y, z + dz, _ent.m_146908_(), _ent.m_146909_());
					}
					break outer;
				}
			}
		}
	}
}
