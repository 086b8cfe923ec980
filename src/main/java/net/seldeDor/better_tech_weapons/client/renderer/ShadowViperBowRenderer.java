package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.ShadowViperBowEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The bow part of the Shadow Viper has no look of its own, so nothing is drawn for it.
 */
public class ShadowViperBowRenderer extends EntityRenderer<ShadowViperBowEntity> {
	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/entities/shadow_viper_bow.png");

	public ShadowViperBowRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.f_114477_ = 0f;
	}

	@Override
	public ResourceLocation m_5478_(ShadowViperBowEntity entity) {
		return texture;
	}
}
