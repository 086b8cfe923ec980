/*
 * Tells GeckoLib where the night vision glasses' geometry, animation and texture live. Each getter
 * ignores its argument and returns one fixed location, so all instances share these assets.
 */
package net.seldeDor.better_tech_weapons.item.model;

import net.seldeDor.better_tech_weapons.item.NightVisionGlassesItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NightVisionGlassesModel extends GeoModel<NightVisionGlassesItem> {

    @Override
    public ResourceLocation getAnimationResource(NightVisionGlassesItem animatable) {
        // Paths are resolved inside the better_tech_weapons namespace's assets folder, in the
        // animations, geo and textures/item subfolders.
        return new ResourceLocation("better_tech_weapons", "animations/nightvisionglasses.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(NightVisionGlassesItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/nightvisionglasses.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NightVisionGlassesItem animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/item/texture_night_vision_glasses.png");
    }
}
