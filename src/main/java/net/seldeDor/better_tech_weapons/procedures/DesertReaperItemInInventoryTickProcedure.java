/*
 * Runs each inventory tick for this weapon and keeps all of its state in the stack's tag: the
 * cooldowns (RecoveryTime, Delay), the fire input (IsMousePressed), the IsShooting flag, aiming,
 * and reloading. Firing reads IsMousePressed as stored on the previous tick, and the value is only
 * rewritten later in the same pass. A shot spends one currentAmmo, spawns five pellets and sets
 * IsShooting. In the same pass, IsShooting then triggers the sound, the screen-shake capability
 * values, durability loss and the push. When the askingForReload persistent flag is set, a reload
 * refills up to 5 rounds, either for free in creative or from the remaining durability of a
 * PIERCING_BULLETS_BOX.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.entity.DesertReaperProjectileEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class DesertReaperItemInInventoryTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// maxAmmoNumber is rewritten to 5 on every tick, matching the literal 5 used as the
		// magazine size in the reload check and the refill arithmetic.
		itemstack.m_41784_().m_128405_("maxAmmoNumber", 5);
		// While Delay stays below 1, this branch clears IsShooting at the start of every tick, so
		// the shot effects further down run once per shot rather than on each held tick.
		if (itemstack.m_41784_().m_128451_("Delay") < 1) {
			itemstack.m_41784_().m_128379_("IsShooting", false);
			itemstack.m_41784_().m_128405_("Delay", 0);
		} else {
			itemstack.m_41784_().m_128405_("Delay", (itemstack.m_41784_().m_128451_("Delay") + 1));
		}
		boolean Main_Hand = false;
		// Stacks are compared by identity, so Main_Hand is true only when this exact stack object
		// is the one returned by m_21205_. A non-living entity compares against ItemStack.f_41583_
		// instead.
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21205_() : ItemStack.f_41583_) == itemstack) {
			Main_Hand = true;
		} else {
			Main_Hand = false;
		}
		// RecoveryTime counts down to 0 and gates both firing and reloading. After a shot it is
		// set to 3, which gives 2, 1 and then 0 on the next three ticks, so at most one shot fires
		// every three ticks.
		if (itemstack.m_41784_().m_128451_("RecoveryTime") > 0) {
			itemstack.m_41784_().m_128405_("RecoveryTime", (itemstack.m_41784_().m_128451_("RecoveryTime") - 1));
		}
		if (itemstack.m_41784_().m_128459_("ShotInaccuracy") > 0) {
			itemstack.m_41784_().m_128347_("ShotInaccuracy",
					(itemstack.m_41784_().m_128459_("ShotInaccuracy") - 0));
			if ((int) (itemstack.m_41784_().m_128459_("ShotInaccuracy")) < 0)
				itemstack.m_41784_().m_128347_("ShotInaccuracy", 0);
		}
		// Here the check compares item types rather than stacks, so any stack of this item in the
		// main hand passes. Pellets spawn only when Main_Hand also matches the exact stack.
		if ((entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			if (itemstack.m_41784_().m_128451_("currentAmmo") > 0) {
				if (itemstack.m_41784_().m_128451_("RecoveryTime") <= 0) {
					// This is the value written at the end of the previous tick, so fire input
					// lags by one tick.
					if (itemstack.m_41784_().m_128471_("IsMousePressed") == true) {
						{
							Entity _shootFrom = (entity);
							Level projectileLevel = _shootFrom.m_9236_();
							if (Main_Hand) {
								// The spread passed to m_6686_ is this base of 10 plus
								// ShotInaccuracy, with a speed of 9.
								itemstack.m_41784_().m_128347_("Inaccuracy", 10);
								// one shot fires five pellets
								for (int index0 = 0; index0 < 5; index0++) {
									// Pellets are spawned only when projectileLevel.m_5776_() is
									// false. On the other side the loop does nothing, but the ammo
									// is still decremented below.
									if (!projectileLevel.m_5776_()) {
										// Per-pellet damage is 0.18 + 0.03 × Level; for example,
										// Level 4 gives 0.30. Knockback is 0 and piercing is 1.
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
												AbstractArrow entityToSpawn = new DesertReaperProjectileEntity((EntityType<? extends DesertReaperProjectileEntity>) BetterTechWeaponsEntities.DESERT_REAPER_PROJECTILE.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												entityToSpawn.m_36767_(piercing);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, (float) (0.18 + 0.03 * itemstack.m_41784_().m_128451_("Level")), 0, (byte) 1);
										// Each pellet starts 0.3 below the m_20188_ height of the
										// shooter.
										_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.3, _shootFrom.m_20189_());
										_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 9f,
												(float) ((itemstack.m_41784_().m_128459_("Inaccuracy") + itemstack.m_41784_().m_128459_("ShotInaccuracy"))));
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
								itemstack.m_41784_().m_128379_("IsShooting", true);
								// When m_5776_() is true, the pitch read by m_146909_ is lowered
								// by 12 and written back, which kicks the view on each shot.
								if (projectileLevel.m_5776_()) {
									_shootFrom.m_146926_(_shootFrom.m_146909_() - 12f);
								}
								// One round is spent per shot regardless of the five pellets; for
								// example, 5 becomes 4.
								itemstack.m_41784_().m_128405_("currentAmmo", (itemstack.m_41784_().m_128451_("currentAmmo") - 1));
								itemstack.m_41784_().m_128347_("ShotInaccuracy", 0);
							}
						}
						// These two writes also run when Main_Hand is false, so a matching item
						// that is not this exact stack still receives the 3-tick cooldown.
						itemstack.m_41784_().m_128347_("MaxInaccuracy", 0);
						itemstack.m_41784_().m_128405_("RecoveryTime", 3);
					}
				}
			}
		}
		if (itemstack.m_41784_().m_128471_("IsShooting") == true) {
			// The effects below run only when world.m_5776_() is false.
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:pistol.shoot")), SoundSource.PLAYERS, (float) 0.9, (float) 1.0);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:pistol.shoot")), SoundSource.PLAYERS,
								(float) 0.9, (float) 1.0, false);
					}
				}
				{
					double _setval = (double) (5);
					// Each capability write is followed by its own sync. If the entity lacks the
					// capability, ifPresent skips the write silently.
					entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShakeIt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (10);
					entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShakeIntensity = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				itemstack.m_41784_().m_128347_("isAimingTimer", 0);
				// Setting WaitForReload blocks a reload request on the same tick as a shot; it is
				// cleared again at the end of the tick.
				itemstack.m_41784_().m_128379_("WaitForReload", true);
				if ((entity instanceof LivingEntity _livEnt20 ? _livEnt20.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
					// Durability is lost only when the DURABILITY config is on and checkGamemode
					// reports a non-creative player. Server players are checked through their game
					// mode, client players through the connection's player info, and any other
					// entity counts as not creative.
					if ((Boolean) ServerConfig.DURABILITY.get()) {
						if (!(new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity))) {
							{
								ItemStack _ist = (entity instanceof LivingEntity _livEnt23 ? _livEnt23.m_21205_() : ItemStack.f_41583_);
								// The main-hand stack takes 1 damage. When m_220157_ returns true,
								// the count drops by one and the value set through m_41721_ is
								// reset to 0.
								if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
						}
					}
					if ((Boolean) ServerConfig.PUSH_PLAYER.get()) {
						// recoil: push the player against the look direction
						entity.m_5997_((0.075 * (0 - entity.m_20154_().f_82479_)), (entity.m_20096_() == false ? 0 : 0.15), (0.075 * (0 - entity.m_20154_().f_82481_)));
						((Player) entity).f_19864_ = true;
					}
				}
			}
		}
		// The fire input is stored for the next tick. It requires the entity to be alive and the
		// left button down, and either m_20142_() false or isAiming true.
		itemstack.m_41784_().m_128379_("IsMousePressed",
				(entity.m_6084_() == true && (IsMouseLeftClickedProcedure.execute(entity) == true && (!entity.m_20142_() || itemstack.m_41784_().m_128471_("isAiming") == true))));
		if ((entity instanceof LivingEntity _livEnt47 ? _livEnt47.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			if (itemstack.m_41784_().m_128471_("IsReloading") == true) {
				// After a reload starts, IsReloadingTimer counts 1, 2, 3, and the next tick clears
				// both the flag and the timer.
				if (itemstack.m_41784_().m_128459_("IsReloadingTimer") >= 3) {
					itemstack.m_41784_().m_128379_("IsReloading", false);
					itemstack.m_41784_().m_128347_("IsReloadingTimer", 0);
				} else {
					itemstack.m_41784_().m_128347_("IsReloadingTimer", (itemstack.m_41784_().m_128459_("IsReloadingTimer") + 1));
				}
			}
			if (!world.m_5776_()) {
				// Holding the right button reapplies the 1-tick AIM effect at amplifier 2 every
				// tick. After release, isAiming stays true until aimTimer has counted down to 0.
				if (IsMouseRightClickedProcedure.execute(entity) == true) {
					if (entity instanceof LivingEntity _entity)
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.AIM.get(), 1, 2, false, false));
					itemstack.m_41784_().m_128379_("isAiming", true);
					itemstack.m_41784_().m_128347_("isAimingTimer", 1);
				} else if (itemstack.m_41784_().m_128459_("aimTimer") > 0) {
					itemstack.m_41784_().m_128347_("aimTimer", (itemstack.m_41784_().m_128459_("aimTimer") - 1));
				} else {
					itemstack.m_41784_().m_128379_("isAiming", false);
				}
			}
			if (itemstack.m_41784_().m_128451_("RecoveryTime") <= 0) {
				if (itemstack.m_41784_().m_128471_("IsMousePressed") == true) {
					// The trigger flag makes the empty-magazine click sound play once per press:
					// the flag is re-armed only when the button is released.
					if (itemstack.m_41784_().m_128471_("trigger") == true && itemstack.m_41784_().m_128451_("currentAmmo") == 0) {
						itemstack.m_41784_().m_128379_("trigger", false);
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:gun.trigger")),
											SoundSource.PLAYERS, (float) 0.5, (float) 1.0);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:gun.trigger")), SoundSource.PLAYERS, (float) 0.5, (float) 1.0,
											false);
								}
							}
						}
					}
				} else {
					itemstack.m_41784_().m_128379_("trigger", true);
				}
				// A reload is considered only when the entity's askingForReload flag is set and
				// the main-hand stack holds fewer than 5 rounds.
				if (entity.getPersistentData().m_128471_("askingForReload") == true && (entity instanceof LivingEntity _livEnt63 ? _livEnt63.m_21205_() : ItemStack.f_41583_).m_41784_().m_128451_("currentAmmo") < 5) {
					if (itemstack.m_41784_().m_128471_("WaitForReload") == false) {
						if (!world.m_5776_()) {
							if (!world.m_5776_() && (entity instanceof LivingEntity _livEnt65 ? _livEnt65.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
								ItemStack localIst = (entity instanceof LivingEntity _livEnt67 ? _livEnt67.m_21205_() : ItemStack.f_41583_);
								// Creative players are refilled to 5 without using ammo; the
								// 60-tick RecoveryTime blocks shooting while the reload plays out.
								if (entity instanceof ServerPlayer _plr ? _plr.f_8941_.m_9290_() == GameType.CREATIVE : false) {
									if (entity instanceof LivingEntity _entity) {
									}
									localIst.m_41784_().m_128405_("ShootedAmmo", 0);
									itemstack.m_41784_().m_128379_("IsReloading", true);
									localIst.m_41784_().m_128405_("RecoveryTime", 60);
									localIst.m_41784_().m_128405_("currentAmmo", 5);
								} else {
									// refill from the first bullet box found, using its durability as the ammo count
									AtomicReference<IItemHandler> internal = new AtomicReference<>();
									// The AtomicReference lets the lambda hand the optional item
									// handler out to this method.
									entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> internal.set(capability));
									if (internal.get() != null) {
										for (int index1 = 0; index1 < internal.get().getSlots(); index1++) {
											ItemStack itemSt = internal.get().getStackInSlot(index1);
											if (BetterTechWeaponsItems.PIERCING_BULLETS_BOX.get() == itemSt.m_41720_()) {
												int currAmmo = localIst.m_41784_().m_128451_("currentAmmo");
												int reqAmo = 5 - currAmmo;
												// For example, with currAmmo 2 and a box with 10
												// durability left, reqAmo is 3 and the magazine ends
												// at 5. If the box has only 1 left, the magazine
												// ends at 3.
												int avAmmo = itemSt.m_41776_() - itemSt.m_41773_();
												int reloadAmmo = Math.min(reqAmo, avAmmo);
												int ammoAfterReload = currAmmo + reloadAmmo;
												localIst.m_41784_().m_128405_("currentAmmo", ammoAfterReload);
												// A copy of the box takes reloadAmmo damage, is
												// shrunk by one if m_220157_ returns true, and is
												// written back into the same slot.
												ItemStack itemStackRemainder = itemSt.m_41777_();
												RandomSource random = RandomSource.m_216327_();
												if (itemStackRemainder.m_220157_(reloadAmmo, random, null)) {
													itemStackRemainder.m_41774_(1);
													itemStackRemainder.m_41721_(0);
												}
												int finalIndex0 = index1;
												entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
													if (capability instanceof IItemHandlerModifiable _modHandler)
														_modHandler.setStackInSlot((finalIndex0), itemStackRemainder);
												});
												if (entity instanceof LivingEntity _entity) {
												}
												localIst.m_41784_().m_128405_("ShootedAmmo", 0);
												itemstack.m_41784_().m_128379_("IsReloading", true);
												localIst.m_41784_().m_128405_("RecoveryTime", 60);
												// The search stops at the first box found, even if
												// that box covers only part of the shortfall.
												break;
											}
										}
									}
								}
							}
							// The reload sound plays on any tick where IsReloading is set while a
							// reload request passes the checks above.
							if (itemstack.m_41784_().m_128471_("IsReloading") == true) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:pistol.reload")),
												SoundSource.PLAYERS, (float) 0.7, (float) 1.0);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:pistol.reload")), SoundSource.PLAYERS, (float) 0.7, (float) 1.0,
												false);
									}
								}
							}
						}
					} else {
						itemstack.m_41784_().m_128379_("WaitForReload", false);
					}
				}
				// This clears the block set by a shot, so it lasts exactly one tick once
				// RecoveryTime has run out.
				itemstack.m_41784_().m_128379_("WaitForReload", false);
			}
		}
	}
}
