/*
 * Runs one tick of a soldier mob's firing cycle, using counters kept in its persistent data: Shoot
 * counts up to a random delay, Ammo counts shots, and Reloading and OtherReloading time the two
 * ways out of Overdrive. While the mob has a living target, each tick either advances Shoot or,
 * once the delay is reached, aims, ray-picks the entity in front, checks line of sight and the
 * rebels tag, and fires a laser projectile. The fifth shot sets Overdrive, and the next shot
 * attempt becomes a reload step. The Overdrive block runs first each tick, so a reset there is
 * seen by the firing logic in the same tick.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.List;

import net.seldeDor.better_tech_weapons.entity.SimpleSoldierEntity;
import net.seldeDor.better_tech_weapons.entity.SmallGreenLaserBeamEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SimpleSoldierOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity attackTarget = null;
		// Overdrive can end in two ways: Reloading, set to 35 by the reload step, counting down to
		// 0, or OtherReloading climbing to 30 while Reloading is 0.
		if (entity.getPersistentData().m_128471_("Overdrive")) {
			if (entity.getPersistentData().m_128459_("Reloading") > 0) {
				// Reloading starts at the whole number 35 and drops by exactly 1, so it lands on 0
				// and the equality check below fires after 35 ticks.
				entity.getPersistentData().m_128347_("Reloading", (entity.getPersistentData().m_128459_("Reloading") - 1));
				if (entity.getPersistentData().m_128459_("Reloading") == 0) {
					entity.getPersistentData().m_128347_("OtherReloading", 0);
					// If a target stays alive, Shoot goes from -30 to -29 and onward during those
					// 35 ticks, and this reset replaces it with 0 before the firing logic adds 1.
					entity.getPersistentData().m_128347_("Ammo", 0);
					entity.getPersistentData().m_128347_("Shoot", 0);
					entity.getPersistentData().m_128379_("Overdrive", false);
				}
			} else if (entity.getPersistentData().m_128459_("OtherReloading") < 30) {
				// Each step adds a random amount with an upper bound that is itself random between
				// 0 and 1, so no step adds more than 1 and reaching 30 takes at least 30 ticks.
				entity.getPersistentData().m_128347_("OtherReloading", (entity.getPersistentData().m_128459_("OtherReloading")
						+ Mth.m_216263_(RandomSource.m_216327_(), 0, Mth.m_216263_(RandomSource.m_216327_(), 0, 1))));
			} else {
				// Eight particles appear at a point 0.85 along the mob's facing x and z components
				// and 1.75 above its position, marking the end of Overdrive.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123783_, (entity.m_20185_() + (entity.m_20154_().f_82479_ * 0.85)), (entity.m_20186_() + 1.75),
							(entity.m_20189_() + (entity.m_20154_().f_82481_ * 0.85)), 8, 0.12, 0.075, 0.12, 0);
				entity.getPersistentData().m_128347_("OtherReloading", 0);
				entity.getPersistentData().m_128347_("Ammo", 0);
				entity.getPersistentData().m_128347_("Shoot", 0);
				entity.getPersistentData().m_128379_("Overdrive", false);
			}
			// The texture is set on every tick from the Overdrive flag, so it follows the flag
			// without a separate change event.
			if (!world.m_5776_()) {
				if (entity instanceof SimpleSoldierEntity animatable)
					animatable.setTexture("simple_soldier_overdrive");
			}
		} else {
			if (!world.m_5776_()) {
				if (entity instanceof SimpleSoldierEntity animatable)
					animatable.setTexture("simple_soldier");
			}
		}
		// The target must be a LivingEntity and pass the m_6084_ check; otherwise no counter in
		// the firing logic moves this tick.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity
				&& (entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null).m_6084_()) {
			// The threshold is drawn again on every tick, so the wait is not fixed; Shoot must
			// climb past at least 10 and at most 50 before a shot is tried.
			if (entity.getPersistentData().m_128459_("Shoot") < (10 + Mth.m_216271_(RandomSource.m_216327_(), 0, 40))) {
				entity.getPersistentData().m_128347_("Shoot", (entity.getPersistentData().m_128459_("Shoot") + 1));
			} else if (entity.getPersistentData().m_128459_("Ammo") < 5) {
				// The aim point is the target's position, raised by 0.75 times a value read from
				// the soldier itself rather than from the target.
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _entShoot ? _entShoot.m_5448_() : null).m_20185_(),
						(entity instanceof Mob _entBodyVect ? _entBodyVect.m_5448_() : null).m_20186_() + (entity.m_20206_() * 0.75),
						(entity instanceof Mob _entZVect ? _entZVect.m_5448_() : null).m_20189_()));
				// The ray pick returns the entity closest along a 20-block ray from the soldier,
				// or null; a null ends the tick without resetting Shoot, so the shot is tried
				// again on the next tick.
				attackTarget = (new Object() {
					public Entity getEntity() {
						if (entity == null || entity.m_9236_() == null)
							return null;
						// Ray parameters
						final double detectionRadius = 20.0; // Maximum ray length
						final double entityRadius = 0.5;     // Hit detection radius
						final Entity source = entity;

						// Collect source data
						final Level level = source.m_9236_();
						final Vec3 sourcePos = source.m_20299_(1.0f);
						final Vec3 direction = source.m_20252_(1.0f).m_82541_();

						Entity hitEntity = null;
						double closestDistance = Double.POSITIVE_INFINITY;
						// Candidates come from the soldier's box grown by 20 on every side, which
						// covers any point the 20-block ray can reach.
						List<Entity> potentialTargets = level.m_45933_(source, source.m_20191_().m_82400_(detectionRadius));

						for (Entity target : potentialTargets) {
							if (target == source || !target.m_6087_()) continue;

							// Get entity bounding box and center
							AABB boundingBox = target.m_20191_();
							Vec3 entityCenter = new Vec3(
									(boundingBox.f_82288_ + boundingBox.f_82291_) / 2,
									(boundingBox.f_82289_ + boundingBox.f_82292_) / 2,
									(boundingBox.f_82290_ + boundingBox.f_82293_) / 2
							);

							// Project entity center onto the ray
							Vec3 toEntity = entityCenter.m_82546_(sourcePos);
							// With a normalized direction, the dot product gives the distance
							// along the ray; a center 5 ahead and 1 to the side projects to 5.
							double projectionLength = toEntity.m_82526_(direction);

							// Validate projection range
							if (projectionLength <= 0 || projectionLength > detectionRadius) {
								continue;
							}

							// Calculate nearest point on ray
							Vec3 closestPointOnRay = sourcePos.m_82549_(direction.m_82490_(projectionLength));

							// Bounding box limits
							double minX = boundingBox.f_82288_;
							double minY = boundingBox.f_82289_;
							double minZ = boundingBox.f_82290_;
							double maxX = boundingBox.f_82291_;
							double maxY = boundingBox.f_82292_;
							double maxZ = boundingBox.f_82293_;

							// Clamp closest point to entity bounds
							double clampedX = Math.max(minX, Math.min(maxX, closestPointOnRay.f_82479_));
							double clampedY = Math.max(minY, Math.min(maxY, closestPointOnRay.f_82480_));
							double clampedZ = Math.max(minZ, Math.min(maxZ, closestPointOnRay.f_82481_));
							Vec3 closestPointOnEntity = new Vec3(clampedX, clampedY, clampedZ);

							double distanceToRay = closestPointOnEntity.m_82546_(closestPointOnRay).m_82553_();

							// Check for direct hit
							if (distanceToRay <= entityRadius) {
								// The smallest projection is kept, so when several entities are
								// hit the nearest one along the ray wins.
								if (projectionLength < closestDistance) {
									closestDistance = projectionLength;
									hitEntity = target;
								}
								continue;
							}

							// Approximate check for edge cases
							double tMin = Math.max(0, projectionLength - 1.0);
							double tMax = Math.min(detectionRadius, projectionLength + 1.0);
							boolean hasIntersection = false;

							// Sample points along segment for additional check
							int samples = 5;
							for (int i = 0; i <= samples; i++) {
								double t = tMin + (tMax - tMin) * i / samples;
								Vec3 point = sourcePos.m_82549_(direction.m_82490_(t));

								// Fast distance calculation using clamping
								double px = Math.max(minX, Math.min(maxX, point.f_82479_));
								double py = Math.max(minY, Math.min(maxY, point.f_82480_));
								double pz = Math.max(minZ, Math.min(maxZ, point.f_82481_));
								Vec3 clampedPoint = new Vec3(px, py, pz);

								if (clampedPoint.m_82546_(point).m_82553_() <= entityRadius) {
									hasIntersection = true;
									// Sample hits compete with direct hits through the same
									// closestDistance, so both kinds are ranked by distance along
									// the ray.
									if (t < closestDistance) {
										closestDistance = t;
										hitEntity = target;
									}
									break;
								}
							}
						}

						return hitEntity;
					}
				}.getEntity());
				if (attackTarget == null) {
					return;
				}
				// Line of sight is tested against the Mob's own target, not the ray-picked entity;
				// only the rebels tag check below looks at the picked one.
				if (new Object() {
					public boolean getEntitiesInView(Entity entity) {
						if (entity != null && (entity instanceof Mob _mob ? _mob.m_5448_() : null) != null) {
							Level level = entity.m_9236_();
							if (level == null)
								return false;
							Vec3 start = entity.m_20299_(1.0f);
							Vec3 end = (entity instanceof Mob _mob ? _mob.m_5448_() : null).m_20299_(1.0f);

							// The clip runs between the two entities' m_20299_ points, blocks only
							// by collider shape and ignores fluids.
							ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity);

							BlockHitResult result = level.m_45547_(context);
							if (result.m_6662_() == HitResult.Type.MISS) {
								return true;
							}
							// A block hit still counts as clear view when it lies at or beyond the
							// target point; squared distances are compared, so no square root is
							// needed.
							return result.m_82450_().m_82557_(start) >= end.m_82557_(start);
						}
						return false;
					}
				}.getEntitiesInView(entity) && !(attackTarget.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels"))))) {
					// Ammo rises before the projectile spawns, so going from 4 to 5 sets Overdrive
					// on the same tick the fifth beam is fired.
					entity.getPersistentData().m_128347_("Ammo", (entity.getPersistentData().m_128459_("Ammo") + 1));
					entity.getPersistentData().m_128347_("Shoot", 0);
					if (entity.getPersistentData().m_128459_("Ammo") >= 5) {
						entity.getPersistentData().m_128379_("Overdrive", true);
					}
					{
						Entity _shootFrom = entity;
						Level _level = _shootFrom.m_9236_();
						if (!_level.m_5776_()) {
							Projectile _entityToSpawn = new Object() {
								// The beam is built with the soldier as shooter, 0 damage and 0
								// knockback; the flag passed to m_20225_ is true.
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									AbstractArrow entityToSpawn = new SmallGreenLaserBeamEntity(BetterTechWeaponsEntities.SMALL_GREEN_LASER_BEAM.get(),
											level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									return entityToSpawn;
								}
							}.getArrow(_level, entity, (float) 0, 0);
							// The beam spawns at the soldier's x and z, 0.1 below its m_20188_
							// height, and is launched along the soldier's facing vector with
							// arguments 2 and 0.
							_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
							_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, (float) 2, 0);
							_level.m_7967_(_entityToSpawn);
						}
					}
					if (!world.m_5776_()) {
						if (entity instanceof SimpleSoldierEntity animatable)
							animatable.playAnimation("shoot");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("better_tech_weapons:small_laser_beam.shoot")),
										SoundSource.HOSTILE, 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("better_tech_weapons:small_laser_beam.shoot")),
										SoundSource.HOSTILE, 1, 1, false);
							}
						}
					}
				}
			} else {
				// The reload step is reached only when Shoot passes the threshold with Ammo at 5
				// or more, which means Overdrive was already set by the fifth shot.
				if (!world.m_5776_()) {
					if (entity instanceof SimpleSoldierEntity animatable)
						animatable.playAnimation("reload");
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("better_tech_weapons:simple_soldier.reload")),
									SoundSource.HOSTILE, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("better_tech_weapons:simple_soldier.reload")),
									SoundSource.HOSTILE, 1, 1, false);
						}
					}
				}
				if (entity instanceof LivingEntity _livEnt) {
					if (!_livEnt.m_9236_().m_5776_()) {
						// The soldier gets a MobEffectInstance of duration 40 and amplifier 254,
						// with both flags false.
						_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 254, false, false));
					}
				}
				// Ammo returns to 0, so the next attempt fires again; Shoot at -30 adds 30 steps
				// to the wait, and Reloading at 35 starts the countdown in the Overdrive block.
				entity.getPersistentData().m_128347_("Ammo", 0);
				entity.getPersistentData().m_128347_("Shoot", -30);
				entity.getPersistentData().m_128347_("Reloading", 35);
			}
		}
	}
}
