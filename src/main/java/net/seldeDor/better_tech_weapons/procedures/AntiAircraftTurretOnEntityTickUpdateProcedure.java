/*
 * Runs once per tick for an anti-aircraft turret and drives its firing cycle through numbers and
 * flags in the entity's persistent data. A cooldown counter "Shoot" climbs to 100. Once it gets
 * there, with "Ammo" below 4 and a living, alive target, the turret checks overhead exclusion
 * zones and a stepped line of sight, then locks its aim point and sets "Shooting". Later ticks
 * fire a two-beam volley that raises "Ammo" by one, and once the magazine is spent "NeedAmmo" is
 * raised. Damage smoke, the ammo texture and the shared positioning step follow.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.AntiAircraftTurretEntity;
import net.seldeDor.better_tech_weapons.entity.BigGreenLaserBeamEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AntiAircraftTurretOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Distance along the turret's look vector used by the sight walk below; it starts at 0.5
		// and grows by 0.75 per step.
		double TargetDistance = 0;
		// True when the sight walk meets an occluding block or a rebel, which cancels this tick's
		// volley.
		boolean BlockFounded = false;
		// Ends the sight walk early on reaching the target or a rebel.
		boolean BreakLoop = false;
		// Set when a flying target is inside one of the two overhead boxes; the turret then
		// neither aims nor fires this tick.
		boolean CancTarget = false;
		if (entity instanceof LivingEntity _entity)
			_entity.m_21219_();
		// Marking the turret as stuck with factors 0.25 horizontal and 0.05 vertical scales down
		// its motion every tick, which keeps it close to its spot.
		entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
		// The turret is removed on the server once its base block is gone
		{
			net.minecraft.core.BlockPos _bp = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			net.minecraft.world.level.block.state.BlockState _bs = world.m_8055_(_bp);
			// Only the server discards, so client copies are not removed on their own by this
			// check.
			if (_bs.m_60734_() != BetterTechWeaponsModBlocks.ANTI_AIRCRAFT_TURRET_BASE.get() && !entity.m_9236_().m_5776_()) {
				entity.m_146870_();
			}
		}
		// Shoot counts ticks since the last volley began and stops rising at 100.
		if (entity.getPersistentData().m_128459_("Shoot") < 100) {
			entity.getPersistentData().m_128347_("Shoot", entity.getPersistentData().m_128459_("Shoot") + 1);
			// After the last volley leaves Ammo at 4, the state moves to 5 once Shoot passes 40,
			// on the 41st tick after that volley began.
			if (entity.getPersistentData().m_128459_("Shoot") > 40 && entity.getPersistentData().m_128459_("Ammo") == 4) {
				entity.getPersistentData().m_128347_("Ammo", 5);
			}
		} else {
			if (entity.getPersistentData().m_128459_("Ammo") == 4) {
				entity.getPersistentData().m_128347_("Ammo", 5);
			} else if (entity.getPersistentData().m_128459_("Ammo") == 5) {
				// At full cooldown with Ammo 5 the turret flags that it needs ammo, which freezes
				// the texture update below until Ammo is 0 again.
				entity.getPersistentData().m_128379_("NeedAmmo", true);
			}
		}
		// Firing only starts with a full cooldown, fewer than 4 volleys used and a target that is
		// a living entity and alive; a null target fails the first instanceof, so the later calls
		// on it are never reached.
		if (((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_6084_() && (entity.getPersistentData().m_128459_("Shoot") >= 100 && entity.getPersistentData().m_128459_("Ammo") < 4))) {
			// Flying targets high above the turret are dropped when they are inside the overhead zones
			if ((((entity instanceof Mob _entity) ? _entity.m_5448_() : null) instanceof FlyingMob || ((entity instanceof Mob _entity) ? _entity.m_5448_() : null).m_20068_()) && entity.m_20186_() < (((entity instanceof Mob _entity) ? _entity.m_5448_() : null).m_20186_() - 1.5 * 3)) {
				{
					// First box: centred 16 above the turret and grown by 14, so it spans 2 to 30
					// blocks up and 14 blocks each way; a target 20 blocks straight overhead falls
					// in it.
					final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_() + 16, entity.m_20189_());
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(14), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((((entity instanceof Mob _entity) ? _entity.m_5448_() : null)) == (entityiterator)) {
							CancTarget = true;
						}
					}
				}
				{
					// Second box: centred 32 up and grown by 21, spanning 11 to 53 up and 21
					// blocks each way; a target 20 up but 25 blocks to the side is outside both
					// and stays engaged.
					final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_() + 32, entity.m_20189_());
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(21), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((((entity instanceof Mob _entity) ? _entity.m_5448_() : null)) == (entityiterator)) {
							CancTarget = true;
						}
					}
				}
			}
			if (!CancTarget) {
				// The aim height is the target's y plus 0.75 of the target's height.
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
						new Vec3((((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_20185_()), (((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_20186_() + ((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_20206_() * 0.75),
								(((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_20189_())));
				// Probe points start 0.5 along the new look vector at 1.7 above the turret's feet;
				// 200 steps of 0.75 reach at most 0.5 + 199 × 0.75 = 149.75 blocks.
				TargetDistance = 0.5;
				// Walk along the line of sight to find blocks or allied rebels in the way
				for (int index0 = 0; index0 < 200; index0++) {
					// An occluding block at a probe point blocks the shot.
					if (world.m_8055_(BlockPos.m_274561_(entity.m_20185_() + TargetDistance * entity.m_20154_().f_82479_, entity.m_20186_() + 1.7 + TargetDistance * entity.m_20154_().f_82480_, entity.m_20189_() + TargetDistance * entity.m_20154_().f_82481_)).m_60815_()) {
						BlockFounded = true;
						break;
					}
					{
						final Vec3 _center = new Vec3(entity.m_20185_() + TargetDistance * entity.m_20154_().f_82479_, entity.m_20186_() + 1.7 + TargetDistance * entity.m_20154_().f_82480_, entity.m_20189_() + TargetDistance * entity.m_20154_().f_82481_);
						// Entities within 0.6 of the probe point are checked: a rebel other than
						// the turret itself blocks the shot, while reaching the target ends the
						// walk with a clear line.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.6), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels"))) && entity != entityiterator) {
								BlockFounded = true;
								BreakLoop = true;
							}
							if ((((entity instanceof Mob _entity) ? _entity.m_5448_() : null)) == (entityiterator)) {
								BreakLoop = true;
							}
						}
					}
					// If all 200 steps pass without a block, a rebel or the target, BlockFounded
					// stays false and the turret still fires.
					if (BreakLoop) {
						break;
					}
					TargetDistance = TargetDistance + 0.75;
				}
				// A clear line locks the aim point into Xlook/Ylook/Zlook, so the volley keeps
				// facing it even if the target moves; Shoot and AmmoToShoot restart at 0.
				if (!BlockFounded) {
					entity.getPersistentData().m_128379_("Shooting", true);
					entity.getPersistentData().m_128347_("Shoot", 0);
					entity.getPersistentData().m_128347_("AmmoToShoot", 0);
					entity.getPersistentData().m_128347_("Xlook", (((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_20185_()));
					entity.getPersistentData().m_128347_("Ylook", (((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_20186_() + ((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_20206_() * 0.75));
					entity.getPersistentData().m_128347_("Zlook", (((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null).m_20189_()));
				}
			}
		}
		// Trace: the first tick moves AmmoToShoot from 0 to 1, fires a beam and sets ShotTime to
		// 6. Six ticks count ShotTime down to 0. The next tick fires beam two, AmmoToShoot becomes
		// 2 and Ammo rises by one. The tick after that clears Shooting.
		if (entity.getPersistentData().m_128471_("Shooting")) {
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getPersistentData().m_128459_("Xlook"), entity.getPersistentData().m_128459_("Ylook"), entity.getPersistentData().m_128459_("Zlook")));
			if (entity.getPersistentData().m_128459_("AmmoToShoot") < 2) {
				if (entity.getPersistentData().m_128459_("ShotTime") <= 0) {
					entity.getPersistentData().m_128347_("AmmoToShoot", entity.getPersistentData().m_128459_("AmmoToShoot") + 1);
					if (world instanceof ServerLevel _level) {
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								// The beam carries zero damage and zero knockback, is owned by the
								// turret and is silent.
								AbstractArrow entityToSpawn = new BigGreenLaserBeamEntity(BetterTechWeaponsEntities.BIG_GREEN_LASER_BEAM.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, entity, (float) 0, (int) 0);
						// Spawn point is 0.85 along the look vector and 1.8125 above the turret's
						// feet; it is launched along the look vector at speed 2.0 with no spread.
						_entityToSpawn.m_6034_(entity.m_20185_() + 0.85 * entity.m_20154_().f_82479_, entity.m_20186_() + 0.85 * entity.m_20154_().f_82480_ + 1.8125, entity.m_20189_() + 0.85 * entity.m_20154_().f_82481_);
						_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, (float) 2.0, 0);
						_level.m_7967_(_entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						// Muzzle particles appear 1.43 along the look vector and 1.82 up; the
						// count is 1 or 2 at random.
						_level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_() + 1.43 * entity.m_20154_().f_82479_, entity.m_20186_() + 1.43 * entity.m_20154_().f_82480_ + 1.82, entity.m_20189_() + 1.43 * entity.m_20154_().f_82481_,
								(int) Mth.m_216271_(RandomSource.m_216327_(), 1, 2), 0.01, 0.01, 0.01, 0);
					}
					// Sound and animation happen only on the first beam of a volley; the volley
					// that starts with Ammo 3, the last before the magazine is spent, plays
					// "reload" instead of "shoot".
					if (entity.getPersistentData().m_128459_("AmmoToShoot") == 1) {
						entity.getPersistentData().m_128347_("ShotTime", 6);
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:anti_aircraft_turret.shoot")), SoundSource.HOSTILE, (float) 1.45, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:anti_aircraft_turret.shoot")), SoundSource.HOSTILE, (float) 1.45, 1, false);
								}
							}
							if (entity.getPersistentData().m_128459_("Ammo") != 3) {
								if (entity instanceof AntiAircraftTurretEntity _animatable)
									_animatable.playAnimation("shoot");
							} else {
								if (entity instanceof AntiAircraftTurretEntity _animatable)
									_animatable.playAnimation("reload");
							}
						}
					} else {
						// Second beam: the finished volley uses up one unit of Ammo.
						entity.getPersistentData().m_128347_("Ammo", entity.getPersistentData().m_128459_("Ammo") + 1);
					}
				} else {
					entity.getPersistentData().m_128347_("ShotTime", entity.getPersistentData().m_128459_("ShotTime") - 1);
				}
			} else {
				// AmmoToShoot at 2 means both beams are out, so the volley ends.
				entity.getPersistentData().m_128379_("Shooting", false);
			}
		}
		// Particle counts ticks up to 0.4 × current health, so a turret at 50 health checks every
		// 20 ticks. Smoke only shows at or below 60% of max health: with max 100 and health 50 it
		// sends (100 - 50) × 0.0225 → 1 and × 0.09 → 4 particles. Above 60% the counter is not
		// reset, so smoke starts at once when health drops.
		if (entity.getPersistentData().m_128459_("Particle") >= ((entity instanceof LivingEntity _livEnt ? (float) _livEnt.m_21223_() : -1)) * 0.4) {
			if (((entity instanceof LivingEntity _livEnt ? (float) _livEnt.m_21233_() : -1)) * 0.6 >= ((entity instanceof LivingEntity _livEnt ? (float) _livEnt.m_21223_() : -1))) {
				if (world instanceof ServerLevel _level) {
					_level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), (entity.m_20186_() + 1.325), entity.m_20189_(),
							(int) ((((entity instanceof LivingEntity _livEnt ? (float) _livEnt.m_21233_() : -1)) - ((entity instanceof LivingEntity _livEnt ? (float) _livEnt.m_21223_() : -1))) * 0.0225), 0.5, 0.4, 0.5, 0);
				}
				if (world instanceof ServerLevel _level) {
					_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), (entity.m_20186_() + 1.325), entity.m_20189_(),
							(int) ((((entity instanceof LivingEntity _livEnt ? (float) _livEnt.m_21233_() : -1)) - ((entity instanceof LivingEntity _livEnt ? (float) _livEnt.m_21223_() : -1))) * 0.09), 0.5, 0.4, 0.5, 0);
				}
				entity.getPersistentData().m_128347_("Particle", 0);
			}
		} else {
			entity.getPersistentData().m_128347_("Particle", entity.getPersistentData().m_128459_("Particle") + 1);
		}
		// The texture follows Ammo as texture_antiaircraft_turret_<Ammo>; while NeedAmmo is set it
		// is only refreshed once Ammo is back at 0, which also clears NeedAmmo and sets Code to 0.
		if (!((entity instanceof AntiAircraftTurretEntity _animatable ? _animatable.getTexture() : "null")).equals("texture_antiaircraft_turret_" + (int) entity.getPersistentData().m_128459_("Ammo"))) {
			if (!entity.getPersistentData().m_128471_("NeedAmmo")) {
				if (!world.m_5776_()) {
					if (entity instanceof AntiAircraftTurretEntity _animatable)
						_animatable.setTexture("texture_antiaircraft_turret_" + (int) entity.getPersistentData().m_128459_("Ammo"));
				}
			} else if (entity.getPersistentData().m_128459_("Ammo") == 0) {
				entity.getPersistentData().m_128379_("NeedAmmo", false);
				entity.getPersistentData().m_128347_("Code", 0);
				if (!world.m_5776_()) {
					if (entity instanceof AntiAircraftTurretEntity _animatable)
						_animatable.setTexture("texture_antiaircraft_turret_0");
				}
			}
		}
		// The shared turret positioning step runs last, after this tick's state changes.
		TurretsPositionProcedure.execute(world, x, y, z, entity);
	}
}
