package net.seldeDor.better_tech_weapons.api.entities;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.seldeDor.better_tech_weapons.api.entities.animations.AnimableEntity;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsNetworking;
import net.seldeDor.better_tech_weapons.network.GunTrackerPacket;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * Base of the mod's own mobs: stats, sounds, faction, goals built from a few calls, gestures, and
 * the gun in hand.
 */
public abstract class BetterMob extends PathfinderMob implements Factionable, AnimableEntity {

    protected BetterMob(EntityType<? extends BetterMob> type, Level level) {
        super(type, level);
    }

    public abstract Stats getStats();

    public abstract Sounds getSounds();

    /**
     * Called before a melee hit on the target; false cancels the hit.
     */
    protected abstract boolean whenAttacks(LivingEntity target);

    /**
     * Called every tick after the mob's own tick.
     */
    public abstract void whileTicking(Level level);

    /**
     * Builds the mob's goals, mostly with the handle* calls.
     */
    public abstract void addCustomGoals();

    /**
     * Called when the mob was placed by a player's spawn egg; false removes it again.
     */
    public boolean whenSpawned(Player player) {
        return true;
    }

    /**
     * The model layer this mob is drawn with; null keeps the renderer's current one.
     */
    @Nullable
    public ModelLayerLocation getModelLayer() {
        return null;
    }

    /**
     * The attributes the given stats describe.
     */
    public static AttributeSupplier.Builder applyStats(Stats stats) {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, stats.health())
                .m_22268_(Attributes.f_22279_, stats.speed())
                .m_22268_(Attributes.f_22281_, stats.damage())
                .m_22268_(Attributes.f_22284_, stats.armor())
                .m_22268_(Attributes.f_22277_, stats.followRange());
    }

    /// Goals

    @Override
    protected void m_8099_() {
        addCustomGoals();
    }

    /**
     * Swims, strolls at the given speed and looks at players within the given distance.
     */
    protected void handleBasicBehavior(float lookDistance, double speed) {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, speed));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, lookDistance));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Targets the nearest entity of the class that is not of this mob's faction.
     */
    protected <T extends LivingEntity> void handleAttackTo(Class<T> target) {
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, target, 10, true, false,
                entity -> !hasFaction() || !getFaction().isMember(entity)));
    }

    /**
     * Fights back when hurt and attacks its target: with a gun in hand it shoots from the gun's
     * range, otherwise it closes in at the speed and hits within the reach every interval ticks.
     *
     * @param reach       melee reach in blocks
     * @param speed       speed modifier while closing in
     * @param interval    ticks between melee hits
     * @param alertOthers whether mobs of the same kind join the fight
     */
    protected void handleAttackResponse(double reach, double speed, int interval, boolean alertOthers) {
        HurtByTargetGoal hurtBy = new HurtByTargetGoal(this);
        if (alertOthers)
            hurtBy.m_26044_();
        this.f_21346_.m_25352_(1, hurtBy);
        this.f_21345_.m_25352_(1, new AttackGoal(reach, speed, interval));
    }

    private class AttackGoal extends Goal {
        private final double reach;
        private final double speed;
        private final int interval;
        private int cooldown;

        AttackGoal(double reach, double speed, int interval) {
            this.reach = reach;
            this.speed = speed;
            this.interval = interval;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = BetterMob.this.m_5448_();
            return target != null && target.m_6084_();
        }

        /**
         * Tells the clients which gun this mob holds.
         */
        @Override
        public void m_8056_() {
            ItemStack held = BetterMob.this.m_21205_();
            if (Gun.from(held) != null)
                BetterTechWeaponsNetworking.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> BetterMob.this), new GunTrackerPacket(held, BetterMob.this.m_19879_()));
        }

        @Override
        public void m_8041_() {
            BetterMob.this.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            BetterMob mob = BetterMob.this;
            LivingEntity target = mob.m_5448_();
            if (target == null)
                return;
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            if (cooldown > 0)
                cooldown--;
            double distance = mob.m_20280_(target);
            ItemStack held = mob.m_21205_();
            Gun gun = Gun.from(held);
            double range = mob.getPersistentData().m_128459_("GunRange");
            if (gun != null && distance <= range * range && mob.m_142582_(target)) {
                mob.m_21573_().m_26573_();
                Vec3 direction = new Vec3(target.m_20185_() - mob.m_20185_(), target.m_20188_() - mob.m_20188_(), target.m_20189_() - mob.m_20189_()).m_82541_();
                boolean consumesAmmo = mob.getPersistentData().m_128471_("GunConsumesAmmo");
                if (!gun.shoot(held, mob, direction, consumesAmmo, mob.getPersistentData().m_128459_("GunDamage"), mob.getPersistentData().m_128459_("GunSpeed")) && consumesAmmo)
                    gun.reload(held, mob);
                return;
            }
            mob.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
            if (distance <= reach * reach && cooldown <= 0) {
                cooldown = interval;
                if (whenAttacks(target))
                    mob.m_7327_(target);
            }
        }
    }

    /// Ticking and gestures

    @Override
    protected void m_8097_() {
        super.m_8097_();
        getAnimManagers().define(this.f_19804_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        if (!level.m_5776_()) {
            getAnimManagers().tick(this, getAnims());
            // Now and then a mob with nothing to fight plays one of its gestures
            if (this.m_5448_() == null && getAnims().size() > 0 && level.f_46441_.m_188503_(400) == 0)
                getAnimManagers().play(this, level.f_46441_.m_188503_(getAnims().size()));
        }
        whileTicking(level);
    }

    /// Sounds

    @Override
    public SoundEvent m_7515_() {
        return getSounds().ambient();
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return getSounds().hurt();
    }

    @Override
    public SoundEvent m_5592_() {
        return getSounds().death();
    }

    /// Nested types

    /**
     * @param health      maximum health
     * @param speed       movement speed
     * @param damage      melee damage
     * @param armor       armour points
     * @param followRange how far it notices targets
     * @param scale       size the model is drawn at
     * @param shadow      radius of its shadow
     */
    public record Stats(double health, double speed, double damage, double armor, double followRange, double scale, double shadow) {
        public static final Stats BANDIT = new Stats(20, 0.3, 3, 2, 32, 0.9375, 0.5);
        public static final Stats T1_TURRET = new Stats(50, 0, 0, 0, 32, 1, 0.5);

        /**
         * The same mob as a baby: half the size and shadow, a third faster.
         */
        public static Stats baby(Stats adult) {
            return new Stats(adult.health(), adult.speed() * 1.33, adult.damage(), adult.armor(), adult.followRange(), adult.scale() * 0.5, adult.shadow() * 0.5);
        }
    }

    public record Sounds(SoundEvent ambient, SoundEvent hurt, SoundEvent death) {
        public static final Sounds VILLAGER = of("entity.villager.ambient", "entity.villager.hurt", "entity.villager.death");
        public static final Sounds TURRET = of("better_tech_weapons:turret.rotating.yaw", "better_tech_weapons:turret.hurt", "entity.generic.death");

        private static Sounds of(String ambient, String hurt, String death) {
            return new Sounds(SoundEvent.m_262824_(new ResourceLocation(ambient)), SoundEvent.m_262824_(new ResourceLocation(hurt)), SoundEvent.m_262824_(new ResourceLocation(death)));
        }
    }
}
