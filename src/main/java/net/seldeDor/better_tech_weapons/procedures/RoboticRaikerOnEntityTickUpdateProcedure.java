/*
 * Runs a shooting mob's behaviour each tick. While the mob is alive and has a living target, it
 * counts a "Shoot" value in its persistent data up to a random threshold, then turns toward the
 * target and tries to fire a volley. A volley needs two things: some collidable entity near the
 * look ray, and no block between the shooter's eye and the target's eye. It is also skipped when
 * the picked entity carries the btw:empire tag. A volley spawns four explosive rockets and four
 * particle bursts, pushes the shooter back, resets the counter and plays "shoot". A dead entity
 * plays "death" instead, on the server only.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.List;
import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.entity.ExplosiveRocketEntity;
import net.seldeDor.better_tech_weapons.entity.RoboticRaikerEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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

public class RoboticRaikerOnEntityTickUpdateProcedure {
	/**
	 * Called once per tick. The persistent "Shoot" value is the state carried from one call to the
	 * next. A null entity returns with no effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity aimtarget = null;
		// When this alive check fails, the trailing else branch plays the "death" animation, but
		// only server-side and only for a RoboticRaikerEntity.
		if (entity.m_6084_()) {
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null).m_6084_()) {
				// The threshold is re-rolled every tick as 60 plus a random value from 0 to 40.
				// For example, at Shoot = 75 a roll of 10 (threshold 70) fires this tick, while a
				// roll of 30 (threshold 90) just raises the counter to 76.
				if (entity.getPersistentData().m_128459_("Shoot") < 60 + Mth.m_216271_(RandomSource.m_216327_(), 0, 40)) {
					// The counter is stored as a double and rises by one per tick while it is
					// below that tick's threshold.
					entity.getPersistentData().m_128347_("Shoot", (entity.getPersistentData().m_128459_("Shoot") + 1));
				} else {
					// The vertical aim offset is 0.75 of the target's height: a 2-block-tall target
					// is aimed at 1.5 above its feet.
					entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.75,
							(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20189_()));
					// Nearest collidable entity within a 3-block radius of the look ray, up to 32 blocks ahead
					aimtarget = ((Supplier<Entity>) () -> {
						if (entity != null && entity.m_9236_() != null) {
							Entity source = entity;
							Level level = source.m_9236_();
							double maxDistance = 32.0;
							double projectileRadius = 3.0;
							Vec3 start = source.m_20299_(1.0F);
							Vec3 look = source.m_20252_(1.0F).m_82541_();
							Entity nearest = null;
							double nearestForward = Double.POSITIVE_INFINITY;
							// Candidates come from the shooter's box grown by 32 in every
							// direction. Corners of that cube lie farther than 32 along the ray,
							// so the forward check below drops them.
							List<Entity> candidates = level.m_45933_(source, source.m_20191_().m_82400_(maxDistance));
							for (Entity candidate : candidates) {
								// Skips the shooter itself and any candidate whose m_6087_ is
								// false.
								if (candidate == source || !candidate.m_6087_())
									continue;
								AABB box = candidate.m_20191_();
								Vec3 boxCenter = new Vec3((box.f_82288_ + box.f_82291_) / 2.0, (box.f_82289_ + box.f_82292_) / 2.0, (box.f_82290_ + box.f_82293_) / 2.0);
								Vec3 toCenter = boxCenter.m_82546_(start);
								// This is the distance along the unit look vector to the box
								// centre. A centre 10 blocks ahead and 2 to the side gives 10.
								// Centres behind the eye (0 or less) or past 32 are rejected.
								double forwardProj = toCenter.m_82526_(look);
								if (forwardProj <= 0.0 || forwardProj > maxDistance)
									continue;
								Vec3 pointOnLine = start.m_82549_(look.m_82490_(forwardProj));
								// Clamping the ray point into the box gives the box point nearest
								// to it, so the lateral distance is 0 when the ray passes through
								// the box. For example, a box spanning 4 to 6 blocks to the side
								// leaves a gap of 4, which exceeds the radius of 3 and falls
								// through to sampling.
								double cx = Math.max(box.f_82288_, Math.min(box.f_82291_, pointOnLine.f_82479_));
								double cy = Math.max(box.f_82289_, Math.min(box.f_82292_, pointOnLine.f_82480_));
								double cz = Math.max(box.f_82290_, Math.min(box.f_82293_, pointOnLine.f_82481_));
								Vec3 closestPointOnBox = new Vec3(cx, cy, cz);
								double lateralDist = closestPointOnBox.m_82546_(pointOnLine).m_82553_();
								if (lateralDist <= projectileRadius) {
									double forwardForCandidate = forwardProj;
									// Candidates are ranked by depth along the ray, not by lateral
									// distance, so the closest one ahead wins.
									if (forwardForCandidate < nearestForward) {
										nearestForward = forwardForCandidate;
										nearest = candidate;
									}
									continue;
								}
								// Sample the ray around the projection point for boxes the center test misses
								double tMin = Math.max(0.0, forwardProj - 1.0);
								double tMax = Math.min(maxDistance, forwardProj + 1.0);
								boolean intersects = false;
								int samples = 5;
								for (int i = 0; i <= samples; i++) {
									double t = tMin + (tMax - tMin) * i / samples;
									Vec3 p = start.m_82549_(look.m_82490_(t));
									double px = Math.max(box.f_82288_, Math.min(box.f_82291_, p.f_82479_));
									double py = Math.max(box.f_82289_, Math.min(box.f_82292_, p.f_82480_));
									double pz = Math.max(box.f_82290_, Math.min(box.f_82293_, p.f_82481_));
									Vec3 cp = new Vec3(px, py, pz);
									double lat = cp.m_82546_(p).m_82553_();
									if (lat <= projectileRadius) {
										intersects = true;
										if (t < nearestForward) {
											nearestForward = t;
											nearest = candidate;
										}
										break;
									}
								}
							}
							// Null when no candidate passed either test.
							return nearest;
						}
						return null;
					}).get();
					if (aimtarget == null) {
						// Returning here leaves Shoot at or above the threshold, so the next tick
						// can retry once its roll is low enough.
						return;
					}
					// Fire only with a clear line of sight to the target and when not aiming at an empire member
					if (((Supplier<Boolean>) () -> {
						// Without a current target there is no endpoint for the ray, so the check
						// fails and nothing fires.
						if (entity != null && (entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null) != null) {
							Level level = entity.m_9236_();
							if (level == null)
								return false;
							Vec3 start = entity.m_20299_(1.0F);
							Vec3 end = (entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null).m_20299_(1.0F);
							// The ray stops at block collision shapes and ignores fluids.
							ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity);
							BlockHitResult hit = level.m_45547_(context);
							if (hit.m_6662_() == HitResult.Type.MISS)
								return true;
							// Squared distances are compared. A block hit at or beyond the
							// target's eye counts as a clear line; only a hit nearer than the
							// target blocks the shot.
							return hit.m_82450_().m_82557_(start) >= end.m_82557_(start);
						}
						return false;
					}).get() && !aimtarget.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire")))) {
						// Applied only server-side: a 40-tick effect at amplifier 254 with both
						// flags false.
						if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
							_livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 254, false, false));
						// Recoil: the shooter's motion gains minus 0.3 times its look vector.
						entity.m_5997_(entity.m_20154_().f_82479_ * -0.3, entity.m_20154_().f_82480_ * -0.3, entity.m_20154_().f_82481_ * -0.3);
						if (world instanceof ServerLevel _level) {
							Projectile _entityToSpawn = new Object() {
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									// Every rocket gets the shooter as owner, damage 20 and
									// knockback 0.
									AbstractArrow entityToSpawn = new ExplosiveRocketEntity(BetterTechWeaponsEntities.EXPLOSIVE_ROCKET.get(), level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									return entityToSpawn;
								}
							}.getArrow(_level, entity, 20, 0);
							// The muzzle sits 0.75 blocks out at yaw minus 45°, 1.1 above the
							// feet. At yaw 0 this is x − 0.53, z + 0.53. The 135° variant gives x
							// + 0.53, z + 0.53, the mirrored side.
							_entityToSpawn.m_6034_(entity.m_20185_() - 0.75 * Math.cos(Math.toRadians(entity.m_146908_()) - Math.toRadians(45)), entity.m_20186_() + 1.1, entity.m_20189_() - 0.75 * Math.sin(Math.toRadians(entity.m_146908_()) - Math.toRadians(45)));
							// The aim is the look vector with y raised by 0.033 plus 0.01 per
							// block the target stands above the shooter. A target 10 blocks higher
							// adds 0.133, and one below lowers the aim.
							_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_ + 0.033 + 0.01 * ((entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20186_() - entity.m_20186_()), entity.m_20154_().f_82481_, 1, 2);
							_level.m_7967_(_entityToSpawn);
						}
						if (world instanceof ServerLevel _level) {
							Projectile _entityToSpawn = new Object() {
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									AbstractArrow entityToSpawn = new ExplosiveRocketEntity(BetterTechWeaponsEntities.EXPLOSIVE_ROCKET.get(), level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									return entityToSpawn;
								}
							}.getArrow(_level, entity, 20, 0);
							// Second rocket: the 135° side at the same 1.1 height.
							_entityToSpawn.m_6034_(entity.m_20185_() - 0.75 * Math.cos(Math.toRadians(entity.m_146908_()) - Math.toRadians(135)), entity.m_20186_() + 1.1, entity.m_20189_() - 0.75 * Math.sin(Math.toRadians(entity.m_146908_()) - Math.toRadians(135)));
							_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_ + 0.033 + 0.01 * ((entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20186_() - entity.m_20186_()), entity.m_20154_().f_82481_, 1, 2);
							_level.m_7967_(_entityToSpawn);
						}
						if (world instanceof ServerLevel _level) {
							Projectile _entityToSpawn = new Object() {
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									AbstractArrow entityToSpawn = new ExplosiveRocketEntity(BetterTechWeaponsEntities.EXPLOSIVE_ROCKET.get(), level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									return entityToSpawn;
								}
							}.getArrow(_level, entity, 20, 0);
							// Upper pair: the same two sides at 1.5 above the feet.
							_entityToSpawn.m_6034_(entity.m_20185_() - 0.75 * Math.cos(Math.toRadians(entity.m_146908_()) - Math.toRadians(45)), entity.m_20186_() + 1.5, entity.m_20189_() - 0.75 * Math.sin(Math.toRadians(entity.m_146908_()) - Math.toRadians(45)));
							_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_ + 0.033 + 0.01 * ((entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20186_() - entity.m_20186_()), entity.m_20154_().f_82481_, 1, 2);
							_level.m_7967_(_entityToSpawn);
						}
						if (world instanceof ServerLevel _level) {
							Projectile _entityToSpawn = new Object() {
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									AbstractArrow entityToSpawn = new ExplosiveRocketEntity(BetterTechWeaponsEntities.EXPLOSIVE_ROCKET.get(), level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									return entityToSpawn;
								}
							}.getArrow(_level, entity, 20, 0);
							_entityToSpawn.m_6034_(entity.m_20185_() - 0.75 * Math.cos(Math.toRadians(entity.m_146908_()) - Math.toRadians(135)), entity.m_20186_() + 1.5, entity.m_20189_() - 0.75 * Math.sin(Math.toRadians(entity.m_146908_()) - Math.toRadians(135)));
							_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_ + 0.033 + 0.01 * ((entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20186_() - entity.m_20186_()), entity.m_20154_().f_82481_, 1, 2);
							_level.m_7967_(_entityToSpawn);
						}
						if (world instanceof ServerLevel _level) {
							// Each burst spawns 3 to 6 particles at one of the four muzzle points,
							// with 0.1 spread on each axis and speed 0.
							_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_() - 0.75 * Math.cos(Math.toRadians(entity.m_146908_()) - Math.toRadians(45)), (entity.m_20186_() + 1.1), entity.m_20189_() - 0.75 * Math.sin(Math.toRadians(entity.m_146908_()) - Math.toRadians(45)),
									Mth.m_216271_(RandomSource.m_216327_(), 3, 6), 0.1, 0.1, 0.1, 0);
						}
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_() - 0.75 * Math.cos(Math.toRadians(entity.m_146908_()) - Math.toRadians(135)), (entity.m_20186_() + 1.1), entity.m_20189_() - 0.75 * Math.sin(Math.toRadians(entity.m_146908_()) - Math.toRadians(135)),
									Mth.m_216271_(RandomSource.m_216327_(), 3, 6), 0.1, 0.1, 0.1, 0);
						}
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_() - 0.75 * Math.cos(Math.toRadians(entity.m_146908_()) - Math.toRadians(45)), (entity.m_20186_() + 1.5), entity.m_20189_() - 0.75 * Math.sin(Math.toRadians(entity.m_146908_()) - Math.toRadians(45)),
									Mth.m_216271_(RandomSource.m_216327_(), 3, 6), 0.1, 0.1, 0.1, 0);
						}
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_() - 0.75 * Math.cos(Math.toRadians(entity.m_146908_()) - Math.toRadians(135)), (entity.m_20186_() + 1.5), entity.m_20189_() - 0.75 * Math.sin(Math.toRadians(entity.m_146908_()) - Math.toRadians(135)),
									Mth.m_216271_(RandomSource.m_216327_(), 3, 6), 0.1, 0.1, 0.1, 0);
						}
						// The counter resets only after a volley, so the next shot again waits 60
						// to 100 counted ticks.
						entity.getPersistentData().m_128347_("Shoot", 0);
						// The animation is triggered on the server only.
						if (!world.m_5776_() && entity instanceof RoboticRaikerEntity animatable)
							animatable.playAnimation("shoot");
					}
				}
			}
		} else if (!world.m_5776_() && entity instanceof RoboticRaikerEntity animatable)
			animatable.playAnimation("death");
	}
}
