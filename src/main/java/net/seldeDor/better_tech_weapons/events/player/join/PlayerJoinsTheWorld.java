/*
 * Runs once per login event on the player entity. It sends a greeting only while the ThankYou flag
 * in the player-variables capability is false, calls m_8127_ when m_20202_ gives a
 * ShadowViperEntity, and clears the NightVisionGlasses persistent flag. It then hands the m_21205_
 * stack to Gun.process so that a gun there gets startHolding.
 */
package net.seldeDor.better_tech_weapons.events.player.join;

import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerJoinsTheWorld {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Entity entity = event.getEntity();
		var triggerable = (LivingEntity)entity;
		// Greets the player only once, then remembers it in the synced capability
		if (!entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BetterTechWeaponsModVariables.PlayerVariables()).ThankYou
				&& triggerable instanceof Player _player) {
			_player.m_5661_(Component.m_237113_("Thank you for downloading \u00A73" + ("Better Tech Weapons")), false);
			// With no capability present, the check above reads a fresh default object and nothing
			// is stored here.
			entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ThankYou = true;
				capability.syncPlayerVariables(entity);
			});
		}
		if(entity.m_20159_() && entity.m_20202_() instanceof ShadowViperEntity) {
			entity.m_8127_();
		}
		// The flag goes false before m_21195_ runs with f_19611_, so this acts once until the flag
		// is set true again.
		if (entity.getPersistentData().m_128471_("NightVisionGlasses")) {
			entity.getPersistentData().m_128379_("NightVisionGlasses", false);
			triggerable.m_21195_(MobEffects.f_19611_);
		}
        Gun.process(triggerable.m_21205_(), gun -> gun.startHolding(entity));
	}
}
