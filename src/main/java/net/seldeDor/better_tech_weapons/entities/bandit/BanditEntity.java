/*
 * Defines the bandit mob, registered through @AutoRegister under the id "bandit" that
 * Factions.BANDITS looks up. It supplies shared static stats, sounds, faction and animations to
 * BetterMob through overrides. In addCustomGoals it sets its basic behaviour, targets players,
 * sets its response to attacks and equips the fire storm gun.
 */
package net.seldeDor.better_tech_weapons.entities.bandit;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.entities.BetterMob;
import net.seldeDor.better_tech_weapons.api.entities.Faction;
import net.seldeDor.better_tech_weapons.api.entities.animations.AnimableEntity;
import net.seldeDor.better_tech_weapons.api.entities.animations.HumanoidAnimations;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.common.Factions;
import net.seldeDor.better_tech_weapons.common.Guns;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

@AutoRegister(id = "bandit", height = 1.9f)
public class BanditEntity extends BetterMob {

    public BanditEntity(EntityType<? extends BetterMob> mob, Level level) {
        super(mob, level);
    }

    /**
     * Derived once from the BANDIT stats through Stats.baby and shared by every bandit.
     */
    private static final BetterMob.Stats BABY_STATS = BetterMob.Stats.baby(BetterMob.Stats.BANDIT);

    @Override
    public BetterMob.Stats getStats() {
        // The inherited boolean check picks the baby stats when true and the normal BANDIT stats
        // otherwise.
        return this.m_6162_() ? BABY_STATS : BetterMob.Stats.BANDIT;
    }

    public static final AttributeSupplier.Builder createAttributes() {
        // Always builds attributes from the adult BANDIT stats, regardless of the per-instance
        // choice in getStats.
        return BetterMob.applyStats(BetterMob.Stats.BANDIT);
    }

    @Override
    public BetterMob.Sounds getSounds() {
        return BetterMob.Sounds.VILLAGER;
    }

    @Override
    protected boolean whenAttacks(LivingEntity target) {
        return true;
    }

    @Override
    public Faction getFaction() {
        return Factions.BANDITS;
    }

    @Override
    public void whileTicking(Level level) {
    }

    @Override
    public void addCustomGoals() {
        handleBasicBehavior(6.0F, 1.2D);
        handleAttackTo(Player.class);
        handleAttackResponse(2.2D, 1.5D, 10, true);
        // The gun comes from Guns.FIRE_STORM, so it resolves the item registered as "fire_storm"
        // in BTW.MANAGER at call time.
        Gun.equip(Guns.FIRE_STORM(), this.m_9236_(), this, 0.0, 1.0, 1.0, 30.0, false);
    }

    /**
     * One static instance, created with this class, is returned to every bandit.
     */
    private static final AnimableEntity.AnimationManagers MANAGERS = new AnimableEntity.AnimationManagers(BanditEntity.class, 2);

    @Override
    public AnimableEntity.AnimationManagers getAnimManagers() {
        return MANAGERS;
    }

    /**
     * Roll, kick and dab are the humanoid animations this mob exposes through getAnims.
     */
    private static final AnimableEntity.Animations ANIMATIONS = new AnimableEntity.Animations(
        HumanoidAnimations.ROLL,
        HumanoidAnimations.KICK,
        HumanoidAnimations.DAB
    );

    @Override
    public AnimableEntity.Animations getAnims() {
        return ANIMATIONS;
    }

}
