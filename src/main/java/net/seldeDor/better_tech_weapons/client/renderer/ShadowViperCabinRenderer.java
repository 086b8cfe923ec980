package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.ShadowViperCabinEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The cabin part of the Shadow Viper has no look of its own, so nothing is drawn for it.
 */
public class ShadowViperCabinRenderer extends EntityRenderer<ShadowViperCabinEntity> {
	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/entities/shadow_viper_cabin.png");

	public ShadowViperCabinRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.f_114477_ = 0f;
	}

	@Override
	public ResourceLocation m_5478_(ShadowViperCabinEntity entity) {
		return texture;
	}
}
