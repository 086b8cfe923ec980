package net.seldeDor.better_tech_weapons.entities.turret;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.entities.BetterMob;
import net.seldeDor.better_tech_weapons.api.entities.Faction;
import net.seldeDor.better_tech_weapons.api.entities.Turret;
import net.seldeDor.better_tech_weapons.api.entities.animations.AnimableEntity;
import net.seldeDor.better_tech_weapons.common.Factions;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Registered under the id "t1_turret", which Factions.TURRETS looks up by that name and whose
 * spawn egg keeps the same id. It stands where it was placed and fires railgun rounds.
 */
@AutoRegister(id = "t1_turret")
public class T1TurretEntity extends Turret {

    public T1TurretEntity(EntityType<? extends Turret> mob, Level level) {
        super(mob, level);
    }

    @Override
    public BetterMob.Stats getStats() {
        return BetterMob.Stats.T1_TURRET;
    }

    public static final AttributeSupplier.Builder createAttributes() {
        // No speed and no knockback: a turret does not move from where it was placed.
        return BetterMob.applyStats(BetterMob.Stats.T1_TURRET).m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    public BetterMob.Sounds getSounds() {
        return BetterMob.Sounds.TURRET;
    }

    @Override
    protected boolean whenAttacks(LivingEntity target) {
        return false;
    }

    @Override
    public Faction getFaction() {
        return Factions.TURRETS;
    }

    @Override
    public int getMaxAmmo() {
        return 128;
    }

    @Override
    public int getMaxFuel() {
        return 16;
    }

    @Override
    public Item getAmmoBox() {
        return BetterTechWeaponsItems.RAILGUN_AMMO_BOX.get();
    }

    @Override
    public void whileTicking(Level level) {
    }

    @Override
    public void addCustomGoals() {
        handleTurretAttack(BetterTechWeaponsEntities.T_1_PROJECTILE, 20);
    }

    /**
     * A turret plays no gestures, so it has no slots for them.
     */
    private static final AnimableEntity.AnimationManagers MANAGERS = new AnimableEntity.AnimationManagers(T1TurretEntity.class, 0);

    @Override
    public AnimableEntity.AnimationManagers getAnimManagers() {
        return MANAGERS;
    }

    private static final AnimableEntity.Animations ANIMATIONS = new AnimableEntity.Animations();

    @Override
    public AnimableEntity.Animations getAnims() {
        return ANIMATIONS;
    }

}
