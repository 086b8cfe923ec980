/*
 * Runs every tick for a Hailspike stack in an entity's inventory and drives a one-round weapon
 * whose state lives in the stack's tag. A left click with one round loaded starts an 80-tick
 * charge (PreShoot). When RecoveryTime runs out, the charge turns into IsMousePressed, and on the
 * next tick a HailspikeProjectileEntity is spawned and IsShooting is set. IsShooting triggers the
 * server-side shot effects (sound, screen shake, freeze trail, durability loss, push) and a
 * 70-tick recovery. Once recovery ends, the askingForReload flag in the entity's persistent data
 * refills the round from a box of cryo cells, or for free in creative.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.entity.HailspikeProjectileEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.seldeDor.better_tech_weapons.utils.guns.ShootUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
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

public class HailspikeItemInInventoryTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Rewritten every tick, so the magazine size stays 1; the ammo checks below compare
		// currentAmmo against the literal 1 rather than reading this value.
		itemstack.m_41784_().m_128405_("maxAmmoNumber", 1);
		// While Delay stays below 1, IsShooting is cleared at the top of every tick, so the shot
		// effects further down run only in the tick the shot was fired.
		if (itemstack.m_41784_().m_128451_("Delay") < 1) {
			itemstack.m_41784_().m_128379_("IsShooting", false);
			itemstack.m_41784_().m_128405_("Delay", 0);
		} else {
			itemstack.m_41784_().m_128405_("Delay", (itemstack.m_41784_().m_128451_("Delay") + 1));
		}
		// True only when the main hand holds this very stack object; the item-type comparisons
		// below also match a different stack of the same item.
		boolean whenHolding = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)== itemstack;
		// RecoveryTime is the cooldown, lowered by one per tick down to 0; firing, charging and
		// reloading all wait for it to reach 0.
		if (itemstack.m_41784_().m_128451_("RecoveryTime") > 0) {
			itemstack.m_41784_().m_128405_("RecoveryTime", (itemstack.m_41784_().m_128451_("RecoveryTime") - 1));
		}
		if (itemstack.m_41784_().m_128459_("ShotInaccuracy") > 0) {
			itemstack.m_41784_().m_128347_("ShotInaccuracy", (itemstack.m_41784_().m_128459_("ShotInaccuracy") - 0));
			if ((int) itemstack.m_41784_().m_128459_("ShotInaccuracy") < 0) {
				itemstack.m_41784_().m_128347_("ShotInaccuracy", 0);
			}
		}
		// IsMousePressed is set by the PreShoot branch further down, so a charged shot fires on
		// the tick after RecoveryTime reached 0, provided a round is still loaded.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_() && itemstack.m_41784_().m_128451_("currentAmmo") > 0 && itemstack.m_41784_().m_128451_("RecoveryTime") <= 0 && itemstack.m_41784_().m_128471_("IsMousePressed")) {
			Entity shootFrom = (entity);
			Level projectileLevel = shootFrom.m_9236_();
			if (whenHolding) {
				itemstack.m_41784_().m_128347_("Inaccuracy", (10));
				for (int i_ = 0; i_ < (int) (1); i_++) {
					if (!projectileLevel.m_5776_()) {
						// Server side only: damage is 30 plus 20 per Level (Level 2 gives 70),
						// knockback 0 and a piercing value of 100.
						Projectile _entToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
								AbstractArrow entityToSpawn = new HailspikeProjectileEntity(BetterTechWeaponsEntities.HAILSPIKE_PROJECTILE.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								entityToSpawn.m_36767_(piercing);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, (float) (30 + itemstack.m_41784_().m_128451_("Level") * 20), 0, (byte) 100);
						// Placed 0.3 below eye height and launched along the look vector at speed
						// 7.0, spread by the fixed Inaccuracy of 10 plus any ShotInaccuracy.
						_entToSpawn.m_6034_(shootFrom.m_20185_(), (shootFrom.m_20188_() - 0.3), shootFrom.m_20189_());
						_entToSpawn.m_6686_(shootFrom.m_20154_().f_82479_, shootFrom.m_20154_().f_82480_, shootFrom.m_20154_().f_82481_, (float) (7.0), (float) ((itemstack.m_41784_().m_128459_("Inaccuracy")) + (itemstack.m_41784_().m_128459_("ShotInaccuracy"))));
						projectileLevel.m_7967_(_entToSpawn);
					}
				}
				itemstack.m_41784_().m_128379_("IsShooting", true);
				// The pitch kick runs only on the client and subtracts 26 degrees from the pitch
				// as recoil.
				if (projectileLevel.m_5776_()) {
					shootFrom.m_146926_(shootFrom.m_146909_() - 26);
				}
				itemstack.m_41784_().m_128405_("currentAmmo", (itemstack.m_41784_().m_128451_("currentAmmo") - 1));
				itemstack.m_41784_().m_128347_("ShotInaccuracy", 0);
			}
			// These also run when a different stack of the same item is held, so the 70-tick
			// RecoveryTime blocks the next charge and reload until it counts down.
			itemstack.m_41784_().m_128347_("MaxInaccuracy", 0);
			itemstack.m_41784_().m_128405_("RecoveryTime", 70);
		}
		if (itemstack.m_41784_().m_128471_("IsShooting")) {
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:hailspike.shoot")), SoundSource.PLAYERS, (float) 0.9,
								(float) 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:hailspike.shoot")), SoundSource.PLAYERS, (float) 0.9,
								(float) 1, false);
					}
				}
				{
					// ShakeIt and ShakeIntensity are written and synced one after the other, so
					// each write sends its own sync.
					double _setval = 5;
					entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShakeIt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 12;
					entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShakeIntensity = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				itemstack.m_41784_().m_128347_("isAimingTimer", 0);
				// Cleared in the first tick in which RecoveryTime is back at 0, so a reload
				// request arriving in that same tick is skipped once.
				itemstack.m_41784_().m_128379_("WaitForReload", true);
				ShootUtils.spawnFreezeTrail((ServerLevel) entity.m_9236_(), (Player) entity, 200, 1);
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
					// Durability loss applies only when the config enables it and the holder is
					// not in creative; the check reads the server player's game mode, or on the
					// client the local player-list entry.
					if ((boolean) (ServerConfig.DURABILITY.get()) && !new Object() {
						public boolean checkGamemode(Entity ent) {
							if (ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
							} else if (ent.m_9236_().m_5776_() && ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity)) {
						ItemStack _stktoremove = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
						// Takes one point of damage; if that breaks the stack, it is shrunk by one
						// and its damage is reset to 0.
						if (_stktoremove.m_220157_(1, RandomSource.m_216327_(), null)) {
							_stktoremove.m_41774_(1);
							_stktoremove.m_41721_(0);
						}
					}
					// Looking along +x while on the ground adds (-0.5, 0.35, 0) to the motion; in
					// the air only the horizontal part is added. The flag set after it marks the
					// player so the changed motion is sent to the client.
					if ((boolean) (ServerConfig.PUSH_PLAYER.get())) {
						// recoil pushes the player away from the look direction
						entity.m_5997_((0.5 * (0 - entity.m_20154_().f_82479_)), (!entity.m_20096_() ? 0 : 0.35), (0.5 * (0 - entity.m_20154_().f_82481_)));
						((Player) entity).f_19864_ = true;
					}
				}
			}
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			// Completes a charge: 80 ticks after the click, RecoveryTime has counted down to 0 and
			// PreShoot becomes IsMousePressed. Returning here leaves the actual shot to the fire
			// check on the next tick, so the shot lands about 81 ticks after the click.
			if (itemstack.m_41784_().m_128471_("PreShoot") && itemstack.m_41784_().m_128451_("RecoveryTime") == 0) {
				itemstack.m_41784_().m_128379_("PreShoot", false);
				itemstack.m_41784_().m_128379_("IsMousePressed", true);
				return;
			} else {
				// IsReloading clears on the fourth tick: the timer goes 0, 1, 2, 3 and is then
				// reset.
				if (itemstack.m_41784_().m_128471_("IsReloading")) {
					if (itemstack.m_41784_().m_128459_("IsReloadingTimer") >= 3) {
						itemstack.m_41784_().m_128379_("IsReloading", false);
						itemstack.m_41784_().m_128347_("IsReloadingTimer", 0);
					} else {
						itemstack.m_41784_().m_128347_("IsReloadingTimer", (itemstack.m_41784_().m_128459_("IsReloadingTimer") + 1));
					}
				}
				if (!world.m_5776_()) {
					// Holding right click applies a one-tick aim effect at amplifier 7 with hidden
					// particles and marks the stack as aiming. After release, isAiming stays true
					// until aimTimer counts down to 0.
					if (IsMouseRightClickedProcedure.execute(entity)) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.AIM.get(), 1, 7, false, false));
						itemstack.m_41784_().m_128379_("isAiming", true);
						itemstack.m_41784_().m_128347_("isAimingTimer", 1);
					} else {
						if (itemstack.m_41784_().m_128459_("aimTimer") > 0) {
							itemstack.m_41784_().m_128347_("aimTimer", (itemstack.m_41784_().m_128459_("aimTimer") - 1));
						} else {
							itemstack.m_41784_().m_128379_("isAiming", false);
						}
					}
				}
				if (itemstack.m_41784_().m_128451_("RecoveryTime") <= 0) {
					if (!world.m_5776_()) {
						// A left click counts only while the entity is alive and either not
						// sprinting or aiming. With one round loaded it starts the charge; with
						// none it plays a dry trigger click.
						if (entity.m_6084_() && IsMouseLeftClickedProcedure.execute(entity) && ((!entity.m_20142_() || itemstack.m_41784_().m_128471_("isAiming")))) {
							// The 80 ticks of RecoveryTime are the charge time; the PreShoot check
							// above turns the flag into a shot once they run out.
							if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41784_().m_128451_("currentAmmo") == 1) {
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128405_("RecoveryTime", 80);
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("PreShoot", true);
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:hailspike.charge")), SoundSource.PLAYERS,
												(float) 0.7, (float) 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:hailspike.charge")), SoundSource.PLAYERS,
												(float) 0.7, (float) 1, false);
									}
								}
							} else {
								// The trigger flag makes the dry click play once per press; it is
								// re-armed whenever the button is not counted as pressed.
								if (itemstack.m_41784_().m_128471_("trigger")) {
									itemstack.m_41784_().m_128379_("trigger", false);
									if ((!world.m_5776_()) && world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:gun.trigger")), SoundSource.PLAYERS,
													(float) 0.7, (float) 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:gun.trigger")), SoundSource.PLAYERS,
													(float) 0.7, (float) 1, false);
										}
									}
								}
							}
						} else {
							itemstack.m_41784_().m_128379_("trigger", true);
						}
					}
					// A reload runs only when the entity asks for it through its persistent data
					// and the held stack has no round.
					if ((entity.getPersistentData().m_128471_("askingForReload")
							&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128451_("currentAmmo") < 1))) {
						if (!itemstack.m_41784_().m_128471_("WaitForReload")) {
							if (!world.m_5776_()) {
								if (!world.m_5776_() && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
									ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
									if (entity instanceof ServerPlayer _player && _player.f_8941_.m_9290_() == GameType.CREATIVE) {
										_ist.m_41784_().m_128405_("ShootedAmmo", 0);
										itemstack.m_41784_().m_128379_("IsReloading", true);
										// 50 + 12 = 62 ticks of RecoveryTime, during which no new
										// charge or reload can start.
										_ist.m_41784_().m_128405_("RecoveryTime", 50 + (12));
										_ist.m_41784_().m_128405_("currentAmmo", 1);
									} else {
										// reload from the first box of cryo cells in the inventory, using up its durability
										AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
										entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
										if (_iitemhandlerref.get() != null) {
											for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
												ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
												// Only the first matching slot is used, because of
												// the break below.
												if (BetterTechWeaponsItems.BOX_OF_CRYO_CELLS.get() == itemstackiterator.m_41720_()) {
													int ammoBefore = _ist.m_41784_().m_128451_("currentAmmo");
													int spaceLeft = 1 - ammoBefore;
													int ammoAvailable = itemstackiterator.m_41776_() - itemstackiterator.m_41773_();
													// Loads at most the free space, capped by the box's
													// remaining durability. For example, an empty gun
													// and a box with max damage 64 and damage 60 gives
													// min(1, 4) = 1 round.
													int ammoToReload = Math.min(spaceLeft, ammoAvailable);
													_ist.m_41784_().m_128405_("currentAmmo", ammoBefore + ammoToReload);
													// A copy of the box takes the damage and is written
													// back to the slot only if the item handler is
													// modifiable. If the damage breaks the copy, one box
													// is removed and the next one starts at damage 0.
													ItemStack result = itemstackiterator.m_41777_();
													if (result.m_220157_(ammoToReload, RandomSource.m_216327_(), null)) {
														result.m_41774_(1);
														result.m_41721_(0);
													}
													final int _sltid = _idx;
													entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
														if (capability instanceof IItemHandlerModifiable _itemHandlerModifiable)
															_itemHandlerModifiable.setStackInSlot(_sltid, result);
													});
													_ist.m_41784_().m_128405_("ShootedAmmo", 0);
													itemstack.m_41784_().m_128379_("IsReloading", true);
													_ist.m_41784_().m_128405_("RecoveryTime", 50 + (12));
													break;
												}
											}
										}
									}
								}
								// Clearing the press keeps the press left over from the last shot
								// from firing the freshly loaded round once recovery ends, without
								// a new charge.
								itemstack.m_41784_().m_128379_("IsMousePressed", false);
								// The reload sound plays only while IsReloading is set, which the
								// branches above do when a reload succeeds.
								if (itemstack.m_41784_().m_128471_("IsReloading")) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:hailspike.reload")), SoundSource.PLAYERS,
													(float) 0.7, (float) 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:hailspike.reload")), SoundSource.PLAYERS,
													(float) 0.7, (float) 1, false);
										}
									}
								}
							}
						} else {
							itemstack.m_41784_().m_128379_("WaitForReload", false);
						}
					}
					itemstack.m_41784_().m_128379_("WaitForReload", false);
				}
			}
		}
	}
}
