/*
 * Renders the night vision glasses armor item through GeckoLib, with NightVisionGlassesModel as
 * its model. The constructor fills all eight inherited armor bone fields itself before any drawing
 * happens. getRenderType builds its RenderType from getTextureLocation(animatable) rather than
 * from the texture argument it is handed.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.item.NightVisionGlassesItem;
import net.seldeDor.better_tech_weapons.item.model.NightVisionGlassesModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class NightVisionGlassesArmorRenderer extends GeoArmorRenderer<NightVisionGlassesItem> {
	public NightVisionGlassesArmorRenderer() {
		super(new NightVisionGlassesModel());

		// Each bone is built with a null parent and its own armor-prefixed name, and the other
		// four arguments are identical for all eight, so a new slot bone should follow the same
		// pattern.
		this.head = new GeoBone(null, "armorHead", false, 0.0, false, false);
		this.body = new GeoBone(null, "armorBody", false, 0.0, false, false);
		this.rightArm = new GeoBone(null, "armorRightArm", false, 0.0, false, false);
		this.leftArm = new GeoBone(null, "armorLeftArm", false, 0.0, false, false);
		this.rightLeg = new GeoBone(null, "armorRightLeg", false, 0.0, false, false);
		this.leftLeg = new GeoBone(null, "armorLeftLeg", false, 0.0, false, false);
		this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0.0, false, false);
		this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0.0, false, false);
	}

	@Override
	public RenderType getRenderType(NightVisionGlassesItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
