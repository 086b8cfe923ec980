/*
 * Looks up each projectile's registered entity type in BTW.MANAGER by id and class, calls it with
 * the given level, and returns the result.
 */
package net.seldeDor.better_tech_weapons.common;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.guns.Bullet;
import net.seldeDor.better_tech_weapons.guns.fire_storm.FireStormProjectile;
import net.seldeDor.better_tech_weapons.guns.stunner.StunnerProjectile;
import net.minecraft.world.level.Level;

/** Represents all the bullets of the mod. */
public class Bullets {

    /**
     * The cast to B is unchecked, so the caller must choose a Bullet type that the returned object
     * really is.
     */
    public static <B extends Bullet> B FIRE_STORM(Level level) {
        return (B) BTW.MANAGER.getEntityType("fire_storm_projectile", FireStormProjectile.class).m_20615_(level);
    }

    public static <B extends Bullet> B STUNNER(Level level) {
        return (B) BTW.MANAGER.getEntityType("stunner_projectile", StunnerProjectile.class).m_20615_(level);
    }

}
