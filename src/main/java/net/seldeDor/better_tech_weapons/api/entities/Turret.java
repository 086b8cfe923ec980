package net.seldeDor.better_tech_weapons.api.entities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A mob that is a turret: placed by its owner, powered by fuel, firing its ammo at the kinds of
 * targets switched on in its screen. Its state is synced so the screen can show it.
 */
public abstract class Turret extends BetterMob {
    private static final EntityDataAccessor<String> OWNER = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(Turret.class, EntityDataSerializers.f_135028_);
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
     * The switches of the turret screen, each a synced flag saved under its name.
     */
    public enum Data {
        TARGET_PLAYERS,
        TARGET_ANIMALS,
        TARGET_MONSTERS,
        TARGET_ATTACKERS,
        ACESSIBILITY,
        ALIMENTATION;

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
        for (Data data : SWITCHES)
            this.f_19804_.m_135372_(data.accessor, false);
    }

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
        return bar(this.m_21223_(), this.m_21233_());
    }

    private static int bar(double value, double max) {
        if (max <= 0 || value <= 0)
            return 0;
        return (int) Math.ceil(Math.min(1.0, value / max) * 9);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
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
}
