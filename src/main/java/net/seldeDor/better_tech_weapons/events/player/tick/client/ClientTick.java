/*
 * Client-side event handlers keep gun animation state in step with the local player and adjust
 * rendering and tooltips for guns. At the end of each client tick, onClientTick counts cooldowns
 * down and measures speed and falls. It writes the results into AnimationManager.CLIENT_CACHE and
 * into AnimationManager's static flags. joinTime persists across ticks: it climbs to 10 once a
 * world and player exist and drops back to 0 when either is missing, so join setup runs during the
 * first ten ticks. The render and tooltip handlers act on each event alone and keep no state of
 * their own.
 */
package net.seldeDor.better_tech_weapons.events.player.tick.client;

import java.util.List;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.api.guns.GunTracker;
import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationCache;
import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationManager;
import net.seldeDor.better_tech_weapons.utils.BetterTexts;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientTick {
    /**
     * Ticks counted since a world and player were both present, capped at 10; join setup runs
     * while it is below 10.
     */
    private static int joinTime = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick after that tick's own
        // updates.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // With no world or player loaded, joinTime returns to 0 so join setup runs again for the
        // next world.
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            joinTime = 0;
            return;
        }

        // Disable swing animation for gun-held players
        for (Player player : mc.f_91073_.m_6907_()) {
            if (Gun.from(player.m_21205_()) != null) {
                player.f_20911_ = false;
            }
        }

        // Cache held item
        ItemStack stack = mc.f_91074_.m_21205_();
        // The held stack decides which branch runs; Gun.from returning null means it is not a gun.
        boolean isHoldingGun = Gun.from(stack) != null;

        if (isHoldingGun) {
            // w and p are the shared cache objects, so changes made through them persist across
            // ticks.
            AnimationCache.WeaponData w = AnimationManager.CLIENT_CACHE.weapon;
            AnimationCache.PlayerData p = AnimationManager.CLIENT_CACHE.player;

            // Decrement cooldowns
            if (w.getAimCooldown() > 0) w.setAimCooldown(w.getAimCooldown() - 1);
            // Cooldowns stop at 0 and count down only on gun-holding ticks; a value of 3 reaches 0
            // after three such ticks.
            if (w.getRunCooldown() > 0) w.setRunCooldown(w.getRunCooldown() - 1);

            // On join
            if (joinTime < 10) {
                // Runs on each gun-holding tick among the first ten, and only if a gun is held
                // then; it resets the spark cache, shows the gun and registers the local player as
                // holder of the stack.
                AnimationManager.clearSparkCache();
                AnimationManager.IS_CLIENT_GUN_VISIBLE = true;
                GunTracker.setGunHolder(stack, mc.f_91074_);
            }

            // Track horizontal & vertical velocity and state
            Player player = mc.f_91074_;
            double dx = player.m_20185_() - player.f_19790_;
            double dz = player.m_20189_() - player.f_19792_;
            // Position change since the previous tick times 20: dx 0.3 and dz 0.4 give 0.5 blocks
            // per tick, or 10 blocks per second.
            double horizontalVelocity = Math.sqrt(dx * dx + dz * dz) * 20; // blocks/sec
            double verticalVelocity = (player.m_20186_() - player.f_19791_) * 20;     // blocks/sec

            // The previous speed is saved before it is overwritten, so LAST_VELOCITY and VELOCITY
            // hold two consecutive ticks.
            p.LAST_VELOCITY = p.VELOCITY;
            p.VELOCITY = (float) horizontalVelocity;
            p.VERTICAL_VELOCITY = (float) verticalVelocity;

            // Handle airborne states
            if (!player.m_20096_()) {
                // While descending, MAX_FALL_HEIGHT restarts at the current height on the first
                // descending tick after being grounded and otherwise only rises; IS_GROUNDED turns
                // false only here, so rising alone never starts a fall.
                if (verticalVelocity < 0) {
                    if (p.IS_GROUNDED || player.m_20186_() > p.MAX_FALL_HEIGHT) {
                        p.MAX_FALL_HEIGHT = (float) player.m_20186_();
                    }
                    p.IS_GROUNDED = false;
                } else {
                    // While rising or hovering in the air, the fall start follows the player's
                    // current height.
                    p.MAX_FALL_HEIGHT = (float) player.m_20186_();
                }
            } else if (player.m_20096_() && !p.IS_GROUNDED) {
                // On landing after a fall, free-fall speed comes from the drop as v =
                // sqrt(2·9.81·h); a 5-block drop gives about 9.9.
                float fallDistance = p.MAX_FALL_HEIGHT - (float) player.m_20186_();
                float impactVelocity = (float) Math.sqrt(2 * 9.81 * fallDistance);
                p.IMPACT_VELOCITY = impactVelocity;
                // IMPACT_TIMER restarts at 0 and the fall state is cleared for the next fall.
                p.IMPACT_TIMER = 0;
                p.MAX_FALL_HEIGHT = 0;
                p.IS_GROUNDED = true;
            }

            // Visibility is recomputed on each gun-holding tick, overriding the join assignment;
            // the check comes before the decrement, so a counter of 3 hides the gun for three
            // ticks and shows it on the fourth.
            AnimationManager.IS_CLIENT_GUN_VISIBLE = (AnimationManager.GUN_VISIBILITY_SINCH_TIME == 0);

            if (AnimationManager.GUN_VISIBILITY_SINCH_TIME > 0) AnimationManager.GUN_VISIBILITY_SINCH_TIME--;
        } else {
            // Without a gun the gun is hidden, and neither the cooldowns nor the movement values
            // update.
            AnimationManager.IS_CLIENT_GUN_VISIBLE = false;
        }

        // Counts up whether or not a gun is held, so join setup is skipped if no gun is in hand
        // during the first ten ticks.
        if (joinTime < 10) joinTime++;

        // The running flag updates every tick, whatever the held item.
        AnimationManager.IS_CLIENT_RUNNING = mc.f_91074_.m_20142_();
    }

    /**
     * Cancelling the Pre event hides the crosshair while the main-hand item is in the btw:guns
     * tag, and hides the armor bar while the chest item is in btw:energetic_shield_armor.
     */
    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        Entity entity = Minecraft.m_91087_().f_91074_;
        // A null player fails the instanceof test, so the handler returns.
        if (!(entity instanceof LivingEntity living)) return;

        if (event.getOverlay() == VanillaGuiOverlay.CROSSHAIR.type()) {
            if (living.m_21205_().m_204117_(ItemTags.create(new ResourceLocation("btw:guns")))) {
                event.setCanceled(true);
            }
        } else if (event.getOverlay() == VanillaGuiOverlay.ARMOR_LEVEL.type()) {
            if (living.m_6844_(EquipmentSlot.CHEST).m_204117_(ItemTags.create(new ResourceLocation("btw:energetic_shield_armor")))) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Before a player is drawn, a held Gun item sets the player model's arm pose to bow-and-arrow;
     * any other item leaves the pose untouched.
     */
    @SubscribeEvent
    public static void onPlayerRendered(RenderPlayerEvent.Pre event) {
        Entity entity = event.getEntity();
        Item item = null;
        if (entity instanceof LivingEntity livingEntity) {
            item = livingEntity.m_21205_().m_41720_();
        }
        if (item instanceof Gun) {
            // The cast assumes the renderer's model is a PlayerModel.
            PlayerModel<?> model = (PlayerModel<?>) event.getRenderer().m_7200_();
            model.f_102816_ = HumanoidModel.ArmPose.BOW_AND_ARROW;
        }
    }

    /**
     * After any entity with a humanoid model is drawn, its model gets the bow-and-arrow pose when
     * Gun.from finds a gun in its main hand, so holders that are not players are covered too.
     */
    @SubscribeEvent
    public static void onLivingRendered(RenderLivingEvent.Post<?, ?> event) {
        if (event.getRenderer().m_7200_() instanceof HumanoidModel<?> model) {
            LivingEntity entity = event.getEntity();
            if (Gun.from(entity.m_21205_()) != null) {
                model.f_102816_ = HumanoidModel.ArmPose.BOW_AND_ARROW;
            }
        }
    }

    /**
     * For gun stacks the first tooltip line is replaced by a gradient-coloured
     * gun.getTooltip()[0], followed by damage and ammo lines.
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Gun.process(stack, gun -> {
            List<Component> tip = event.getToolTip();

            tip.set(0, BetterTexts.gradientColorText(gun.getTooltip()[0]));
            tip.add(Component.m_237113_("§8▶ Damage: " + gun.getTotalDamage()));
            tip.add(Component.m_237113_("§8▶ Ammo: " + gun.getAmmo() + "/" + gun.getMaxAmmo()));

            // Five detail lines appear only when Screen.m_96638_() is true and read tooltip
            // entries 1 to 3, so getTooltip() then needs at least four entries; otherwise a Shift
            // hint is added.
            if (Screen.m_96638_()) {
                tip.add(Component.m_237113_("§8▶ Range: " + gun.getTooltip()[1] + " Range"));
                tip.add(Component.m_237113_("§8▶ Magazine: " + gun.getMagazineName()));
                tip.add(Component.m_237113_("§8▶ Ability: " + gun.getTooltip()[2]));
                tip.add(Component.m_237113_("§a▶ Bonus: " + gun.getTooltip()[3]));
                tip.add(Component.m_237113_("§6▶ Level: " + gun.getLevel()));
            } else {
                tip.add(Component.m_237113_("§7Press Shift for tooltip"));
            }
        });
    }
}
