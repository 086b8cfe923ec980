/*
 * Steers a homing rocket each tick, where entity is the mob that fired it and
 * immediatesourceentity is the rocket. The rocket's persistent data carries its state between
 * ticks. Fall counts ticks, Acceleration grows by 0.001 per tick, Rotation is the vertical speed,
 * Target is a value shared with the target, and PlaySound times the flight sound. On its first
 * tick the rocket climbs straight up. It then homes on the mob's current target while Fall is at
 * most 100, or otherwise drifts and sinks, and it is removed once the shooter dies.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class T4ProjectileWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		// Gravity is switched off every tick, so vertical motion comes only from Rotation.
		immediatesourceentity.m_20242_(true);
		immediatesourceentity.getPersistentData().m_128347_("Acceleration", immediatesourceentity.getPersistentData().m_128459_("Acceleration") + 0.001);
		// Homing needs several conditions. The shooter must be a mob whose target is living and
		// alive, CanFollow must be false or unset, and Fall must be at most 100. It must also be
		// either the first tick or a tick where the target still holds a stored value at least
		// Target. A non-mob shooter gives null here and falls to the drift branch, and
		// short-circuiting keeps those nulls from being dereferenced.
		if ((entity instanceof Mob _mobT1 ? _mobT1.m_5448_() : null) instanceof LivingEntity
				&& ((entity instanceof Mob _mobT2 ? _mobT2.m_5448_() : null).m_6084_() && (immediatesourceentity.getPersistentData().m_128459_("Fall") == 0
						|| (immediatesourceentity.getPersistentData().m_128459_("Fall") >= 1 && (entity instanceof Mob _mobT3 ? _mobT3.m_5448_() : null)
								.getPersistentData().m_128459_(new DecimalFormat("##.##").format(immediatesourceentity.getPersistentData().m_128459_("Target"))) >= immediatesourceentity
										.getPersistentData().m_128459_("Target")))
						&& (!immediatesourceentity.getPersistentData().m_128471_("CanFollow") && immediatesourceentity.getPersistentData().m_128459_("Fall") <= 100))) {
			if (immediatesourceentity.getPersistentData().m_128459_("Fall") >= 1) {
				// Rotation drops toward -0.5 by 0.014 times the shooter-to-target horizontal
				// distance, divided by the rocket-to-target horizontal distance. The dive steepens
				// as the rocket closes in: with 20 and 10 blocks it drops 0.028 per tick.
				if (immediatesourceentity.getPersistentData().m_128459_("Rotation") > -0.5) {
					immediatesourceentity.getPersistentData().m_128347_("Rotation",
							(immediatesourceentity.getPersistentData().m_128459_("Rotation") - (Math.sqrt(((entity instanceof Mob _mobT4 ? _mobT4.m_5448_() : null).m_20185_() - entity.m_20185_())
									* ((entity instanceof Mob _mobT5 ? _mobT5.m_5448_() : null).m_20185_() - entity.m_20185_())
									+ ((entity instanceof Mob _mobT6 ? _mobT6.m_5448_() : null).m_20189_() - entity.m_20189_()) * ((entity instanceof Mob _mobT7 ? _mobT7.m_5448_() : null).m_20189_() - entity.m_20189_())) * 0.014)
									/ Math.sqrt(((entity instanceof Mob _mobT8 ? _mobT8.m_5448_() : null).m_20185_() - immediatesourceentity.m_20185_())
											* ((entity instanceof Mob _mobT9 ? _mobT9.m_5448_() : null).m_20185_() - immediatesourceentity.m_20185_())
											+ ((entity instanceof Mob _mobT10 ? _mobT10.m_5448_() : null).m_20189_() - immediatesourceentity.m_20189_())
													* ((entity instanceof Mob _mobT11 ? _mobT11.m_5448_() : null).m_20189_() - immediatesourceentity.m_20189_()))));
				}
				// Horizontal velocity is the offset to the target scaled by Acceleration. On the
				// 50th tick Acceleration is 0.05, so a target 20 blocks east gives 1 block per
				// tick east.
				immediatesourceentity.m_20256_(new Vec3(((entity instanceof Mob _mobT12 ? _mobT12.m_5448_() : null).m_20185_() - immediatesourceentity.m_20185_()) * immediatesourceentity.getPersistentData().m_128459_("Acceleration"),
						(immediatesourceentity.getPersistentData().m_128459_("Rotation")),
						((entity instanceof Mob _mobT13 ? _mobT13.m_5448_() : null).m_20189_() - immediatesourceentity.m_20189_()) * immediatesourceentity.getPersistentData().m_128459_("Acceleration")));
			} else if (immediatesourceentity.getPersistentData().m_128459_("Fall") == 0) {
				// On the first tick the rocket launches straight up at 0.7. Target is set to the
				// target's x times its z and is written into the target's data under its own value
				// formatted with at most two decimals. For example, -37.5 is stored under "-37.5",
				// and the homing check reads it back from there.
				immediatesourceentity.getPersistentData().m_128347_("Rotation", 0.7);
				immediatesourceentity.m_20256_(new Vec3(0, 0.7, 0));
				immediatesourceentity.getPersistentData().m_128347_("Target",
						((entity instanceof Mob _mobT1 ? _mobT1.m_5448_() : null).m_20185_() * (entity instanceof Mob _mobT6 ? _mobT6.m_5448_() : null).m_20189_()));
				(entity instanceof Mob _mobT18 ? _mobT18.m_5448_() : null).getPersistentData().m_128347_(new DecimalFormat("##.##").format(immediatesourceentity.getPersistentData().m_128459_("Target")),
						immediatesourceentity.getPersistentData().m_128459_("Target"));
			}
		} else {
			// In the drift branch horizontal velocity is kept, and Rotation sinks by 0.0125 per
			// tick until it is no longer above -0.7; starting from 0.7 that takes 112 ticks.
			if (immediatesourceentity.getPersistentData().m_128459_("Rotation") > -0.7) {
				immediatesourceentity.getPersistentData().m_128347_("Rotation", (immediatesourceentity.getPersistentData().m_128459_("Rotation") - 0.0125));
			}
			immediatesourceentity.m_20256_(new Vec3(immediatesourceentity.m_20184_().m_7096_(), immediatesourceentity.getPersistentData().m_128459_("Rotation"), immediatesourceentity.m_20184_().m_7094_()));
		}
		// Sends one particle at the rocket's position each tick, only from a server level.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123796_, immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), 1, 0.01, 0.01, 0.01, 0);
		immediatesourceentity.getPersistentData().m_128347_("Fall", immediatesourceentity.getPersistentData().m_128459_("Fall") + 1);
		// PlaySound counts from 0 up to 20, and the sound plays on the tick after that, so it
		// repeats every 21 ticks. The server plays it for nearby players, while a client level
		// plays it only locally.
		if (immediatesourceentity.getPersistentData().m_128459_("PlaySound") < 20) {
			immediatesourceentity.getPersistentData().m_128347_("PlaySound", immediatesourceentity.getPersistentData().m_128459_("PlaySound") + 1);
		} else {
			immediatesourceentity.getPersistentData().m_128347_("PlaySound", 0);
			{
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:rocket.living")), SoundSource.HOSTILE, (float) 1.4, (float) 1);
					} else {
						_level.m_7785_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:rocket.living")), SoundSource.HOSTILE, (float) 1.4, (float) 1, false);
					}
				}
			}
		}
		// A dead shooter ends the rocket, which is removed only on the server.
		if ((entity.m_6084_() == false) && !immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
	}
}
