/*
 * Applies one hit to a door entity directly. It uses the same cooldown gate, animation, one-point
 * drop in m_21223_ and explosion-or-sound outcome that TechDoorAirEntityIsHurtProcedure forwards
 * to a matching door. Here the sound is played at the door's position rather than 1.5 above it.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class TechDoorEntityIsHurtProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// A hit is ignored unless OpenTheDoor is exactly 0 and HurtCooldown is 0 or less.
			// Setting HurtCooldown to 12 makes later hits wait until it drops back.
			if (entity.getPersistentData().m_128459_("OpenTheDoor") == 0
					&& entity.getPersistentData().m_128459_("HurtCooldown") <= 0) {
				entity.getPersistentData().m_128347_("HurtCooldown", 12);
				if (entity instanceof TechDoorEntity door)
					door.playAnimation("2");
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - 1));
				// If the entity is not a LivingEntity, the read yields -1, which is at most 0, so
				// the explosion branch is taken. Otherwise, for example, 2 becomes 1 and the hurt
				// sound plays with the values 1.2 and 1.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The explosion has strength 3 with ExplosionInteraction.NONE and is
							// centred 1.5 above the door.
							_level.m_254849_(null, entity.m_20185_(), (entity.m_20186_() + 1.5), entity.m_20189_(), (float) 3,
									Level.ExplosionInteraction.NONE);
						}
					}
				} else {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("better_tech_weapons:tech_door_hurt")),
									SoundSource.BLOCKS, (float) 1.2, (float) 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("better_tech_weapons:tech_door_hurt")),
									SoundSource.BLOCKS, (float) 1.2, (float) 1, false);
						}
					}
				}
			}
		}
	}
}
