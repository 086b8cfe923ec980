package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The door-air part of a tech door has no look of its own, so nothing is drawn for it.
 */
public class TechDoorAirRenderer extends EntityRenderer<TechDoorAirEntity> {
	private static final ResourceLocation texture = new ResourceLocation("better_tech_weapons:textures/entities/tech_door_air.png");

	public TechDoorAirRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.f_114477_ = 0f;
	}

	@Override
	public ResourceLocation m_5478_(TechDoorAirEntity entity) {
		return texture;
	}
}
