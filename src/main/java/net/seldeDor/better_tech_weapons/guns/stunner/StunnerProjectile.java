/*
 * Defines the bullet entity registered as "stunner_projectile", with a box 0.3 wide and 0.2 high
 * and an update interval of 1. It overrides the Bullet hooks for the discard time, the hit
 * reaction and the trail.
 */
package net.seldeDor.better_tech_weapons.guns.stunner;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.guns.Bullet;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Represents an in-game <b>anti-undead bullet</b> that causes
 * <b>paralysis</b> on the hit target.
 */
@AutoRegister(id = "stunner_projectile", width = 0.3F, height = 0.2F, updateInterval = 1)
public class StunnerProjectile extends Bullet {

    /**
     * The constructor accepts an EntityType of any Bullet subtype, which is wider than its own
     * class, and passes the type and level straight to Bullet.
     */
    @SuppressWarnings("unused")
    public StunnerProjectile(EntityType<? extends Bullet> type, Level level) {
        super(type, level);
    }

    @Override
    protected int getDiscardTime() {
        return 9;
    }

    @Override
    protected void whenHits(Entity entity, float damage) {
        // The damage value is ignored. Each hit applies the paralysis effect, through the base
        // helper, with arguments 5, 17 and true.
        applyEffect(entity, BetterTechWeaponsModMobEffects.PARALYSIS.get(), 5, 17, true);
    }

    @Override
    protected Trail getTrail() {
        return Trail.NORMAL;
    }
}
