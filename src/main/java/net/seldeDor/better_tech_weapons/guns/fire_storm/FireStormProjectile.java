/*
 * Defines the fire-ball bullet entity registered as "fire_storm_projectile", with a 0.2 by 0.2 box
 * and an update interval of 1. It overrides three Bullet hooks: the discard time, the reaction to
 * a hit and the trail style.
 */
package net.seldeDor.better_tech_weapons.guns.fire_storm;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.guns.Bullet;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Represents an in-game <b>fire ball</b> projectile.
 */
@AutoRegister(id = "fire_storm_projectile", width = 0.2F, height = 0.2F, updateInterval = 1)
public class FireStormProjectile extends Bullet {

    /**
     * The type and level are forwarded unchanged to Bullet.
     */
    public FireStormProjectile(EntityType<? extends FireStormProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getDiscardTime() {
        return 7;
    }

    @Override
    protected void whenHits(Entity entity, float damage) {
        // The damage argument is not used here. A hit only applies the combustion effect, through
        // the base class helper, with arguments 2, 8 and true.
        applyEffect(entity, BetterTechWeaponsModMobEffects.COMBUSTION.get(), 2, 8, true);
    }

    @Override
    protected Trail getTrail() {
        return Trail.NORMAL;
    }
}
