/*
 * Armor renderer for the energetic armor item, built on GeckoLib with its own model. Eight slot
 * bones are created in the constructor, each standalone and named after its slot. The render type
 * uses the item's own texture location.
 */
package net.seldeDor.better_tech_weapons.client.renderer;

import net.seldeDor.better_tech_weapons.item.EnergeticArmorItem;
import net.seldeDor.better_tech_weapons.item.model.EnergeticArmorModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class EnergeticArmorArmorRenderer extends GeoArmorRenderer<EnergeticArmorItem> {

    public EnergeticArmorArmorRenderer() {
        super(new EnergeticArmorModel());
        // Each bone has no parent and shares the false/0 flags; the slot name string is the only
        // difference.
        this.head = new GeoBone(null, "armorHead", false, 0.0, false, false);
        this.body = new GeoBone(null, "armorBody", false, 0.0, false, false);
        this.rightArm = new GeoBone(null, "armorRightArm", false, 0.0, false, false);
        this.leftArm = new GeoBone(null, "armorLeftArm", false, 0.0, false, false);
        this.rightLeg = new GeoBone(null, "armorRightLeg", false, 0.0, false, false);
        this.leftLeg = new GeoBone(null, "armorLeftLeg", false, 0.0, false, false);
        this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0.0, false, false);
        this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0.0, false, false);
    }

    /**
     * getTextureLocation for the item decides the texture, and the texture argument is not used.
     */
    @Override
    public RenderType getRenderType(EnergeticArmorItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
