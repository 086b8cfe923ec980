/*
 * Runs the robotic illager's ranged attack each tick. While the mob is alive and has a living,
 * alive target, the persistent "Shoot" counter climbs to 30. Then the mob looks at the target and
 * casts a 28-block, 0.5-radius line from its eyes to find the nearest pickable entity. It fires
 * only if one is found, the target's eyes are not blocked by block colliders, and that entity's
 * type is outside the btw:empire tag. A shot resets the counter, slows the mob, spawns a small
 * laser beam and plays the shoot animation and sound; a dead mob plays its death animation
 * instead.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.List;
import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.entity.RoboticIllagerEntity;
import net.seldeDor.better_tech_weapons.entity.SmallLaserBeamEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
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

public class RoboticIllagerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity attackTarget = null;
		if (entity.m_6084_()) {
			if ((entity instanceof Mob _entGetTarget2 ? _entGetTarget2.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _entGetTarget3 ? _entGetTarget3.m_5448_() : null).m_6084_()) {
				// A missing key reads as 0, so the counter reaches 30 on the 30th tick and the
				// 31st tick attempts a shot. An attempt that fires nothing leaves the counter at
				// 30, so it retries every tick.
				if (entity.getPersistentData().m_128459_("Shoot") < 30) {
					entity.getPersistentData().m_128347_("Shoot", (entity.getPersistentData().m_128459_("Shoot") + 1));
				} else {
					// Aims the eyes at 75% of the target's height, which sets the look vector that
					// both the line scan and the projectile use.
					entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
							new Vec3((entity instanceof Mob _entGetTarget4 ? _entGetTarget4.m_5448_() : null).m_20185_(), (entity instanceof Mob _entGetTarget5 ? _entGetTarget5.m_5448_() : null).m_20186_() + (entity instanceof Mob _entGetTarget9 ? _entGetTarget9.m_5448_() : null).m_20206_() * 0.75,
									(entity instanceof Mob _entGetTarget6 ? _entGetTarget6.m_5448_() : null).m_20189_()));
					// Returns the pickable entity, other than the shooter, that meets the look
					// line closest to the eyes, or null. Candidates are drawn from the shooter's
					// box inflated by 28.
					attackTarget = ((Supplier<Entity>) () -> {
						if (entity != null && entity.m_9236_() != null) {
							Entity source = entity;
							Level level = source.m_9236_();
							double maxDistance = 28.0;
							double projectileRadius = 0.5; // רדיוס החץ/קרן
							Vec3 start = source.m_20299_(1.0F);
							Vec3 look = source.m_20252_(1.0F).m_82541_();
							Entity nearest = null;
							double nearestForward = Double.POSITIVE_INFINITY;
							// מחפש ישויות בטווח כלשהו (AABB רחב, ואז מסנן לפי קו)
							List<Entity> candidates = level.m_45933_(source, source.m_20191_().m_82400_(maxDistance));
							for (Entity candidate : candidates) {
								if (candidate == source)
									continue;
								if (!candidate.m_6087_())
									continue;
								// AABB של הבאונדינג בוקס של המטרה
								AABB box = candidate.m_20191_();
								// מרכז הבאונדינג בוקס
								Vec3 boxCenter = new Vec3((box.f_82288_ + box.f_82291_) / 2.0, (box.f_82289_ + box.f_82292_) / 2.0, (box.f_82290_ + box.f_82293_) / 2.0);
								// נטל מהמקור אל המרכז
								Vec3 toCenter = boxCenter.m_82546_(start);
								// מחשב את המרחק בקו ישר אל הקולן של החץ (forward distance)
								double forwardProj = toCenter.m_82526_(look);
								// Skips entities whose box centre projects behind the eyes (≤ 0)
								// or more than 28 blocks along the look line.
								if (forwardProj <= 0 || forwardProj > maxDistance)
									continue;
								// נקודה על הקולן של החץ שהכי קרובה למרכז הבוקס
								Vec3 pointOnLine = start.m_82549_(look.m_82490_(forwardProj));
								// מציאת הנקודה הכי קרובה בתוך הבוקס לפס של החץ/קרן (חישוב המרחק הניצב)
								double cx = Math.max(box.f_82288_, Math.min(box.f_82291_, pointOnLine.f_82479_));
								double cy = Math.max(box.f_82289_, Math.min(box.f_82292_, pointOnLine.f_82480_));
								double cz = Math.max(box.f_82290_, Math.min(box.f_82293_, pointOnLine.f_82481_));
								// Example: looking along +X from (0,1.6,0) at a box spanning x
								// 9.7–10.3, y 0–1.8 and z -0.3–0.3 gives pointOnLine (10,1.6,0).
								// That point lies inside the box, so the lateral distance is 0 and
								// the candidate is taken at forward 10.
								Vec3 closestPointOnBox = new Vec3(cx, cy, cz);
								// מרחק מהקולן (המסלול של החץ) אל נקודה זו
								double lateralDist = closestPointOnBox.m_82546_(pointOnLine).m_82553_();
								if (lateralDist <= projectileRadius) {
									// יש חיתוך עם המסלול של החץ/קרן אם קרוב בתוך רדיוס מסוים
									double forwardForCandidate = forwardProj;
									if (forwardForCandidate < nearestForward) {
										nearestForward = forwardForCandidate;
										nearest = candidate;
									}
									continue;
								}
								// אם לא נמצא חוצה את ציר הקו, בודקים בכמה נקודות לאורך הקולן אם בתוך הבוקס עם רדיוס
								double tMin = Math.max(0, forwardProj - 1.0);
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
										// A sampled hit records that sample's t, not the centre
										// projection, as the candidate's distance; the break stops
										// at the first qualifying sample.
										if (t < nearestForward) {
											nearestForward = t;
											nearest = candidate;
										}
										break;
									}
								}
							}
							return nearest;
						}
						return null;
					}).get();
					// With nothing on the line, the tick ends here and "Shoot" stays at 30.
					if (attackTarget == null)
						return;
					// Checks line of sight from the shooter's eyes to the target's eyes, colliding
					// with block collision shapes and ignoring fluids. A block hit still counts as
					// clear when it lies at or beyond the target's eyes, compared by squared
					// distance.
					if ((((Supplier<Boolean>) () -> {
						if (entity != null && (entity instanceof Mob _entGetTarget7 ? _entGetTarget7.m_5448_() : null) != null) {
							Level level = entity.m_9236_();
							if (level == null)
								return false;
							Vec3 start = entity.m_20299_(1.0F);
							Vec3 end = (entity instanceof Mob _entGetTarget8 ? _entGetTarget8.m_5448_() : null).m_20299_(1.0F);
							ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity);
							BlockHitResult hit = level.m_45547_(context);
							if (hit.m_6662_() == HitResult.Type.MISS)
								return true;
							return hit.m_82450_().m_82557_(start) >= end.m_82557_(start);
						}
						return false;
					}).get()) && !(attackTarget.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire"))))) {
						// Slowness at amplifier 254 for 30 ticks, with the ambient and visible
						// flags false; applied only on the server.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 254, false, false));
						entity.getPersistentData().m_128347_("Shoot", 0);
						Entity shootFrom = entity;
						Level projectileLevel = shootFrom.m_9236_();
						if (!projectileLevel.m_5776_()) {
							Projectile projectile = new Object() {
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									AbstractArrow entityToSpawn = new SmallLaserBeamEntity(BetterTechWeaponsEntities.SMALL_LASER_BEAM.get(), level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									return entityToSpawn;
								}
							}.getArrow(projectileLevel, entity, 0.0F, 0);
							// Spawns the beam 0.1 below eye height and launches it along the
							// current look vector at speed 2 with no inaccuracy, so the aim comes
							// from the look-at call above.
							projectile.m_6034_(shootFrom.m_20185_(), shootFrom.m_20188_() - 0.1, shootFrom.m_20189_());
							projectile.m_6686_(shootFrom.m_20154_().f_82479_, shootFrom.m_20154_().f_82480_, shootFrom.m_20154_().f_82481_, 2.0F, 0.0F);
							projectileLevel.m_7967_(projectile);
						}
						if (!world.m_5776_()) {
							// The animation and sound run only on the server. The sound plays at
							// the mob's block position in the hostile category, at volume and
							// pitch 1.
							if (entity instanceof RoboticIllagerEntity _datEntSetS)
								_datEntSetS.playAnimation("shoot");
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:small_laser_beam.shoot")),
											SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:small_laser_beam.shoot")), SoundSource.HOSTILE, 1,
											1, false);
								}
							}
						}
					}
				}
			}
		} else {
			// Runs on every tick while the mob is not alive, calling the death animation on the
			// server each time.
			if (!world.m_5776_()) {
				if (entity instanceof RoboticIllagerEntity _datEntSetS)
					_datEntSetS.playAnimation("death");
			}
		}
	}
}
