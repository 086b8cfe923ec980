/*
 * Hooks the end of SpawnEggItem.useOn so that, when the egg use returns CONSUME and the context
 * has a player, each BetterMob near the used spot whose f_19797_ is still 0 is handed to that
 * player. A Turret first gets the player's name as its owner. Then whenSpawned decides whether the
 * mob stays or is removed with m_146870_.
 */
package net.seldeDor.better_tech_weapons.mixins;

import java.util.List;

import net.seldeDor.better_tech_weapons.api.entities.BetterMob;
import net.seldeDor.better_tech_weapons.api.entities.Turret;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SpawnEggItem.class)
public class SpawnEggMixin {
    @Inject(method = "useOn", at = @At("RETURN"))
    private void whenSpawned(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        Level level;
        // Returns early when m_5776_ is true or the context has no player, so the later player
        // lookups never see null.
        if ((level = context.m_43725_()).m_5776_() || context.m_43723_() == null) return;
        if (cir.getReturnValue() == InteractionResult.CONSUME) {
            BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
            List<BetterMob> mobs = level.m_45976_(BetterMob.class, new AABB(pos).m_82400_(2d));
            for (BetterMob betterMob : mobs) {
                // Mobs whose f_19797_ is not 0 are skipped, so only mobs in the box with a zero
                // counter are handled.
                if (betterMob.f_19797_ != 0) continue;
                Player player = context.m_43723_();
                
                if (betterMob instanceof Turret turret) {
                    turret.setOwnerName(player.m_6302_());
                }


                // If the mob rejects the spawn, remove it.
                if (betterMob.f_19797_ == 0 && !betterMob.whenSpawned(player)) {
                    betterMob.m_146870_();
                }

            }
        }
    }
}
