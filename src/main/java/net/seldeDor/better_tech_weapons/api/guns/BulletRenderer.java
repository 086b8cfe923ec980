/*
 * Maps each bullet to a texture named after its trail; drawing beyond that texture lookup is left
 * to the base entity renderer.
 */
package net.seldeDor.better_tech_weapons.api.guns;

import java.util.Locale;

import net.seldeDor.better_tech_weapons.common.Location;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws every bullet; the texture follows the bullet's trail, e.g. textures/entities/bullet_normal.png.
 */
public class BulletRenderer extends EntityRenderer<Bullet> {

    public BulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Bullet bullet) {
        // Locale.ROOT keeps the lower-cased trail name, and so the texture path, the same whatever
        // the machine's default locale is.
        return Location.create(Location.Path.TEXTURE.ENTITIES, "bullet_" + bullet.getTrail().name().toLowerCase(Locale.ROOT)).get();
    }
}
