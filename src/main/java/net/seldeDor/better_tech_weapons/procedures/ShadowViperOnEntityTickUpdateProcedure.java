/*
 * Runs one update of a ridden or falling entity, keeping all of its state under string keys in the
 * entity's persistent data, so values written on one call steer branches on later calls. A probe
 * sets Height, and then m_20160_() picks the mode. When it is true, the entity hovers, glides and
 * follows terrain through Up, and pushes and damages entities under it. When it is false, the
 * entity falls while building GravityAcceleration and on landing either explodes or slams nearby
 * entities. Every call that gets past the null check then records Flying, sweeps nearby block
 * cells and queues a one-tick task that applies Right and Up to the rotation.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;

import net.seldeDor.better_tech_weapons.BTW;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static execute method, so each call works on the world and entity passed in and
 * on that entity's persistent data.
 */
public class ShadowViperOnEntityTickUpdateProcedure {
	/**
	 * Returns at once for a null entity; world is used as a LevelAccessor throughout and is
	 * checked as Level or ServerLevel before sounds, particles and explosions, which are only
	 * produced when m_5776_() is false or the level is a ServerLevel.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Measure the drop below the point two blocks ahead, in steps of 0.25
		entity.getPersistentData().m_128347_("Height", 0);
		// At most 1000 steps are taken, so Height ends between 0 and 250. Height is the offset
		// just above the first cell that stops the loop: if the cells 0.25 and 0.5 below the probe
		// point pass and the one 0.75 below fails, Height goes 0, 0.25, 0.5 and stays 0.5.
		for (int index0 = 0; index0 < 1000
				&& !world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + entity.m_20154_().f_82479_ * 2), (entity.m_20186_() - (entity.getPersistentData().m_128459_("Height") + 0.25)),
						(entity.m_20189_() + entity.m_20154_().f_82481_ * 2))).m_60815_(); index0++) {
			entity.getPersistentData().m_128347_("Height", (entity.getPersistentData().m_128459_("Height") + 0.25));
		}
		entity.f_19802_ = 50;
		// m_20160_() selects the mode: true runs the hover and glide logic, false runs the fall
		// and landing logic and clears the hover flags and Speed.
		if (entity.m_20160_()) {
			entity.m_20242_(true);
			entity.m_20260_(true);
			entity.getPersistentData().m_128347_("LastHeight", (entity.getPersistentData().m_128459_("Height")));
			// Hover mode runs only while FirstTime is false; once FirstTime is set, any LastHeight
			// up to 3 falls through to the else-if below.
			if (entity.getPersistentData().m_128459_("LastHeight") < 2.5 && !entity.getPersistentData().m_128471_("FirstTime")) {
				// Vertical speed only; for example Speed 0 gives 0.05 × -0.02 = -0.001, and Speed
				// 0.5 gives 0.05 × 0.48 = 0.024.
				entity.m_20256_(new Vec3(0, 0.05 * ((entity.getPersistentData().m_128459_("Speed")) - 0.02), 0));
				// PartCont counts down one per call from 50, so the sound and ring fire on the
				// call after it reaches 0, which is once every 51 calls while hovering.
				if (entity.getPersistentData().m_128459_("PartCont") <= 0) {
					if (!world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:shadow_viper_bip")), SoundSource.NEUTRAL, 1.2f, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:shadow_viper_bip")), SoundSource.NEUTRAL, 1.2f, 1, false);
						}
					}
					entity.getPersistentData().m_128347_("PartCont", 50);
					entity.getPersistentData().m_128347_("loop", 0);
					// 60 particles spread over a full circle give an angle step of 2π/60, that is
					// 6 degrees, at radius 3 in x and z.
					entity.getPersistentData().m_128347_("particleAmount", (50 + 10));
					entity.getPersistentData().m_128347_("xRadius", 3);
					entity.getPersistentData().m_128347_("zRadius", 3);
					// Each particle sits at angle 2π/particleAmount × loop, and its height is
					// LastHeight below the entity plus 0.1, so the ring lands near the surface
					// found by the probe.
					while (entity.getPersistentData().m_128459_("loop") < entity.getPersistentData().m_128459_("particleAmount")) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_175830_,
									(entity.m_20185_() + Math.cos(Math.PI * 2 / entity.getPersistentData().m_128459_("particleAmount") * entity.getPersistentData().m_128459_("loop"))
											* entity.getPersistentData().m_128459_("xRadius")),
									(entity.m_20186_() + 0.1 - entity.getPersistentData().m_128459_("LastHeight")),
									(entity.m_20189_() + Math.sin(Math.PI * 2 / entity.getPersistentData().m_128459_("particleAmount") * entity.getPersistentData().m_128459_("loop"))
											* entity.getPersistentData().m_128459_("zRadius")),
									1, 0.01, 0.01, 0.01, 0);
						entity.getPersistentData().m_128347_("loop", (entity.getPersistentData().m_128459_("loop") + 1));
					}
				} else {
					entity.getPersistentData().m_128347_("PartCont", (entity.getPersistentData().m_128459_("PartCont") - 1));
				}
				if (!entity.getPersistentData().m_128471_("SecondTime")) {
					entity.getPersistentData().m_128379_("SecondTime", true);
					if (!world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:shadow_viper_on")), SoundSource.NEUTRAL,
									(float) entity.getPersistentData().m_128459_("Speed"), 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:shadow_viper_on")), SoundSource.NEUTRAL,
									(float) entity.getPersistentData().m_128459_("Speed"), 1, false);
						}
					}
				}
			} else if (entity.getPersistentData().m_128459_("LastHeight") <= 3) {
				if (!entity.getPersistentData().m_128471_("FirstTime")) {
					entity.getPersistentData().m_128379_("FirstTime", true);
					entity.getPersistentData().m_128347_("CanNowDown", 0);
					entity.getPersistentData().m_128347_("Speed", 0);
					entity.getPersistentData().m_128347_("PartCont", 0);
					entity.getPersistentData().m_128347_("LivingSound", 1);
				}
				// After at least 100 glide calls with Speed 0, the entity sinks at -0.025 per call
				// until m_20096_() is true, which clears FirstTime and returns it to hover mode.
				if (entity.getPersistentData().m_128459_("Speed") == 0 && entity.getPersistentData().m_128459_("CanNowDown") >= 100) {
					entity.m_20256_(new Vec3(0, -0.025, 0));
					if (entity.m_20096_()) {
						entity.getPersistentData().m_128379_("FirstTime", false);
					}
				} else {
					// Flips between +0.012 and -0.012 on each call, so the vertical speed below
					// wobbles by 0.024 from call to call.
					if (entity.getPersistentData().m_128459_("Oscillation") < 0) {
						entity.getPersistentData().m_128347_("Oscillation", (0.012));
					} else {
						entity.getPersistentData().m_128347_("Oscillation", (-0.012));
					}
					// The horizontal factor is |Speed + Up × Speed × 0.01| on the f_82479_ and
					// f_82481_ parts of m_20154_(). For example Speed 0.5 and Up 10 give 0.55,
					// with a vertical speed of -10 × 0.5 × 0.012 = -0.06, plus the oscillation.
					entity.m_20256_(new Vec3(
							entity.m_20154_().f_82479_ * Math.abs((entity.getPersistentData().m_128459_("Speed")) + ((entity.getPersistentData().m_128459_("Up")) * entity.getPersistentData().m_128459_("Speed")) * 0.01),
							(0 - (entity.getPersistentData().m_128459_("Up")) * entity.getPersistentData().m_128459_("Speed") * 0.012) + (entity.getPersistentData().m_128459_("Oscillation")),
							entity.m_20154_().f_82481_ * Math.abs((entity.getPersistentData().m_128459_("Speed")) + ((entity.getPersistentData().m_128459_("Up")) * entity.getPersistentData().m_128459_("Speed")) * 0.01)));
					entity.getPersistentData().m_128347_("CanNowDown", (entity.getPersistentData().m_128459_("CanNowDown") + 1));
				}
			} else {
				// Above 3 blocks, the same horizontal motion is used with an extra -0.08 in place
				// of the oscillation, pulling the entity back down into the band.
				entity.m_20256_(new Vec3(
						entity.m_20154_().f_82479_ * Math.abs((entity.getPersistentData().m_128459_("Speed")) + ((entity.getPersistentData().m_128459_("Up")) * entity.getPersistentData().m_128459_("Speed")) * 0.01),
						(0 - (entity.getPersistentData().m_128459_("Up")) * entity.getPersistentData().m_128459_("Speed") * 0.012) - 0.08, entity.m_20154_().f_82481_
								* Math.abs((entity.getPersistentData().m_128459_("Speed")) + ((entity.getPersistentData().m_128459_("Up")) * entity.getPersistentData().m_128459_("Speed")) * 0.01)));
			}
			if (entity.getPersistentData().m_128471_("FirstTime")) {
				// Terrain following runs only with positive Speed and LastHeight in (0.5, 3]. Each
				// step moves Up by 1.5 + Speed, for example 2.0 at Speed 0.5.
				if (entity.getPersistentData().m_128459_("LastHeight") <= 3 && entity.getPersistentData().m_128459_("LastHeight") > 0.5 && (entity.getPersistentData().m_128459_("Speed")) > 0) {
					entity.getPersistentData().m_128347_("LastUp", (entity.getPersistentData().m_128459_("Up")));
					// A hit at either probe point, 3.6 ahead at the f_82480_ offset or 2.5 below
					// it, lowers Up. The -30 limit is checked before the step, so Up can end up to
					// one step past it.
					if ((world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + entity.m_20154_().f_82479_ * 3.6), (entity.m_20186_() + entity.m_20154_().f_82480_), (entity.m_20189_() + entity.m_20154_().f_82481_ * 3.6))).m_60815_()
							|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + entity.m_20154_().f_82479_ * 3.6), (entity.m_20186_() + entity.m_20154_().f_82480_ - 2.5), (entity.m_20189_() + entity.m_20154_().f_82481_ * 3.6)))
									.m_60815_())
							&& entity.getPersistentData().m_128459_("Up") > -30) {
						entity.getPersistentData().m_128347_("Up", ((entity.getPersistentData().m_128459_("Up")) - (1.5 + (entity.getPersistentData().m_128459_("Speed")))));
					}
					// No hit at the cell 3.2 ahead and 3 below raises Up, again limited to 30
					// before the step. If both conditions fire, the two steps cancel.
					if (!(world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + entity.m_20154_().f_82479_ * 3.2), (entity.m_20186_() + entity.m_20154_().f_82480_ - 3), (entity.m_20189_() + entity.m_20154_().f_82481_ * 3.2))).m_60815_())
							&& entity.getPersistentData().m_128459_("Up") < 30) {
						entity.getPersistentData().m_128347_("Up", ((entity.getPersistentData().m_128459_("Up")) + 1.5 + (entity.getPersistentData().m_128459_("Speed"))));
					}
					// When Up did not change this call and lies strictly between -1.5 and 1.5 but
					// is not 0, it is snapped to 0, so small leftovers do not persist.
					if (entity.getPersistentData().m_128459_("LastUp") == (entity.getPersistentData().m_128459_("Up")) && entity.getPersistentData().m_128459_("LastUp") != 0
							&& entity.getPersistentData().m_128459_("LastUp") < 1.5 && entity.getPersistentData().m_128459_("LastUp") > -1.5) {
						entity.getPersistentData().m_128347_("Up", 0);
					}
				}
				// LivingSound alternates 0 and 1, so the looping sound plays on every second call
				// while FirstTime holds.
				if (entity.getPersistentData().m_128459_("LivingSound") < 1) {
					entity.getPersistentData().m_128347_("LivingSound", (entity.getPersistentData().m_128459_("LivingSound") + 1));
				} else {
					entity.getPersistentData().m_128347_("LivingSound", 0);
					if (!world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:shadow_viper_living")), SoundSource.NEUTRAL, 1.8f, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:shadow_viper_living")), SoundSource.NEUTRAL, 1.8f, 1, false);
						}
					}
				}
			}
			// With Speed 0, Up moves toward 0 by 1.5 per call and is clamped at 0; for example 2.0
			// becomes 0.5 and then 0 instead of -1.0.
			if (entity.getPersistentData().m_128459_("Speed") == 0) {
				if (entity.getPersistentData().m_128459_("Up") > 0) {
					entity.getPersistentData().m_128347_("Up", ((entity.getPersistentData().m_128459_("Up")) - 1.5));
					if (entity.getPersistentData().m_128459_("Up") < 0) {
						entity.getPersistentData().m_128347_("Up", (0));
					}
				} else {
					if (entity.getPersistentData().m_128459_("Up") < 0) {
						entity.getPersistentData().m_128347_("Up", ((entity.getPersistentData().m_128459_("Up")) + 1.5));
						if (entity.getPersistentData().m_128459_("Up") > 0) {
							entity.getPersistentData().m_128347_("Up", (0));
						}
					}
				}
			}
			// Collects entities in a box grown by 3.0 around the point 1.8 below the entity,
			// ordered by the m_20238_ value against that point.
			for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(entity.m_20185_(), (entity.m_20186_() - 1.8), entity.m_20189_()), new Vec3(entity.m_20185_(), (entity.m_20186_() - 1.8), entity.m_20189_())).m_82400_(3.0),
					e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(entity.m_20185_(), (entity.m_20186_() - 1.8), entity.m_20189_())))).toList()) {
				// Skips entities whose type carries the minecraft:no_entities tag, those where
				// m_20159_() is true and m_20202_() is this entity, and item entities.
				if (!(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))
						|| entityiterator.m_20159_() && entityiterator.m_20202_() == entity || entityiterator instanceof ItemEntity)) {
					// The push divisor is 20 - 20 × Speed. An entity 4 blocks east gets 4/20 = 0.2
					// at Speed 0, or 4/10 = 0.4 at Speed 0.5, plus 0.1 upward.
					entityiterator.m_5997_(((entityiterator.m_20185_() - entity.m_20185_()) / (20 - 20 * (entity.getPersistentData().m_128459_("Speed")))), 0.1,
							((entityiterator.m_20189_() - entity.m_20189_()) / (20 - 20 * (entity.getPersistentData().m_128459_("Speed")))));
					// Damage needs Speed of at least 0.5, the target's f_19802_ at 0, and a false
					// result from checkGamemode.
					if (entity.getPersistentData().m_128459_("Speed") >= 0.5 && entityiterator.f_19802_ == 0 && !(new Object() {
						// Returns true only for creative players: a ServerPlayer is checked
						// through its own game mode, a Player on a level where m_5776_() is true
						// through the client connection's entry for its profile id, and any other
						// entity gives false.
						public boolean checkGamemode(Entity ent) {
							if (ent instanceof ServerPlayer _serverPlayer)
								return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
							else if (ent.m_9236_().m_5776_() && ent instanceof Player _player)
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
							return false;
						}
					}.checkGamemode(entityiterator))) {
						// The amount is Math.round(Speed × 10); for example Speed 0.5 gives 5 and
						// Speed 0.84 gives 8.
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), Math.round(entity.getPersistentData().m_128459_("Speed") * 10));
					}
				}
			}
		} else {
			// Clears both flags so that a later ridden call starts again from hover mode, and
			// zeroes a positive Speed.
			entity.m_20242_(false);
			entity.m_20260_(false);
			entity.getPersistentData().m_128379_("FirstTime", false);
			entity.getPersistentData().m_128379_("SecondTime", false);
			if (entity.getPersistentData().m_128459_("Speed") > 0) {
				entity.getPersistentData().m_128347_("Speed", 0);
			}
			if (entity.getPersistentData().m_128471_("Flying")) {
				// Up is zeroed unless Height is at least 10 or GravityAcceleration is at least
				// 0.015.
				if (!(entity.getPersistentData().m_128459_("Height") < 10 && entity.getPersistentData().m_128459_("GravityAcceleration") < 0.015)) {
					if (entity.getPersistentData().m_128459_("Up") < 85) {
						// Up grows by GravityAcceleration × 10 + 1, for example by 2 at 0.1, but
						// only while Up is under 85, and below a LastHeight of 20 only while Up is
						// negative; otherwise it is zeroed.
						if ((entity.getPersistentData().m_128459_("LastHeight") < 20 && entity.getPersistentData().m_128459_("Up") < 0) || entity.getPersistentData().m_128459_("LastHeight") >= 20) {
							entity.getPersistentData()
									.m_128347_("Up",
											((entity.getPersistentData().m_128459_("Up")) + (entity.getPersistentData().m_128459_("GravityAcceleration")) * 10 + 1));
						} else {
							entity.getPersistentData().m_128347_("Up", (0));
						}
					}
				} else {
					entity.getPersistentData().m_128347_("Up", (0));
				}
			}
			// Probes the eight cells at ±1 in x and z, 0.01 below the entity. If any of them
			// passes m_60815_(), the fall logic is skipped for this call.
			if (!entity.m_20096_()) {
				if (world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 1), (entity.m_20186_() - 0.01), entity.m_20189_())).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() - 1), (entity.m_20186_() - 0.01), entity.m_20189_())).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_() - 0.01), (entity.m_20189_() + 1))).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_() - 0.01), (entity.m_20189_() - 1))).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 1), (entity.m_20186_() - 0.01), (entity.m_20189_() + 1))).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() - 1), (entity.m_20186_() - 0.01), (entity.m_20189_() + 1))).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + 1), (entity.m_20186_() - 0.01), (entity.m_20189_() - 1))).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_() - 1), (entity.m_20186_() - 0.01), (entity.m_20189_() - 1))).m_60815_()) {
				} else {
					if ((entity.getPersistentData().m_128459_("GravityAcceleration")) < 0.8) {
						entity.getPersistentData().m_128347_("GravityAcceleration", ((entity.getPersistentData().m_128459_("GravityAcceleration")) + 0.001));
					}
					// Adds GravityAcceleration to the current motion along the f_82479_ and
					// f_82481_ parts of m_20154_() and subtracts it vertically, so the fall speeds
					// up each call.
					entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() + entity.m_20154_().f_82479_ * (entity.getPersistentData().m_128459_("GravityAcceleration"))),
							(entity.m_20184_().m_7098_() - (entity.getPersistentData().m_128459_("GravityAcceleration"))),
							(entity.m_20184_().m_7094_() + entity.m_20154_().f_82481_ * (entity.getPersistentData().m_128459_("GravityAcceleration")))));
					for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_82400_(4.0),
							e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())))).toList()) {
						if (!(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"))) || entityiterator instanceof ItemEntity)) {
							// Divides the offset by 15 minus that offset. An entity 3 blocks east
							// gets 3/12 = 0.25 and one 3 blocks west gets -3/18 ≈ -0.17, with -0.1
							// vertically.
							entityiterator.m_5997_((entityiterator.m_20185_() - entity.m_20185_()) / (15 + entity.m_20185_() - entityiterator.m_20185_()), -0.1,
									(entityiterator.m_20189_() - entity.m_20189_()) / (15 + entity.m_20189_() - entityiterator.m_20189_()));
						}
					}
				}
			} else {
				// After a drop of at least 20 by the last recorded LastHeight, a landing on any
				// block other than Blocks.f_50016_ queues an explosion of strength 8 and then
				// m_146870_(). The m_6084_() check is made inside the queued task itself.
				if (entity.getPersistentData().m_128459_("LastHeight") >= 20) {
					if (!(world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_() - 1), entity.m_20189_())).m_60734_() == Blocks.f_50016_)) {
						BTW.queueServerWork((int) (1 + Math.round((entity.getPersistentData().m_128459_("GravityAcceleration")) / 80)), () -> {
							if (entity.m_6084_()) {
								if (world instanceof Level _level && !_level.m_5776_())
									_level.m_254849_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 8, Level.ExplosionInteraction.NONE);
								if (!entity.m_9236_().m_5776_())
									entity.m_146870_();
							}
						});
					}
				} else if ((entity.getPersistentData().m_128459_("GravityAcceleration")) >= 0.023) {
					// Reached when landing after at least 23 increments from 0. Zeroing
					// GravityAcceleration here means the slam fires once per such landing.
					entity.getPersistentData().m_128347_("GravityAcceleration", (0));
					entity.getPersistentData().m_128347_("Up", (0));
					entity.m_20256_(new Vec3(0, 0, 0));
					// Throws entities within 7 away at one tenth of their x and z offset with 0.8
					// upward; unlike the other pushes, item entities are included here.
					for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_82400_(7.0),
							e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())))).toList()) {
						if (!(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"))))) {
							entityiterator.m_5997_((entityiterator.m_20185_() - entity.m_20185_()) / 10, 0.8, (entityiterator.m_20189_() - entity.m_20189_()) / 10);
							if (!(entityiterator instanceof ItemEntity)) {
								// Only non-item entities take the fixed 7 damage.
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268671_)), (float) 7);
							}
						}
					}
					if (!world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:shadow_viper.fall")), SoundSource.NEUTRAL, 1.8f, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:shadow_viper.fall")), SoundSource.NEUTRAL, 1.8f, 1, false);
						}
					}
					entity.getPersistentData().m_128347_("loop", 0);
					// A 48-particle ring of radius 4 at 0.3 above the entity, an angle step of
					// 2π/48, that is 7.5 degrees.
					entity.getPersistentData().m_128347_("particleAmount", (38 + 10));
					entity.getPersistentData().m_128347_("xRadius", 4);
					entity.getPersistentData().m_128347_("zRadius", 4);
					while (entity.getPersistentData().m_128459_("loop") < entity.getPersistentData().m_128459_("particleAmount")) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123777_,
									(entity.m_20185_() + Math.cos(Math.PI * 2 / entity.getPersistentData().m_128459_("particleAmount") * entity.getPersistentData().m_128459_("loop"))
											* entity.getPersistentData().m_128459_("xRadius")),
									(entity.m_20186_() + 0.3),
									(entity.m_20189_() + Math.sin(Math.PI * 2 / entity.getPersistentData().m_128459_("particleAmount") * entity.getPersistentData().m_128459_("loop"))
											* entity.getPersistentData().m_128459_("zRadius")),
									1, 0.1, 0.1, 0.1, 0);
						entity.getPersistentData().m_128347_("loop", (entity.getPersistentData().m_128459_("loop") + 1));
					}
					// Set to 200 now and set back to 0 by the task queued with a count of 20.
					entity.m_146917_(200);
					BTW.queueServerWork(20, () -> {
						entity.m_146917_(0);
					});
				}
			}
		}
		if (!entity.m_20096_()) {
			entity.getPersistentData().m_128379_("Flying", true);
		} else {
			entity.getPersistentData().m_128379_("Flying", false);
		}
		// Sweep a 7x7x7 grid of blocks around the entity
		entity.getPersistentData().m_128347_("X", -3.5);
		// X walks -3.5 to 2.5 in steps of 1 over the seven outer passes; the < 3.5 guard is only
		// reached after the last use.
		for (int index1 = 0; index1 < (long) 7; index1++) {
			// Y takes -0.01, 0.99 and then 1.99. The < 1.9 guard stops it at 1.99, so the last
			// five middle passes revisit that layer.
			entity.getPersistentData().m_128347_("Y", -0.01);
			for (int index2 = 0; index2 < (long) 7; index2++) {
				// Z is reset on each middle pass and walks -3.5 to 2.5 like X.
				entity.getPersistentData().m_128347_("Z", -3.5);
				for (int index3 = 0; index3 < (long) 7; index3++) {
					// The cell's m_60800_ value is read three times below; the random bound uses
					// Mth.m_216271_ with RandomSource.m_216327_(), and blocks are only removed
					// when m_5776_() is false.
					if (!world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")), (entity.m_20186_() + entity.getPersistentData().m_128459_("Y")),
							(entity.m_20189_() + entity.getPersistentData().m_128459_("Z")))).m_60815_()) {
						// A non-solid block breaks when its m_60800_ value minus (0.1 +
						// GravityAcceleration*100) is below Speed. A random value from 1 up to 30
						// - 10*value + 10*Speed must also be under 24. For example, value 0 and
						// Speed 0 give a bound of 30. A negative value (unbreakable) never breaks.
						if ((world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")), (entity.m_20186_() + entity.getPersistentData().m_128459_("Y")),
								(entity.m_20189_() + entity.getPersistentData().m_128459_("Z"))))
								.m_60800_(world,
										BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")), (entity.m_20186_() + entity.getPersistentData().m_128459_("Y")),
												(entity.m_20189_() + entity.getPersistentData().m_128459_("Z"))))
								- (0.1 + ((entity.getPersistentData().m_128459_("GravityAcceleration")) * 100))) < (entity.getPersistentData().m_128459_("Speed"))
								&& Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (30 - ((world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")),
										(entity.m_20186_() + entity.getPersistentData().m_128459_("Y")), (entity.m_20189_() + entity.getPersistentData().m_128459_("Z"))))
										.m_60800_(world,
												BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")), (entity.m_20186_() + entity.getPersistentData().m_128459_("Y")),
														(entity.m_20189_() + entity.getPersistentData().m_128459_("Z")))))
										* 10F + (entity.getPersistentData().m_128459_("Speed")) * 10))) < 24
								&& world.m_8055_(BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")), (entity.m_20186_() + entity.getPersistentData().m_128459_("Y")),
										(entity.m_20189_() + entity.getPersistentData().m_128459_("Z"))))
										.m_60800_(world,
												BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")), (entity.m_20186_() + entity.getPersistentData().m_128459_("Y")),
														(entity.m_20189_() + entity.getPersistentData().m_128459_("Z")))) >= 0
								&& !world.m_5776_()) {
							// Block.m_49892_ is called with the cell's state and a null fourth
							// argument before world.m_46961_ is called with false.
							BlockPos pos = BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")), (entity.m_20186_() + entity.getPersistentData().m_128459_("Y")),
									(entity.m_20189_() + entity.getPersistentData().m_128459_("Z")));
							Block.m_49892_(world.m_8055_(pos), world, BlockPos.m_274561_((entity.m_20185_() + entity.getPersistentData().m_128459_("X")),
									(entity.m_20186_() + entity.getPersistentData().m_128459_("Y")), (entity.m_20189_() + entity.getPersistentData().m_128459_("Z"))), null);
							world.m_46961_(pos, false);
						}
					} else {
						if ((entity.getPersistentData().m_128459_("Speed") >= 0.5) && entity.getPersistentData().m_128471_("FirstTime")) {
							// The count is 1 + Math.round(Speed); for example 0.5 rounds to 1,
							// giving 2, and 1.6 rounds to 2, giving 3.
							BTW.queueServerWork((int) (1 + Math.round(entity.getPersistentData().m_128459_("Speed"))), () -> {
								if (entity.m_6084_()) {
									if (world instanceof Level _level && !_level.m_5776_())
										_level.m_254849_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 8, Level.ExplosionInteraction.NONE);
									if (!entity.m_9236_().m_5776_())
										entity.m_146870_();
								}
							});
						}
					}
					if (entity.getPersistentData().m_128459_("Z") < 3.5) {
						entity.getPersistentData().m_128347_("Z", ((entity.getPersistentData().m_128459_("Z")) + 1));
					}
				}
				if (entity.getPersistentData().m_128459_("Y") < 1.9) {
					entity.getPersistentData().m_128347_("Y", ((entity.getPersistentData().m_128459_("Y")) + 1));
				}
			}
			if (entity.getPersistentData().m_128459_("X") < 3.5) {
				entity.getPersistentData().m_128347_("X", ((entity.getPersistentData().m_128459_("X")) + 1));
			}
		}
		// Runs one queued step later and applies Right and Up through m_146922_ and m_146926_. The
		// m_146908_() result is then copied into m_5618_, m_5616_, f_19859_ and, for living
		// entities, f_20884_ and f_20886_, and m_146909_() into f_19860_. This method writes Up
		// but never writes Right.
		BTW.queueServerWork((int) (1), () -> {
			Entity _ent = entity;
			_ent.m_146922_((float) (entity.getPersistentData().m_128459_("Right")));
			_ent.m_146926_((float) (entity.getPersistentData().m_128459_("Up")));
			_ent.m_5618_(_ent.m_146908_());
			_ent.m_5616_(_ent.m_146908_());
			_ent.f_19859_ = _ent.m_146908_();
			_ent.f_19860_ = _ent.m_146909_();
			if (_ent instanceof LivingEntity _entity) {
				_entity.f_20884_ = _entity.m_146908_();
				_entity.f_20886_ = _entity.m_146908_();
			}
		});
	}
}
