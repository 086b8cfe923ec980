/*
 * Handles a player right-clicking an entity: when the clicked entity is a Shadow Viper, three
 * queued server tasks turn the player's view toward a point just ahead of the viper.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AnyTurretIsRightClickedProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// The interact event arrives once per hand; only the hand equal to the player's used-item
		// hand passes, so one click runs the work once.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event.getLevel(), event.getTarget(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof ShadowViperEntity) {
			entity.getPersistentData().m_128347_("WaitVisual", 1);
			// All three tasks read WaitVisual while it is still 1, so they share the same delay;
			// each then adds 1, leaving it at 4. The look point is one block along the viper's
			// look vector and 1.6 above its feet.
			for (int index0 = 0; index0 < 3; index0++) {
				BTW.queueServerWork((int) entity.getPersistentData().m_128459_("WaitVisual"), () -> {
					sourceentity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.m_20185_() + entity.m_20154_().f_82479_, entity.m_20186_() + entity.m_20154_().f_82480_ + 1.6, entity.m_20189_() + entity.m_20154_().f_82481_));
					entity.getPersistentData().m_128347_("WaitVisual", entity.getPersistentData().m_128459_("WaitVisual") + 1);
				});
			}
		}
	}
}
