/*
 * Acts only when the entity's NightVisionGlasses flag is set, and branches on the result of
 * GetterFirstPersonProcedure. When that result is true, two mob effects are removed from a living
 * entity and, where world.m_5776_() is true, a client option is set to 1.0. When it is false, the
 * same option is set on that side to the entity's stored Brightness value.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class NightVisionGlassesHeadProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128471_("NightVisionGlasses")) {
			if (GetterFirstPersonProcedure.execute(world)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19610_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_216964_);
				if (world.m_5776_()) {
					Minecraft mc = Minecraft.m_91087_();
					mc.f_91066_.m_231927_().m_231514_(1.0);
				}
			} else {
				if (world.m_5776_()) {
					Minecraft mc = Minecraft.m_91087_();
					// If the entity has no player-variables capability, a new PlayerVariables
					// object supplies the Brightness value, so that object's default is used.
					mc.f_91066_.m_231927_().m_231514_(((BetterTechWeaponsModVariables.PlayerVariables) entity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new BetterTechWeaponsModVariables.PlayerVariables())).Brightness);
				}
			}
		}
	}
}
