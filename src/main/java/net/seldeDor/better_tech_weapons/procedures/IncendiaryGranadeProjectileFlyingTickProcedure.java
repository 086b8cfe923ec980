/*
 * Runs once per call for a flying incendiary grenade, keeping its counters in the entity's own
 * persistent data. Explode counts calls up to 60. Until then the grenade bounces off solid ground,
 * with Cooldown spacing the bounces and Rebound shrinking them. At 60 or more, the server removes
 * the entity, sends particles, plays an explosion sound and sets fire around it.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;

public class IncendiaryGranadeProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// An unset Explode reads as 0 and rises by one per call in the else branch, so a fresh
		// grenade detonates on its 61st call.
		if ((immediatesourceentity.getPersistentData().m_128459_("Explode")) >= 60) {
			if (!(immediatesourceentity.m_9236_().m_5776_())) {
				immediatesourceentity.m_146870_();
			}
			if (!world.m_5776_()) {
				// Sends 20 particles around the grenade, spread up to 1.5 blocks on each axis,
				// with speed 0.2.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123755_, immediatesourceentity.m_20185_(),
							immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), 20, 1.5, 1.5, 1.5, 0.2);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// A null player means every nearby player hears the explosion, at volume
						// 1.4 and pitch 1.
						_level.m_5594_(null, BlockPos.m_274561_(immediatesourceentity.m_20185_(),
								immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
								SoundSource.NEUTRAL, (float) 1.4, 1);
					} else {
						_level.m_7785_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(),
								immediatesourceentity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
								SoundSource.NEUTRAL, (float) 1.4, 1, false);
					}
				}
				// Spread fire over a 7x7x7 area around the grenade, skipping the corner columns
				sx = -3;
				// sx, sy and sz each step from -3 to 3, giving 343 positions. The 28 positions in
				// the four corner columns are skipped, which leaves 315 candidates.
				for (int index0 = 0; index0 < 7; index0++) {
					sy = -3;
					for (int index1 = 0; index1 < 7; index1++) {
						sz = -3;
						for (int index2 = 0; index2 < 7; index2++) {
							// Offsets are added to the exact entity position before BlockPos
							// rounds down. A position is set on fire only if its block is not
							// tagged btw:base_turrets, fire could stand there, and the block there
							// is not solid.
							if (!(Math.abs(sx) == 3 && Math.abs(sz) == 3)
									&& !(world.m_8055_(BlockPos.m_274561_(immediatesourceentity.m_20185_() + sx,
											immediatesourceentity.m_20186_() + sy, immediatesourceentity.m_20189_() + sz)))
											.m_204336_(BlockTags.create(new ResourceLocation("btw:base_turrets")))
									&& (Blocks.f_50083_.m_49966_()).m_60710_(world,
											BlockPos.m_274561_(immediatesourceentity.m_20185_() + sx,
													immediatesourceentity.m_20186_() + sy,
													immediatesourceentity.m_20189_() + sz))
									&& !(world.m_8055_(BlockPos.m_274561_(immediatesourceentity.m_20185_() + sx,
											immediatesourceentity.m_20186_() + sy, immediatesourceentity.m_20189_() + sz))
											.m_60815_())) {
								world.m_7731_(BlockPos.m_274561_(immediatesourceentity.m_20185_() + sx,
										immediatesourceentity.m_20186_() + sy, immediatesourceentity.m_20189_() + sz),
										Blocks.f_50083_.m_49966_(), 3);
								{
									int _value = 3;
									BlockPos _pos = BlockPos.m_274561_(immediatesourceentity.m_20185_() + sx,
											immediatesourceentity.m_20186_() + sy, immediatesourceentity.m_20189_() + sz);
									// The state is read again after placement, so the age is set
									// on whatever block now sits there. It is set only when that
									// block has an integer age property that allows 3.
									BlockState _bs = world.m_8055_(_pos);
									if (_bs.m_60734_().m_49965_()
											.m_61081_("age") instanceof IntegerProperty _integerProp
											&& _integerProp.m_6908_().contains(_value))
										world.m_7731_(_pos, _bs.m_61124_(_integerProp, _value), 3);
								}
							}
							sz = sz + 1;
						}
						sy = sy + 1;
					}
					sx = sx + 1;
				}
			}
		} else {
			// Cooldown is compared with exactly 0. This code only sets it to whole numbers (3,
			// then 2) and counts it down by one, so it does reach 0.
			if (immediatesourceentity.getPersistentData().m_128459_("Cooldown") == 0) {
				// Bounce when resting on a solid block, each rebound weaker than the last
				if (((immediatesourceentity.getPersistentData().m_128459_("Rebound")) > (-0.02))
						&& (world
								.m_8055_(BlockPos.m_274561_(immediatesourceentity.m_20185_(),
										immediatesourceentity.m_20186_() - 0.8, immediatesourceentity.m_20189_()))
								.m_60815_())) {
					// Only the first bounce, while Rebound is still 0, saves the horizontal
					// velocity. Every later bounce therefore scales that same first value.
					if (immediatesourceentity.getPersistentData().m_128459_("Rebound") == 0) {
						immediatesourceentity.getPersistentData().m_128347_("Vz",
								(immediatesourceentity.m_20184_().m_7094_()));
						immediatesourceentity.getPersistentData().m_128347_("Vx",
								(immediatesourceentity.m_20184_().m_7096_()));
					}
					// With Rebound at 0, the motion is -0.3 times Vx and Vz with 0.625 upward;
					// Rebound then becomes -0.01 and Cooldown 3. The second bounce uses -0.2 times
					// Vx and Vz with 0.45 upward, leaving Rebound at -0.02 and Cooldown at 2.
					// After that the Rebound check fails, so there are at most two bounces.
					immediatesourceentity.m_5997_(
							(immediatesourceentity.getPersistentData().m_128459_("Vx"))
									* (0.03 + (immediatesourceentity.getPersistentData().m_128459_("Rebound"))) * (-10),
							0.625 + ((immediatesourceentity.getPersistentData().m_128459_("Rebound")) * 17.5),
							(immediatesourceentity.getPersistentData().m_128459_("Vz"))
									* (0.03 + (immediatesourceentity.getPersistentData().m_128459_("Rebound"))) * (-10));
					immediatesourceentity.getPersistentData().m_128347_("Rebound",
							(immediatesourceentity.getPersistentData().m_128459_("Rebound")) - 0.01);
					immediatesourceentity.getPersistentData().m_128347_("Cooldown",
							(4 + ((immediatesourceentity.getPersistentData().m_128459_("Rebound")) * 100)));
				}
			} else {
				immediatesourceentity.getPersistentData().m_128347_("Cooldown",
						(immediatesourceentity.getPersistentData().m_128459_("Cooldown")) - 1);
			}
			immediatesourceentity.getPersistentData().m_128347_("Explode",
					(immediatesourceentity.getPersistentData().m_128459_("Explode")) + 1);
		}
		immediatesourceentity.m_20095_();
	}
}
