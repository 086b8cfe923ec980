/*
 * Handles a hit on a door's air entity by passing it to each matching TechDoorEntity nearby.
 * Entities in a box around the caller are scanned. Each TechDoorEntity whose DATA_Code equals the
 * caller's gets the treatment TechDoorEntityIsHurtProcedure gives a door: a cooldown, animation
 * "2", a one-point drop in m_21223_, then either an explosion or a hurt sound. Both return paths
 * give false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class TechDoorAirEntityIsHurtProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// All work happens only when world.m_5776_() is false; otherwise nothing changes and false
		// is returned.
		if (!world.m_5776_()) {
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// The box is built from the center point with m_82400_(2), and candidates are
				// sorted ascending by m_20238_(_center). No loop exits early, so every matching
				// door in the box is processed, in that order.
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof TechDoorEntity) {
						// only the door that shares this air block's code takes the hit
						if (((entityiterator instanceof TechDoorEntity _datEntI
								? _datEntI.m_20088_().m_135370_(TechDoorEntity.DATA_Code)
								: 0) == (entity instanceof TechDoorAirEntity _datEntI1
										? _datEntI1.m_20088_().m_135370_(TechDoorAirEntity.DATA_Code)
										: 0))) {
							// A hit counts only while OpenTheDoor is exactly 0 and HurtCooldown is
							// 0 or less. Writing 12 into HurtCooldown blocks further hits until
							// that value is lowered again.
							if (entityiterator.getPersistentData().m_128459_("OpenTheDoor") == 0
									&& entityiterator.getPersistentData().m_128459_("HurtCooldown") <= 0) {
								entityiterator.getPersistentData().m_128347_("HurtCooldown", 12);
								if (entityiterator instanceof TechDoorEntity door)
									door.playAnimation("2");
								// Lowers the m_21223_ value by one. For example, 3 becomes 2 and
								// the sound branch runs, while 1 becomes 0 and the explosion
								// branch runs.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_(
											(float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_()
													: -1) - 1));
								// A door that is not a LivingEntity reads as -1 here, which takes
								// the explosion branch. Both the explosion (strength 3,
								// ExplosionInteraction.NONE) and the sound are placed 1.5 above
								// the door's m_20186_ value.
								if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_254849_(null, entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.5),
													entityiterator.m_20189_(), (float) 3, Level.ExplosionInteraction.NONE);
										}
									}
								} else {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null,
													BlockPos.m_274561_(entityiterator.m_20185_(),
															(entityiterator.m_20186_() + 1.5), entityiterator.m_20189_()),
													(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
															.getValue(new ResourceLocation(
																	"better_tech_weapons:tech_door_hurt")),
													SoundSource.BLOCKS, (float) 1.2, (float) 1);
										} else {
											_level.m_7785_(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.5),
													entityiterator.m_20189_(),
													(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
															.getValue(new ResourceLocation(
																	"better_tech_weapons:tech_door_hurt")),
													SoundSource.BLOCKS, (float) 1.2, (float) 1, false);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
}
