/*
 * Runs once per tick for a commander mob and drives its texture, dodge roll and burst fire through
 * counters kept in the entity's persistent data. Shoot counts up toward 4 and gates each shot, and
 * Roll and RollCooldown time the dodge. Bullets, Magazine and Ammo count shots, while MaxMagazines
 * and NeedAmmo track reloads. Firing is a three-shot burst from a small green laser, and a reload
 * follows every twelve shots. The texture name is rebuilt from Magazine and MaxMagazines, and an
 * earlier texture is read back to decide when MaxMagazines grows.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.CommanderEntity;
import net.seldeDor.better_tech_weapons.entity.SmallGreenLaserBeamEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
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

public class CommanderOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Per-tick locals: the line-of-sight result, the first entity on the beam, and how many
		// bystanders the roll will push.
		boolean canSee = false;
		Entity vtarget = null;
		double NumberOfIterators = 0;
		// While a magazine is in use the texture is "commander_<Magazine>_<MaxMagazines>". For
		// example, after six shots with MaxMagazines 1 it reads "commander_2_1".
		if (entity.getPersistentData().m_128459_("Magazine") != 0) {
			if (entity instanceof CommanderEntity _datEntSetStr)
				_datEntSetStr.setTexture(
						"commander_" + (int) entity.getPersistentData().m_128459_("Magazine") + "_" + (int) entity.getPersistentData().m_128459_("MaxMagazines"));
		} else {
			// After a reload, Shoot restarts at -40 and counts up, so this window opens for the
			// values -24 to -16 (or -29 to -16 when MaxMagazines is 2). The burst pause sets Shoot
			// to -15, which lies outside both windows.
			if (entity.getPersistentData().m_128459_("Shoot") > -25 && entity.getPersistentData().m_128459_("Shoot") < -15
					|| entity.getPersistentData().m_128459_("MaxMagazines") == 2
							&& ((entity instanceof CommanderEntity _datEntL1 ? _datEntL1.getTexture() : "null").contains("4")
									&& (entity.getPersistentData().m_128459_("Shoot") > -30 && entity.getPersistentData().m_128459_("Shoot") < -15))) {
				// The old texture still holds the "4" from a fourth magazine, so MaxMagazines
				// grows once per reload. The new texture "commander_0_n" drops the "4", which
				// stops a second increment on the following ticks.
				if ((entity instanceof CommanderEntity _datEntGetStr ? _datEntGetStr.getTexture() : "null").contains("4")) {
					entity.getPersistentData().m_128347_("MaxMagazines", entity.getPersistentData().m_128459_("MaxMagazines") + 1);
				}
				if (entity instanceof CommanderEntity _datEntSetStr)
					_datEntSetStr.setTexture("commander_0_" + (int) entity.getPersistentData().m_128459_("MaxMagazines"));
			} else {
				// Clears the out-of-ammo state and the Code and CustomWait counters once
				// MaxMagazines has been set back to 0.
				if (entity.getPersistentData().m_128459_("MaxMagazines") == 0 && entity.getPersistentData().m_128471_("NeedAmmo")) {
					entity.getPersistentData().m_128379_("NeedAmmo", false);
					entity.getPersistentData().m_128347_("Code", 0);
					entity.getPersistentData().m_128347_("CustomWait", 0);
					if (entity instanceof CommanderEntity _datEntSetStr)
						_datEntSetStr.setTexture("commander_0_0");
				}
			}
		}
		// RollCooldown climbs to 100 and stays there. A new roll requires 100, so rolls are at
		// least 100 ticks apart.
		if (entity.getPersistentData().m_128459_("RollCooldown") < 100) {
			entity.getPersistentData().m_128347_("RollCooldown", (entity.getPersistentData().m_128459_("RollCooldown") + 1));
		}
		// Roll starts at 40 and falls by one each tick. The motion runs backward for Roll 39 to
		// 26, forward for 25 to 5, and straight down for 4 to 0.
		if (entity.getPersistentData().m_128459_("Roll") > 0) {
			entity.getPersistentData().m_128347_("Roll", (entity.getPersistentData().m_128459_("Roll") - 1));
			// Refreshes a 20-tick effect at amplifier 254 with particles hidden each roll tick,
			// and stops the mob's navigation so pathing does not fight the forced motion.
			if (entity instanceof LivingEntity _livEnt0 && !_livEnt0.m_9236_().m_5776_())
				_livEnt0.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 254, false, false));
			if (entity instanceof Mob _entity1)
				_entity1.m_21573_().m_26573_();
			if (entity.getPersistentData().m_128459_("Roll") > 25) {
				// Moves opposite the horizontal view direction at 0.42 and downward at 0.25.
				entity.m_20256_(new Vec3(0 - (0.42 * entity.m_20154_().f_82479_), -0.25, 0 - (0.42 * entity.m_20154_().f_82481_)));
			} else {
				// The last ticks drop straight down. The middle ticks lunge forward at 0.15 along
				// the view direction, and entities in front are shoved.
				if (entity.getPersistentData().m_128459_("Roll") < 5) {
					entity.m_20256_(new Vec3(0, -0.3, 0));
				} else {
					entity.m_20256_(new Vec3(0.15 * entity.m_20154_().f_82479_, -0.25, 0.15 * entity.m_20154_().f_82481_));
				}
				{
					// Counts entities in a box 1.4 around the feet, excluding itself and anything
					// tagged minecraft:no_entities or btw:rebels. The count scales the push below.
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.4), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (((entity != entityiterator) && !(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"))))
								&& !(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels")))))) {
							NumberOfIterators = NumberOfIterators + 1;
						}
					}
				}
				{
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					// Shoves each qualifying entity within 1.3 upward at 0.35 and along the view
					// direction at 0.3 per counted entity. With two entities counted, each gets
					// 0.6 times the view direction. The count box is the wider one, so an entity
					// at 1.35 adds strength without being pushed.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.3), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (((entity != entityiterator) && !(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities"))))
								&& !(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels")))))) {
							entityiterator.m_20256_(new Vec3(0.3 * NumberOfIterators * entity.m_20154_().f_82479_, 0.35, 0.3 * NumberOfIterators * entity.m_20154_().f_82481_));
						}
					}
				}
			}
		}
		// Shoot rises by one per tick up to 4, and firing only happens at 4. Each shot resets it
		// to 0, so shots in a burst come five ticks apart.
		if (entity.getPersistentData().m_128459_("Shoot") < 4) {
			entity.getPersistentData().m_128347_("Shoot", (entity.getPersistentData().m_128459_("Shoot") + 1));
		} else {
			// Acts only on a living, alive mob target. The mob turns its eyes toward a point three
			// quarters up the target's height.
			if ((entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null).m_6084_()) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
						new Vec3((entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null).m_20185_(),
								(entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null).m_20206_() * 0.75,
								(entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null).m_20189_()));
				// Nearest pickable entity along the look direction, treating the shot as a beam of the given radius
				vtarget = (new Object() {
					public Entity getEntity(Entity entity) {
						if (entity == null || entity.m_9236_() == null)
							return null;
						Level world = entity.m_9236_();
						// The beam reaches 24 blocks and hits boxes that come within 0.5 of the
						// view line.
						double maxDist = 24.0;
						double beamRadius = 0.5;
						Vec3 start = entity.m_20299_(1.0F);
						Vec3 look = entity.m_20252_(1.0F).m_82541_();
						Entity hitEntity = null;
						double closestDistance = Double.POSITIVE_INFINITY;
						// Candidates come from a box 24 blocks larger than the shooter's own, so
						// everything within beam range is included.
						List<Entity> candidates = world.m_45933_(entity, entity.m_20191_().m_82400_(maxDist));
						for (Entity candidate : candidates) {
							if (candidate == entity || !candidate.m_6087_())
								continue;
							AABB aabb = candidate.m_20191_();
							// The box centre is projected onto the view line. dot is its distance
							// along the line, so anything behind the shooter or past 24 blocks is
							// dropped.
							Vec3 aabbCenter = new Vec3((aabb.f_82288_ + aabb.f_82291_) / 2.0, (aabb.f_82289_ + aabb.f_82292_) / 2.0, (aabb.f_82290_ + aabb.f_82293_) / 2.0);
							Vec3 toCandidate = aabbCenter.m_82546_(start);
							double dot = toCandidate.m_82526_(look);
							if (dot <= 0 || dot > maxDist)
								continue;
							Vec3 projectedPoint = start.m_82549_(look.m_82490_(dot));
							// Clamping the projected point into the box gives the box's closest
							// point to it. If that point lies within the beam radius, the
							// candidate is hit at distance dot.
							double clampedX = Math.max(aabb.f_82288_, Math.min(aabb.f_82291_, projectedPoint.f_82479_));
							double clampedY = Math.max(aabb.f_82289_, Math.min(aabb.f_82292_, projectedPoint.f_82480_));
							double clampedZ = Math.max(aabb.f_82290_, Math.min(aabb.f_82293_, projectedPoint.f_82481_));
							Vec3 closestPointOnAABB = new Vec3(clampedX, clampedY, clampedZ);
							double distanceToLine = closestPointOnAABB.m_82546_(projectedPoint).m_82553_();
							if (distanceToLine <= beamRadius) {
								if (dot < closestDistance) {
									closestDistance = dot;
									hitEntity = candidate;
								}
								continue;
							}
							// Sample points around the projection to catch boxes the centre test missed
							double minCheck = Math.max(0.0, dot - 1.0);
							double maxCheck = Math.min(maxDist, dot + 1.0);
							boolean intersected = false;
							int checks = 5;
							for (int i = 0; i <= checks; i++) {
								// Six evenly spaced points from dot-1 to dot+1, clamped to 0 and
								// 24. For dot = 10 they are 9, 9.4, 9.8, 10.2, 10.6 and 11. The
								// first close one records its distance.
								double t = minCheck + (maxCheck - minCheck) * i / checks;
								Vec3 point = start.m_82549_(look.m_82490_(t));
								double px = Math.max(aabb.f_82288_, Math.min(aabb.f_82291_, point.f_82479_));
								double py = Math.max(aabb.f_82289_, Math.min(aabb.f_82292_, point.f_82480_));
								double pz = Math.max(aabb.f_82290_, Math.min(aabb.f_82293_, point.f_82481_));
								Vec3 closest = new Vec3(px, py, pz);
								double distance = closest.m_82546_(point).m_82553_();
								if (distance <= beamRadius) {
									intersected = true;
									if (t < closestDistance) {
										closestDistance = t;
										hitEntity = candidate;
									}
									break;
								}
							}
						}
						// Returns the nearest hit along the beam, or null when nothing pickable
						// lies on it. A null result skips rolling and shooting this tick.
						return hitEntity;
					}
				}.getEntity(entity));
				if (vtarget != null) {
					// Line of sight between the eyes of the source and the target, blocked only by colliding blocks
					canSee = (new Object() {
						public boolean isLookingAtEntity(Entity source, Entity entity) {
							if (source == null || entity == null)
								return false;
							Vec3 start = source.m_20299_(1.0F);
							Vec3 end = entity.m_20299_(1.0F);
							Level world = source.m_9236_();
							if (world == null)
								return false;
							ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, source);
							BlockHitResult result = world.m_45547_(context);
							if (result.m_6662_() == HitResult.Type.MISS)
								return true;
							// A block hit still counts as seen when it lies at or beyond the
							// target's eyes, compared by squared distance.
							return result.m_82450_().m_82557_(start) >= end.m_82557_(start);
						}
					}.isLookingAtEntity(entity, (entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null)));
					// A roll starts when the target is visible, the beam's first entity is not a
					// rebel, and the horizontal distance |dx|+|dz| is at most 6.25. For example,
					// dx 3 and dz 3 gives 6 and rolls, while 4 and 3 gives 7 and does not. The
					// cooldown must be full and no roll may be running.
					if (canSee && !vtarget.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels"))) && (Math.abs(entity.m_20185_() - (entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null).m_20185_())
							+ Math.abs(entity.m_20189_() - (entity instanceof Mob _mobTarget ? _mobTarget.m_5448_() : null).m_20189_()) <= 6.25
							&& entity.getPersistentData().m_128459_("RollCooldown") >= 100 && entity.getPersistentData().m_128459_("Roll") <= 0)) {
						if (!world.m_5776_() && (entity instanceof CommanderEntity _datEntSetAnim))
							_datEntSetAnim.playAnimation("roll");
						// Roll is now 40, so the shooting block below is skipped this tick. The
						// roll itself starts counting on the next tick.
						entity.getPersistentData().m_128347_("Roll", 40);
						entity.getPersistentData().m_128347_("RollCooldown", 0);
					}
					// Shooting and reloading wait until the roll has fully counted down to 0.
					if (entity.getPersistentData().m_128459_("Roll") == 0) {
						if (entity.getPersistentData().m_128459_("Ammo") < 12 && entity.getPersistentData().m_128459_("MaxMagazines") < 3) {
							// Fires up to three shots per burst, and at most 12 shots (four
							// bursts) between reloads.
							if (entity.getPersistentData().m_128459_("Bullets") < 3) {
								if (canSee && !vtarget.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels")))) {
									entity.getPersistentData().m_128347_("Ammo", (entity.getPersistentData().m_128459_("Ammo") + 1));
									entity.getPersistentData().m_128347_("Bullets", (entity.getPersistentData().m_128459_("Bullets") + 1));
									// Returning Shoot to 0 makes the next shot wait until Shoot
									// climbs back to 4.
									entity.getPersistentData().m_128347_("Shoot", 0);
									Entity shooter = entity;
									Level projectileLevel = shooter.m_9236_();
									if (!projectileLevel.m_5776_()) {
										Projectile _entityToSpawn = new Object() {
											// Builds the laser projectile with this mob as owner
											// and with damage and knockback both 0.
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new SmallGreenLaserBeamEntity(BetterTechWeaponsEntities.SMALL_GREEN_LASER_BEAM.get(),
														level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										// Spawns 0.1 below eye height and launches along the view
										// direction at speed 2 with no spread.
										_entityToSpawn.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
										_entityToSpawn.m_6686_(shooter.m_20154_().f_82479_, shooter.m_20154_().f_82480_, shooter.m_20154_().f_82481_, 2, 0f);
										projectileLevel.m_7967_(_entityToSpawn);
									}
									if (!world.m_5776_()) {
										if (entity instanceof CommanderEntity _datEntSetAnim)
											_datEntSetAnim.playAnimation("shoot");
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
														(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:small_laser_beam.shoot")),
														SoundSource.HOSTILE, 1, 1);
											} else {
												_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
														(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:small_laser_beam.shoot")),
														SoundSource.HOSTILE, 1, 1, false);
											}
										}
									}
									// The third bullet completes a magazine. Four magazines give
									// Ammo 12, which leads to a reload.
									if (entity.getPersistentData().m_128459_("Bullets") == 3)
										entity.getPersistentData().m_128347_("Magazine", (entity.getPersistentData().m_128459_("Magazine") + 1));
								}
							} else {
								// On the tick after a full burst, the count is cleared and Shoot
								// is set to -15. Climbing back to 4 takes 19 ticks, which forms
								// the pause between bursts.
								entity.getPersistentData().m_128347_("Bullets", 0);
								entity.getPersistentData().m_128347_("Shoot", -15);
							}
						} else if (entity.getPersistentData().m_128459_("MaxMagazines") != 3) {
							if (entity.getPersistentData().m_128459_("MaxMagazines") != 2) {
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:commander.reload")),
													SoundSource.HOSTILE, 1, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:commander.reload")),
													SoundSource.HOSTILE, 1, 1, false);
										}
									}
								}
							} else {
								entity.getPersistentData().m_128379_("NeedAmmo", true);
								if (!world.m_5776_()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:commander_var.reload")),
													SoundSource.HOSTILE, 1, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:commander_var.reload")),
													SoundSource.HOSTILE, 1, 1, false);
										}
									}
								}
							}
							if (entity instanceof LivingEntity _livEnt41 && !_livEnt41.m_9236_().m_5776_())
								_livEnt41.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 254, false, false));
							// The animation name carries the current MaxMagazines, for example
							// "reload1". The increment happens later in the Shoot window at the
							// top.
							if (!world.m_5776_() && (entity instanceof CommanderEntity _datEntSetAnim))
								_datEntSetAnim.playAnimation("reload" + (int) entity.getPersistentData().m_128459_("MaxMagazines"));
							// Shoot -40 holds fire for 44 ticks and sets up the texture window.
							// The shot counters are cleared for the next round.
							entity.getPersistentData().m_128347_("Shoot", -40);
							entity.getPersistentData().m_128347_("Bullets", 0);
							entity.getPersistentData().m_128347_("Magazine", 0);
							entity.getPersistentData().m_128347_("Ammo", 0);
						} else {
							// With MaxMagazines 3 no more shots are fired. CustomWait runs to 240
							// while a target stays in view, then it and Code return to 0.
							if (entity.getPersistentData().m_128459_("MaxMagazines") == 3) {
								entity.getPersistentData().m_128379_("NeedAmmo", true);
								if (entity.getPersistentData().m_128459_("CustomWait") < 240) {
									entity.getPersistentData().m_128347_("CustomWait", (entity.getPersistentData().m_128459_("CustomWait") + 1));
								} else {
									entity.getPersistentData().m_128347_("CustomWait", 0);
									entity.getPersistentData().m_128347_("Code", 0);
								}
							}
						}
					}
				}
			}
		}
	}
}
