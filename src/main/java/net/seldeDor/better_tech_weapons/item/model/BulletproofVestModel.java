/*
 * Tells GeckoLib where the bulletproof vest item's geometry, animation and texture are found. Each
 * getter ignores the item passed in and returns one fixed location, so every vest instance shares
 * the same three assets.
 */
package net.seldeDor.better_tech_weapons.item.model;

import net.seldeDor.better_tech_weapons.item.BulletproofVestItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BulletproofVestModel extends GeoModel<BulletproofVestItem> {
    @Override
    public ResourceLocation getAnimationResource(BulletproofVestItem animatable) {
        // Each path is resolved inside the better_tech_weapons namespace's assets folder, under
        // the subfolder named at its start.
        return new ResourceLocation("better_tech_weapons", "animations/bulletproofvest.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BulletproofVestItem animatable) {
        return new ResourceLocation("better_tech_weapons", "geo/bulletproofvest.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BulletproofVestItem animatable) {
        return new ResourceLocation("better_tech_weapons", "textures/item/texture_bulletproof_vest.png");
    }


}
