/*
 * Handles each player's tick, plus a movement-input hook. When world.m_5776_() is true, the tick
 * only starts and clears a pending camera shake. Otherwise it detects swaps of the m_21205_ stack
 * through SyncedVariables and steers Speed, Up and Right on the m_20202_ entity of a btw:vehicles
 * rider. It also zeroes EnergyShield and switches reach values around forge:guns stacks.
 * onAimingMovementSlowdown scales movement input by the held gun's weight and aiming.
 */
package net.seldeDor.better_tech_weapons.events.player.tick;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.seldeDor.better_tech_weapons.procedures.CameraRollShakeProcedure;
import net.seldeDor.better_tech_weapons.utils.BetterTexts;
import net.seldeDor.better_tech_weapons.utils.guns.network.SyncedVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import java.util.Map;
import java.util.WeakHashMap;

@Mod.EventBusSubscriber
public class PlayerTick {
    /**
     * The item the ticked player held on the previous tick, read from and kept in
     * lastMainHandItems, one record a player.
     */
    private static ItemStack lastMainHandItem = ItemStack.f_41583_;
    /**
     * Weak keys let an entry go once its Entity object is garbage collected, so players who have
     * gone do not keep stacks alive.
     */
    private static final Map<Entity, ItemStack> lastMainHandItems = new WeakHashMap<>();

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Entity entity = event.player;
		var world = entity.m_9236_();
		if (world.m_5776_()) {
			// A shot's shake (ShakeIt in ticks) starts once; the cleared value goes back to the server
			entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				if (capability.ShakeIt > 0) {
					// ShakeIt is multiplied by 50 and truncated to long, so a ShakeIt of 6 passes
					// 300.
					CameraRollShakeProcedure.startShake((long) (capability.ShakeIt * 50), (float) capability.ShakeIntensity);
					capability.ShakeIt = 0;
					capability.syncPlayerVariables(entity);
				}
			});
			return;
		}
        var player = (LivingEntity)entity;
        ItemStack currentStack = event.player.m_21205_();
        // Holds the stack stored by the setPersistentStack call below on an earlier swap, so each
        // swap is acted on once.
        ItemStack oldStack = SyncedVariables.getPersistentStack(player);

        if (isItemChanged(oldStack, currentStack, entity))
        {
            Gun.process(currentStack, gun -> gun.startHolding(player));
            SyncedVariables.setPersistentStack(currentStack, player);
        }

		// The first test already requires m_20159_(), so the inner !m_20159_() is false. The
		// branch therefore needs m_20159_() plus the m_20202_ type being in btw:vehicles.
		if (entity.m_20159_() && (!entity.m_20159_() || entity.m_20202_().m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:vehicles"))))) {
			entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.WeaponInHand = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getPersistentData().m_128379_("Mounted", true);
			// Speed grows by 0.006 a tick while it is below 1.2, so it can end just over the cap:
			// 1.197 becomes 1.203, and then it stops.
			if (entity.getPersistentData().m_128471_("Acceleration") && entity.m_20202_().getPersistentData().m_128459_("Speed") < 1.2) {
				entity.m_20202_().getPersistentData().m_128347_("Speed", (entity.m_20202_().getPersistentData().m_128459_("Speed") + 0.006));
			}
			if (entity.getPersistentData().m_128471_("Deceleration")) {
				// Speed is pinned to 0 only once it is not positive. So 0.004 first drops to
				// -0.002 and becomes 0 on the next tick.
				if (entity.m_20202_().getPersistentData().m_128459_("Speed") > 0) {
					entity.m_20202_().getPersistentData().m_128347_("Speed", (entity.m_20202_().getPersistentData().m_128459_("Speed") - 0.006));
				} else {
					entity.m_20202_().getPersistentData().m_128347_("Speed", 0);
				}
			}
			// Steering needs the vehicle's FirstTime flag and a Speed above 0; otherwise the
			// rider's f_22279_ value is raised instead.
			if (entity.m_20202_().getPersistentData().m_128471_("FirstTime") && entity.m_20202_().getPersistentData().m_128459_("Speed") > 0) {
                if(entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22279_))
					_livEnt.m_21051_(Attributes.f_22279_).m_22100_(0.2);
				// Up falls while Trottle is set, if m_60815_ is false at two blocks below the
				// vehicle. It also needs either the block 2.4 along m_20154_ and one up to fail
				// m_60815_ while m_20096_ is false, or m_20096_ to be true with Up at least -10.
				if (entity.getPersistentData().m_128471_("Trottle") && !(world.m_8055_(BlockPos.m_274561_(entity.m_20202_().m_20185_() - entity.m_20202_().m_20154_().f_82479_, entity.m_20202_().m_20186_() - (entity.m_20202_().m_20154_().f_82480_ + 1), entity.m_20202_().m_20189_() + entity.m_20202_().m_20154_().f_82481_))).m_60815_() && !(world.m_8055_(BlockPos.m_274561_(entity.m_20202_().m_20185_(), entity.m_20202_().m_20186_() - 0.6, entity.m_20202_().m_20189_()))).m_60815_() && (!(world.m_8055_(BlockPos.m_274561_(entity.m_20202_().m_20185_() + entity.m_20202_().m_20154_().f_82479_ * 2.4, entity.m_20202_().m_20186_() + entity.m_20202_().m_20154_().f_82480_ * 2.4 + 1, entity.m_20202_().m_20189_() + entity.m_20202_().m_20154_().f_82481_ * 2.4))).m_60815_() && !entity.m_20202_().m_20096_() || entity.m_20202_().m_20096_() && entity.m_20202_().getPersistentData().m_128459_("Up") >= -10)) {
					// Up drops by 1.5 plus Speed and is clamped only after passing -30. From -29
					// with Speed 1 it reaches -31.5, and the next tick sets -30.
					if (entity.m_20202_().getPersistentData().m_128459_("Up") > -30) {
						entity.m_20202_().getPersistentData().m_128347_("Up", (entity.m_20202_().getPersistentData().m_128459_("Up") - (1.5 + entity.m_20202_().getPersistentData().m_128459_("Speed"))));
					} else {
						entity.m_20202_().getPersistentData().m_128347_("Up", -30);
					}
				}
				if (entity.getPersistentData().m_128471_("NoTrottle") && !(world.m_8055_(BlockPos.m_274561_(entity.m_20202_().m_20185_() + entity.m_20202_().m_20154_().f_82479_ * 2.4, entity.m_20202_().m_20186_() + entity.m_20202_().m_20154_().f_82480_ * 2.4 - 1, entity.m_20202_().m_20189_() + entity.m_20202_().m_20154_().f_82481_ * 2.4))).m_60815_() && !(world.m_8055_(BlockPos.m_274561_(entity.m_20202_().m_20185_() - entity.m_20202_().m_20154_().f_82479_, entity.m_20202_().m_20186_() - entity.m_20202_().m_20154_().f_82480_, entity.m_20202_().m_20189_() + entity.m_20202_().m_20154_().f_82481_))).m_60815_() && !(world.m_8055_(BlockPos.m_274561_(entity.m_20202_().m_20185_(), entity.m_20202_().m_20186_() - 0.6, entity.m_20202_().m_20189_()))).m_60815_()) {
					// Mirrors the drop with a cap of 30: 29 with Speed 0.5 becomes 31, then 30.
					if (entity.m_20202_().getPersistentData().m_128459_("Up") < 30) {
						entity.m_20202_().getPersistentData().m_128347_("Up", (entity.m_20202_().getPersistentData().m_128459_("Up") + 1.5 + entity.m_20202_().getPersistentData().m_128459_("Speed")));
					} else {
						entity.m_20202_().getPersistentData().m_128347_("Up", 30);
					}
				}
				if (entity.getPersistentData().m_128471_("TurnRight")) {
					entity.m_20202_().getPersistentData().m_128347_("Right", (entity.m_20202_().getPersistentData().m_128459_("Right") + 1.5 + entity.m_20202_().getPersistentData().m_128459_("Speed")));
				}
				if (entity.getPersistentData().m_128471_("TurnLeft")) {
					entity.m_20202_().getPersistentData().m_128347_("Right", (entity.m_20202_().getPersistentData().m_128459_("Right") - (1.5 + entity.m_20202_().getPersistentData().m_128459_("Speed"))));
				}
			} else {
				// The value climbs by 0.0025 a tick while it is below 0.2, so from 0.1 it takes
				// about 40 ticks. An entity lacking the attribute reads as 0 and is left
				// unchanged.
				if ((entity instanceof LivingEntity _livEnt ? (_livEnt.m_21204_().m_22171_(Attributes.f_22279_)
						? _livEnt.m_21051_(Attributes.f_22279_).m_22135_() : 0) : 0) < 0.2) {
                    if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22279_))
						_livEnt.m_21051_(Attributes.f_22279_).m_22100_((entity instanceof LivingEntity _livEntSpeed ? (_livEntSpeed.m_21204_().m_22171_(Attributes.f_22279_)
								? _livEntSpeed.m_21051_(Attributes.f_22279_).m_22135_() : 0) : 0) + 0.0025);
				}
			}
            entity.f_19802_ = 20;
        } else {
			// If f_22279_ is 0.16 or more and Mounted is set, the value drops to 0.1 and a move is
			// queued with a delay of 2. Below 0.16, Mounted stays set and is checked again next
			// tick.
			if ((entity instanceof LivingEntity _livEnt ? (_livEnt.m_21204_().m_22171_(Attributes.f_22279_)
					? _livEnt.m_21051_(Attributes.f_22279_).m_22135_() : 0) : 0) >= 0.16) {
				if (entity.getPersistentData().m_128471_("Mounted")) {
					player.m_21051_(Attributes.f_22279_).m_22100_(0.1);
					BTW.queueServerWork(2, () -> {
                        // The coordinates are read when the queued task runs: one m_20154_ step in
                        // x and z, and 1.2 up.
                        double _x = entity.m_20185_() + entity.m_20154_().f_82479_, _y = entity.m_20186_() + 1.2, _z = entity.m_20189_() + entity.m_20154_().f_82481_;
                        entity.m_6021_(_x, _y, _z);
						if (entity instanceof ServerPlayer _player) {
							_player.f_8906_.m_9774_(_x, _y, _z, entity.m_146908_(), entity.m_146909_());
						}
					});
					entity.getPersistentData().m_128379_("Mounted", false);
				}
			}
		}
		// Any CHEST stack that fails the m_204117_ test for btw:energetic_shield_armor zeroes
		// EnergyShield on every tick.
		if (!player.m_6844_(EquipmentSlot.CHEST).m_204117_(ItemTags.create(new ResourceLocation("btw:energetic_shield_armor")))) {
			entity.getPersistentData().m_128347_("EnergyShield", 0);
		}

        // Holding a gun removes block and entity reach; switching away restores the default values
        lastMainHandItem = lastMainHandItems.getOrDefault(entity, ItemStack.f_41583_);
        if (currentStack != lastMainHandItem) {
            if (currentStack.m_204117_(ItemTags.create(new ResourceLocation("forge:guns"))) && currentStack != ItemStack.f_41583_) {
                event.player.m_21051_(ForgeMod.BLOCK_REACH.get()).m_22100_(0);
                event.player.m_21051_(ForgeMod.ENTITY_REACH.get()).m_22100_(0);
                event.player.m_21051_(Attributes.f_22283_).m_22100_(1024);
            } else if (!lastMainHandItem.m_204117_(ItemTags.create(new ResourceLocation("forge:guns"))) || currentStack == ItemStack.f_41583_) {
                event.player.m_21051_(ForgeMod.BLOCK_REACH.get()).m_22100_(4.5);
                event.player.m_21051_(ForgeMod.ENTITY_REACH.get()).m_22100_(3);
                event.player.m_21051_(Attributes.f_22283_).m_22100_(4);
            }
        }
        lastMainHandItem = player.m_21205_().m_41777_();
        lastMainHandItems.put(entity, lastMainHandItem);
    }

    private static boolean isItemChanged(ItemStack oldStack, ItemStack currentStack, Entity entity)
    {
        // A swap counts when the Item or the gecko id differs. Non-gun stacks get the 0L fallback,
        // so two non-guns of the same Item never count.
        boolean isChanged = currentStack.m_41720_() != oldStack.m_41720_() ||
                getGeoInstance(currentStack) != getGeoInstance(oldStack);
        // When m_6084_() is false the result is false, the caller stores nothing, and the swap is
        // caught on a later tick.
        isChanged &= entity.m_6084_();
        if (isChanged)
        {
            // This check also renames the stack with m_41714_, using the first getTooltip() entry
            // passed through gradientColorText.
            if (Gun.from(currentStack) != null) {
                currentStack.m_41714_(BetterTexts.gradientColorText(Gun.from(currentStack).getTooltip()[0]));
            }
            return true;
        }

        return false;
    }

    private static long getGeoInstance(ItemStack stack)
    {
        return Gun.process(stack, gun -> gun.getGeckoId(), 0L);
    }

    @SubscribeEvent
    public static void onAimingMovementSlowdown(MovementInputUpdateEvent event)
    {
        LivingEntity entity = event.getEntity();
        if (entity == null) return;
        ItemStack currentStack = entity.m_21205_();
        // Heavier guns slow movement, more so while aiming
        Gun.process(currentStack, gun ->
        {
            float weight = gun.getWeight();
            float totalSlowdown = 1.0f;
            // The base cut is weight times 0.018, clamped to 0 to 0.2. Aiming adds weight times
            // 0.0642, clamped to 0.1 to 0.5. Weight 5 gives a factor of 0.91, or 0.589 while
            // aiming, and the factor never goes under 0.3.
            totalSlowdown -= Math.max(0.0f, Math.min(0.2f, weight * 0.018f));

            if (gun.isRightPressed()) {
                totalSlowdown -= Math.max(0.1f, Math.min(0.5f, weight * 0.0642f));
            }

            // Both input fields are scaled by the same factor; a negative weight gives 1.0, or 0.9
            // while aiming.
            event.getInput().f_108566_ *= totalSlowdown;
            event.getInput().f_108567_ *= totalSlowdown;
        });
    }
}
