/*
 * On the client only, answers the mod-bus layer-definition event by pairing each of six projectile
 * and beam models with the factory that builds its geometry. Renderers later fetch baked parts by
 * the same LAYER_LOCATION, so both sides must use the same location.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.client.model.ModelBomb;
import net.seldeDor.better_tech_weapons.client.model.ModelLaserBeamBig;
import net.seldeDor.better_tech_weapons.client.model.ModelLaserBeamSmall;
import net.seldeDor.better_tech_weapons.client.model.ModelLightSpike;
import net.seldeDor.better_tech_weapons.client.model.ModelProjectile;
import net.seldeDor.better_tech_weapons.client.model.ModelRocket;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterTechWeaponsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The factory is passed as a method reference rather than called here, so the event
		// invokes createBodyLayer itself when it bakes the layers.
		event.registerLayerDefinition(ModelProjectile.LAYER_LOCATION, ModelProjectile::createBodyLayer);
		event.registerLayerDefinition(ModelRocket.LAYER_LOCATION, ModelRocket::createBodyLayer);
		event.registerLayerDefinition(ModelBomb.LAYER_LOCATION, ModelBomb::createBodyLayer);
		event.registerLayerDefinition(ModelLaserBeamBig.LAYER_LOCATION, ModelLaserBeamBig::createBodyLayer);
		event.registerLayerDefinition(ModelLaserBeamSmall.LAYER_LOCATION, ModelLaserBeamSmall::createBodyLayer);
		event.registerLayerDefinition(ModelLightSpike.LAYER_LOCATION, ModelLightSpike::createBodyLayer);
	}
}
