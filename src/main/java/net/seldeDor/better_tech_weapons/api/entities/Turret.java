/*
 * Turret mob whose state lives in synced entity data: the owner's name, level, ammo, fuel, module
 * counts and six boolean switches. All of these are given defaults, then written to and read from
 * the save tag under fixed keys. Right clicks on the server either load batteries and ammo boxes
 * or open the turret screen. The targeting goals check their switch and canFire each time, so
 * turning a switch off or running dry ends targeting. Each shot lowers the synced ammo by one,
 * which the screen's bars read back.
 */
package net.seldeDor.better_tech_weapons.api.entities;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsSounds;
import net.seldeDor.better_tech_weapons.world.inventory.TurretGeneralGuiMenu;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import io.netty.buffer.Unpooled;

/**
 * A mob that is a turret: placed by its owner, powered by fuel, firing its ammo at the kinds of
 * targets switched on in its screen. Its state is synced so the screen can show it.
 */
public abstract class Turret extends BetterMob {
    /**
     * The owner is kept as the player's name string and compared with the name of whoever clicks
     * or is targeted; it stays empty until set.
     */
    private static final EntityDataAccessor<String> OWNER = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135028_);
    /**
     * Ammo and fuel are plain counts that hand loading caps at getMaxAmmo and getMaxFuel; the
     * shooting goal lowers ammo by one per shot.
     */
    private static final EntityDataAccessor<Integer> AMMO = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> FUEL = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DAMAGE_MODULES = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HEALTH_MODULES = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135028_);

    /**
     * Loads the switches' synced ids with the others above, before any subclass defines its own.
     */
    private static final Data[] SWITCHES = Data.values();

    protected Turret(EntityType<? extends Turret> type, Level level) {
        super(type, level);
    }

    public abstract int getMaxAmmo();

    public abstract int getMaxFuel();

    /**
     * The ammo box whose rounds load this turret.
     */
    public abstract Item getAmmoBox();

    /**
     * The switches of the turret screen, each a synced flag saved under its name.
     */
    public enum Data {
        /**
         * Declaration order fixes the order in which the switch ids are registered, and name() is
         * the save key. Reordering or renaming the constants therefore changes what synced ids and
         * saved values map to.
         */
        TARGET_PLAYERS,
        TARGET_ANIMALS,
        TARGET_MONSTERS,
        TARGET_ATTACKERS,
        /**
         * ACESSIBILITY backs isAccessible and ALIMENTATION backs isPowered; the spelling as
         * written is part of the save key.
         */
        ACESSIBILITY,
        ALIMENTATION;

        /**
         * Registered against Turret rather than the subclass, so every turret shares the same
         * switch ids.
         */
        private final EntityDataAccessor<Boolean> accessor = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135035_);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(OWNER, "");
        this.f_19804_.m_135372_(LEVEL, 0);
        this.f_19804_.m_135372_(AMMO, 0);
        this.f_19804_.m_135372_(FUEL, 0);
        this.f_19804_.m_135372_(DAMAGE_MODULES, 0);
        this.f_19804_.m_135372_(HEALTH_MODULES, 0);
        // Every switch starts off, so a new turret is unpowered and targets nothing until its
        // screen turns switches on.
        for (Data data : SWITCHES)
            this.f_19804_.m_135372_(data.accessor, false);
    }

    /**
     * The only switch setter here flips rather than sets, so a caller has to know the current
     * value to reach a chosen state.
     */
    public void switchValueOf(Data data) {
        this.f_19804_.m_135381_(data.accessor, !this.f_19804_.m_135370_(data.accessor));
    }

    public boolean canTargetPlayers() {
        return this.f_19804_.m_135370_(Data.TARGET_PLAYERS.accessor);
    }

    public boolean canTargetAnimals() {
        return this.f_19804_.m_135370_(Data.TARGET_ANIMALS.accessor);
    }

    public boolean canTargetMonsters() {
        return this.f_19804_.m_135370_(Data.TARGET_MONSTERS.accessor);
    }

    public boolean canTargetAttackers() {
        return this.f_19804_.m_135370_(Data.TARGET_ATTACKERS.accessor);
    }

    /**
     * True when anyone may open the turret, not only its owner.
     */
    public boolean isAccessible() {
        return this.f_19804_.m_135370_(Data.ACESSIBILITY.accessor);
    }

    public boolean isPowered() {
        return this.f_19804_.m_135370_(Data.ALIMENTATION.accessor);
    }

    public String getOwnerName() {
        return this.f_19804_.m_135370_(OWNER);
    }

    public void setOwnerName(String name) {
        this.f_19804_.m_135381_(OWNER, name);
    }

    public int getLevel() {
        return this.f_19804_.m_135370_(LEVEL);
    }

    public int getDamageModules() {
        return this.f_19804_.m_135370_(DAMAGE_MODULES);
    }

    public int getHealthModules() {
        return this.f_19804_.m_135370_(HEALTH_MODULES);
    }

    /**
     * The bars read 0 when empty and 9 when full; anything above nothing shows at least 1.
     */
    public int getBarAmmo() {
        return bar(this.f_19804_.m_135370_(AMMO), getMaxAmmo());
    }

    public int getBarFuel() {
        return bar(this.f_19804_.m_135370_(FUEL), getMaxFuel());
    }

    public int getBarHealth() {
        // Health uses the same 0 to 9 scale, with current health over maximum health.
        return bar(this.m_21223_(), this.m_21233_());
    }

    /**
     * Fires only while powered, with fuel and ammo left.
     */
    private boolean canFire() {
        return isPowered() && this.f_19804_.m_135370_(FUEL) > 0 && this.f_19804_.m_135370_(AMMO) > 0;
    }

    private static int bar(double value, double max) {
        // A zero or negative maximum would divide by zero or flip the sign, so it reads as empty.
        if (max <= 0 || value <= 0)
            return 0;
        // Example: 5 ammo of 64 gives 5/64*9 ≈ 0.70, rounded up to 1; above the maximum the ratio
        // is capped at 1, giving 9.
        return (int) Math.ceil(Math.min(1.0, value / max) * 9);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // These keys must match the ones the load method below reads; the switches go under their
        // enum names.
        super.m_7380_(tag);
        tag.m_128359_("Owner", getOwnerName());
        tag.m_128405_("TurretLevel", getLevel());
        tag.m_128405_("Ammo", this.f_19804_.m_135370_(AMMO));
        tag.m_128405_("Fuel", this.f_19804_.m_135370_(FUEL));
        tag.m_128405_("DamageModules", getDamageModules());
        tag.m_128405_("HealthModules", getHealthModules());
        for (Data data : SWITCHES)
            tag.m_128379_(data.name(), this.f_19804_.m_135370_(data.accessor));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Each value goes back through the synced data, so clients receive the loaded state.
        super.m_7378_(tag);
        setOwnerName(tag.m_128461_("Owner"));
        this.f_19804_.m_135381_(LEVEL, tag.m_128451_("TurretLevel"));
        this.f_19804_.m_135381_(AMMO, tag.m_128451_("Ammo"));
        this.f_19804_.m_135381_(FUEL, tag.m_128451_("Fuel"));
        this.f_19804_.m_135381_(DAMAGE_MODULES, tag.m_128451_("DamageModules"));
        this.f_19804_.m_135381_(HEALTH_MODULES, tag.m_128451_("HealthModules"));
        for (Data data : SWITCHES)
            this.f_19804_.m_135381_(data.accessor, tag.m_128471_(data.name()));
    }

    /// Right click

    /**
     * A battery adds one fuel and the turret's ammo box adds its rounds (what is left of its
     * durability), each up to the maximum; with anything else the owner, or anyone once the
     * turret is public, opens the turret screen. Others get nothing.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // On the client it only reports success; all changes happen on the server, and its synced
        // data carries them to clients.
        if (this.m_9236_().m_5776_())
            return InteractionResult.SUCCESS;
        ItemStack stack = player.m_21120_(hand);
        int fuel = this.f_19804_.m_135370_(FUEL);
        int ammo = this.f_19804_.m_135370_(AMMO);
        if (stack.m_41720_() == BetterTechWeaponsItems.BATTERY.get()) {
            // A full turret passes, leaving the battery in hand.
            if (fuel >= getMaxFuel())
                return InteractionResult.PASS;
            // One battery per click adds exactly one fuel, uses up that battery and plays the
            // insert sound.
            this.f_19804_.m_135381_(FUEL, fuel + 1);
            stack.m_41774_(1);
            this.m_9236_().m_5594_(null, this.m_20183_(), BetterTechWeaponsSounds.PUT_BATTERY.get(), SoundSource.NEUTRAL, 1, 1);
        } else if (stack.m_41720_() == getAmmoBox()) {
            // Rounds are the box's remaining durability. Example: max 100 and damage 40 give 60
            // rounds. With room for 30, taken is 30 and the box's damage rises to 70, leaving 30
            // rounds. With room for 80, all 60 go in and the box is used up.
            int rounds = stack.m_41776_() - stack.m_41773_();
            int taken = Math.min(rounds, getMaxAmmo() - ammo);
            // Taken is zero or less when the turret is full or the box is empty, so nothing
            // changes.
            if (taken <= 0)
                return InteractionResult.PASS;
            this.f_19804_.m_135381_(AMMO, ammo + taken);
            // A box that had more rounds than fit keeps the rest
            if (taken < rounds)
                stack.m_41721_(stack.m_41773_() + taken);
            else
                stack.m_41774_(1);
        } else if (player.m_6302_().equals(getOwnerName()) || isAccessible()) {
            // The screen opens only for a server-side player, and the turret's block position goes
            // to the client as extra data.
            if (player instanceof ServerPlayer serverPlayer)
                NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Turret");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                        // The server-side menu gets the same position in a fresh buffer, matching
                        // what the client receives.
                        return new TurretGeneralGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(Turret.this.m_20183_()));
                    }
                }, this.m_20183_());
        } else {
            // Anyone else clicking with an item that loads nothing gets PASS, and no screen opens.
            return InteractionResult.PASS;
        }
        // Every branch that did something falls through to CONSUME.
        return InteractionResult.CONSUME;
    }

    /// Goals

    /**
     * Targets the kinds whose switch is on, while it can fire: players but its owner, animals,
     * monsters and whoever hurt it. It shoots the projectile at its target every interval ticks,
     * and each shot spends one round.
     */
    protected void handleTurretAttack(Supplier<? extends EntityType<?>> projectile, int interval) {
        // Both the start check and the keep-running check are gated, so turning the switch off or
        // losing power, fuel or ammo drops an attacker as target too.
        HurtByTargetGoal hurtBy = new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                return canTargetAttackers() && canFire() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return canTargetAttackers() && canFire() && super.m_8045_();
            }
        };
        // Priority 1 puts answering attackers ahead of the priority 2 goals that pick targets by
        // kind.
        this.f_21346_.m_25352_(1, hurtBy);
        // The cast holds because this goal only selects players; the owner is spared by name.
        targetWhile(Player.class, this::canTargetPlayers, player -> !((Player) player).m_6302_().equals(getOwnerName()));
        // A null selector adds no filter beyond the class.
        targetWhile(Animal.class, this::canTargetAnimals, null);
        targetWhile(Monster.class, this::canTargetMonsters, null);
        this.f_21345_.m_25352_(1, new ShootGoal(projectile, interval));
    }

    /**
     * Each kind gets its own goal that reads its switch on every check, so the screen changes
     * targeting without rebuilding any goals.
     */
    private <T extends LivingEntity> void targetWhile(Class<T> kind, BooleanSupplier on, Predicate<LivingEntity> selector) {
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, kind, 10, false, false, selector) {
            @Override
            public boolean m_8036_() {
                return on.getAsBoolean() && canFire() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return on.getAsBoolean() && canFire() && super.m_8045_();
            }
        });
    }

    /**
     * It takes only the LOOK flag, so it aims and fires but leaves movement to other goals.
     */
    private class ShootGoal extends Goal {
        private final Supplier<? extends EntityType<?>> projectile;
        private final int interval;
        /**
         * Cooldown is not reset when the goal starts again, so progress toward the next shot
         * carries over between targets.
         */
        private int cooldown;

        ShootGoal(Supplier<? extends EntityType<?>> projectile, int interval) {
            this.projectile = projectile;
            this.interval = interval;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = Turret.this.m_5448_();
            // It also requires canFire, so an unpowered turret, or one out of fuel or ammo, never
            // starts shooting.
            return target != null && target.m_6084_() && canFire();
        }

        @Override
        public void m_8037_() {
            Turret turret = Turret.this;
            LivingEntity target = turret.m_5448_();
            if (target == null)
                return;
            turret.m_21563_().m_24960_(target, 30.0F, 30.0F);
            // Cooldown counts up once per tick; with interval 20 the first 19 ticks return and the
            // 20th fires. The projectile is only created once the count is reached. If its type
            // does not make an arrow, the count is kept and the goal tries again on the next tick.
            if (++cooldown < interval || !(projectile.get().m_20615_(turret.m_9236_()) instanceof AbstractArrow shot))
                return;
            cooldown = 0;
            shot.m_5602_(turret);
            // The shot spawns just below eye height and is aimed at the target's middle height at
            // speed 2.5 with no spread.
            shot.m_6034_(turret.m_20185_(), turret.m_20188_() - 0.1, turret.m_20189_());
            shot.m_6686_(target.m_20185_() - turret.m_20185_(), target.m_20227_(0.5) - (turret.m_20188_() - 0.1), target.m_20189_() - turret.m_20189_(), 2.5f, 0);
            turret.m_9236_().m_7967_(shot);
            // One round is spent for each arrow added to the world.
            turret.f_19804_.m_135381_(AMMO, turret.f_19804_.m_135370_(AMMO) - 1);
        }
    }
}
