/*
 * Plays the mod's button click sound at the entity's position, using a different Level call on
 * each side of the m_5776_ check.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraftforge.registries.ForgeRegistries;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.Entity;
import net.minecraft.sounds.SoundSource;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.BlockPos;

public class ButtonSoundProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// Coordinates come from the entity, so a null entity plays no sound.
		if (entity == null)
			return;
		// A LevelAccessor that is not a Level plays nothing.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// On this branch the position becomes a BlockPos, and no player is passed.
				_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:minecraft.button.click")), SoundSource.NEUTRAL, 1, 1);
			} else {
				// On this branch the exact coordinates are used, with a trailing false.
				_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:minecraft.button.click")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
	}
}
