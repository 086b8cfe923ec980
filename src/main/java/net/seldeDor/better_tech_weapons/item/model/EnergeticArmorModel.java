/*
 * Points GeckoLib at the energetic armor's geometry, animation and body texture. Each getter
 * ignores the item passed in and returns a fixed location, so every instance renders with the same
 * assets, found under the better_tech_weapons namespace.
 */
package net.seldeDor.better_tech_weapons.item.model;

import net.seldeDor.better_tech_weapons.item.EnergeticArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EnergeticArmorModel extends GeoModel<EnergeticArmorItem> {
    @Override
    public ResourceLocation getAnimationResource(EnergeticArmorItem animatable) {
        return new ResourceLocation("better_tech_weapons", "animations/energeticarmor.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(EnergeticArmorItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/energeticarmor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EnergeticArmorItem animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/item/texture_energetic_armor_body.png");
    }
}
