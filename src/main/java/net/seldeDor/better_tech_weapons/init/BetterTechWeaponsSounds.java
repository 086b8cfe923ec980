/*
 * Declares the sound events of the better_tech_weapons namespace as deferred Forge registry
 * entries. Each public static field pairs a registry key with a supplier that builds a SoundEvent
 * through SoundEvent.m_262824_ from a ResourceLocation. Forge runs the suppliers only when it
 * fires the sound-event registry event, which needs REGISTRY attached to the mod event bus during
 * mod construction. After that, other code reaches a sound through the field's get(). Calling
 * get() before registration has run throws instead of returning a sound. The class keeps no state
 * other than these static handles.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.common.Location;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static constants and is never instantiated for its state. Loading the class creates
 * the RegistryObject handles but builds no SoundEvent until the registry event fires.
 */
public class BetterTechWeaponsSounds {
    /**
     * DeferredRegister puts each register() name in the namespace given here, so
     * "turret.rotating.yaw" becomes better_tech_weapons:turret.rotating.yaw. Every literal
     * ResourceLocation below repeats the same namespace by hand. If the two strings ever differ,
     * an event is built whose location does not match the key it is stored under. Names given to
     * register() must be unique within this register, because Forge rejects a duplicate name when
     * register() is called.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "better_tech_weapons");
    /**
     * The three turret rotation fields differ only by a numeric suffix. TURRET_ROTATING1 is the
     * yaw sound, TURRET_ROTATING2 is pitch up and TURRET_ROTATING3 is pitch down. Callers must go
     * by that mapping, since the field name does not say which axis or direction it covers.
     */
    public static final RegistryObject<SoundEvent> TURRET_ROTATING1 = REGISTRY.register("turret.rotating.yaw", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "turret.rotating.yaw")));
    public static final RegistryObject<SoundEvent> TURRET_ROTATING2 = REGISTRY.register("turret.rotating.pitch_up", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "turret.rotating.pitch_up")));
    public static final RegistryObject<SoundEvent> TURRET_ROTATING3 = REGISTRY.register("turret.rotating.pitch_down", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "turret.rotating.pitch_down")));
    /**
     * RICOCHET breaks the pattern of the other entries. Its registry key is
     * "sounds/misc/ricochet", but the event's own location comes from Location.create with the
     * MISC sound path and "ricochet". That location is whatever that helper returns, so it need
     * not equal the registry key. The sounds.json entry has to match the helper's location, not
     * the key string.
     */
    public static final RegistryObject<SoundEvent> RICOCHET = REGISTRY.register("sounds/misc/ricochet", 
    () -> SoundEvent.m_262824_(Location.create(Location.Path.SOUND.MISC, "ricochet").get()));
    /**
     * The trigger, hold and shell-ejection sounds share the "gun." prefix with the step sounds
     * below. They are still separate flat keys, and nothing in the registry groups them.
     */
    public static final RegistryObject<SoundEvent> TRIGGER = REGISTRY.register("gun.trigger", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gun.trigger")));
    public static final RegistryObject<SoundEvent> GUN_HOLD = REGISTRY.register("gun.hold", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gun.hold")));
    public static final RegistryObject<SoundEvent> SHELL_EJECTION = REGISTRY.register("gun.shell_ejection", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gun.shell_ejection")));
    /**
     * STEP_LIGHT and STEP_HEAVY map to gun.step.light and gun.step.heavy as their names suggest.
     */
    public static final RegistryObject<SoundEvent> STEP_LIGHT = REGISTRY.register("gun.step.light", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gun.step.light")));
    public static final RegistryObject<SoundEvent> STEP_HEAVY = REGISTRY.register("gun.step.heavy", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gun.step.heavy")));
    /**
     * FALL_HEAVY is keyed "gun.step.fall", not "gun.fall.heavy". Lookups by string, such as in
     * sounds.json, must use the key rather than the field name.
     */
    public static final RegistryObject<SoundEvent> FALL_HEAVY = REGISTRY.register("gun.step.fall", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gun.step.fall")));
    public static final RegistryObject<SoundEvent> FIRE_STORM_SHOOT = REGISTRY.register("fire_storm.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "fire_storm.shoot")));
    public static final RegistryObject<SoundEvent> FIRE_STORM_RELOAD = REGISTRY.register("fire_storm.reload", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "fire_storm.reload")));
    public static final RegistryObject<SoundEvent> HAILSPIKE_SHOOT = REGISTRY.register("hailspike.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "hailspike.shoot")));
    public static final RegistryObject<SoundEvent> HAILSPIKE_CHARGE = REGISTRY.register("hailspike.charge", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "hailspike.charge")));
    public static final RegistryObject<SoundEvent> HAILSPIKE_RELOAD = REGISTRY.register("hailspike.reload", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "hailspike.reload")));
    public static final RegistryObject<SoundEvent> T1_SHOOT = REGISTRY.register("t1.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "t1.shoot")));
    public static final RegistryObject<SoundEvent> TURRET_HURT = REGISTRY.register("turret.hurt", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "turret.hurt")));
    /**
     * PUT_BATTERY is keyed "put_battery" with no dotted prefix. The keys in this class mix dotted
     * and underscore styles, so each must be copied exactly rather than inferred from its
     * neighbours.
     */
    public static final RegistryObject<SoundEvent> PUT_BATTERY = REGISTRY.register("put_battery", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "put_battery")));
    public static final RegistryObject<SoundEvent> T2_SHOOT = REGISTRY.register("t2.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "t2.shoot")));
    public static final RegistryObject<SoundEvent> T3_SHOOT = REGISTRY.register("t3.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "t3.shoot")));
    public static final RegistryObject<SoundEvent> STUNNER_SHOOT = REGISTRY.register("stunner.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "stunner.shoot")));
    public static final RegistryObject<SoundEvent> TECH_BENCH_USE = REGISTRY.register("tech_bench.use", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "tech_bench.use")));
    /**
     * MINECRAFT_BUTTON_CLICK is registered under better_tech_weapons, not the minecraft namespace.
     * Playing it uses this mod's own sounds.json entry "minecraft.button.click" and does not reuse
     * the vanilla button event.
     */
    public static final RegistryObject<SoundEvent> MINECRAFT_BUTTON_CLICK = REGISTRY.register("minecraft.button.click", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "minecraft.button.click")));
    public static final RegistryObject<SoundEvent> T4_SHOOT = REGISTRY.register("t4.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "t4.shoot")));
    public static final RegistryObject<SoundEvent> ROCKET_LIVING = REGISTRY.register("rocket.living", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "rocket.living")));
    public static final RegistryObject<SoundEvent> STUNNER_RELOAD = REGISTRY.register("stunner.reload", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "stunner.reload")));
    /**
     * Of the shadow viper entries, only the fall sound uses a dot. The bip, on and living keys use
     * underscores throughout, so "shadow_viper.bip" would not resolve.
     */
    public static final RegistryObject<SoundEvent> SHADOW_VIPER_FALL = REGISTRY.register("shadow_viper.fall", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "shadow_viper.fall")));
    /**
     * SHADOW_VIPER_BIP, SHADOW_VIPER_ON and SHADOW_VIPER_LIVING keep the underscore form in both
     * the registry key and the location path.
     */
    public static final RegistryObject<SoundEvent> SHADOW_VIPER_BIP = REGISTRY.register("shadow_viper_bip", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "shadow_viper_bip")));
    public static final RegistryObject<SoundEvent> SHADOW_VIPER_ON = REGISTRY.register("shadow_viper_on", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "shadow_viper_on")));
    public static final RegistryObject<SoundEvent> SHADOW_VIPER_LIVING = REGISTRY.register("shadow_viper_living", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "shadow_viper_living")));
    public static final RegistryObject<SoundEvent> TECH_DOOR_HURT = REGISTRY.register("tech_door_hurt", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "tech_door_hurt")));
    public static final RegistryObject<SoundEvent> TECH_DOOR_USE = REGISTRY.register("tech_door_use", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "tech_door_use")));
    /**
     * The gecko hurt, living and shoot keys use underscores, while GECKO_CALL further down is
     * keyed "gecko.call". Both styles coexist for the same creature.
     */
    public static final RegistryObject<SoundEvent> GECKO_HURT = REGISTRY.register("gecko_hurt", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gecko_hurt")));
    public static final RegistryObject<SoundEvent> GECKO_LIVING = REGISTRY.register("gecko_living", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gecko_living")));
    public static final RegistryObject<SoundEvent> GECKO_SHOOT = REGISTRY.register("gecko_shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gecko_shoot")));
    public static final RegistryObject<SoundEvent> ENERGY_SHIELD_HURT = REGISTRY.register("energy_shield_hurt", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "energy_shield_hurt")));
    public static final RegistryObject<SoundEvent> NIGHT_VISION_GLASSES_ON = REGISTRY.register("night_vision_glasses_on", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "night_vision_glasses_on")));
    public static final RegistryObject<SoundEvent> NIGHT_VISION_GLASSES_OFF = REGISTRY.register("night_vision_glasses_off", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "night_vision_glasses_off")));
    /**
     * EMPTY is an ordinary registered event keyed "empty". Like every other entry, it yields sound
     * only if sounds.json defines that key.
     */
    public static final RegistryObject<SoundEvent> EMPTY = REGISTRY.register("empty", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "empty")));
    public static final RegistryObject<SoundEvent> UPGRADE_BENCH_USE = REGISTRY.register("upgrade_bench_use", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "upgrade_bench_use")));
    public static final RegistryObject<SoundEvent> PISTOL_SHOOT = REGISTRY.register("pistol.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "pistol.shoot")));
    public static final RegistryObject<SoundEvent> PISTOL_RELOAD = REGISTRY.register("pistol.reload", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "pistol.reload")));
    /**
     * BELL is keyed "bell" in this mod's namespace. It is distinct from any vanilla bell event of
     * the same path, because the namespaces differ.
     */
    public static final RegistryObject<SoundEvent> BELL = REGISTRY.register("bell", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "bell")));
    public static final RegistryObject<SoundEvent> SUPER_JUMP_ARMORS = REGISTRY.register("super_jump_armors", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "super_jump_armors")));
    public static final RegistryObject<SoundEvent> SMALL_LASER_BEAM_SHOOT = REGISTRY.register("small_laser_beam.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "small_laser_beam.shoot")));
    public static final RegistryObject<SoundEvent> SIMPLE_SOLDIER_RELOAD = REGISTRY.register("simple_soldier.reload", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "simple_soldier.reload")));
    public static final RegistryObject<SoundEvent> ROBOTIC_ILLAGER_DEATH = REGISTRY.register("robotic_illager.death", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "robotic_illager.death")));
    public static final RegistryObject<SoundEvent> ROBOTIC_ILLAGER_HURT = REGISTRY.register("robotic_illager.hurt", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "robotic_illager.hurt")));
    public static final RegistryObject<SoundEvent> ROBOT_STEP = REGISTRY.register("robot.step", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "robot.step")));
    public static final RegistryObject<SoundEvent> COMMANDER_RELOAD = REGISTRY.register("commander.reload", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "commander.reload")));
    /**
     * COMMANDER_RELOAD and COMMANDER_VAR_RELOAD are separate events. Code choosing between them
     * must pick the field, because the keys share no lookup rule.
     */
    public static final RegistryObject<SoundEvent> COMMANDER_VAR_RELOAD = REGISTRY.register("commander_var.reload", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "commander_var.reload")));
    public static final RegistryObject<SoundEvent> ROBOTIC_RAIKER_SHOOT = REGISTRY.register("robotic_raiker.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "robotic_raiker.shoot")));
    /**
     * The key keeps the spelling "granade_attached". Any sounds.json entry or string lookup must
     * use exactly that spelling to resolve.
     */
    public static final RegistryObject<SoundEvent> GRANADE_ATTACHED = REGISTRY.register("granade_attached", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "granade_attached")));
    public static final RegistryObject<SoundEvent> ELECTRIC_AREA = REGISTRY.register("electric_area", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "electric_area")));
    public static final RegistryObject<SoundEvent> ILLAGER_VEHICLE_FALLING = REGISTRY.register("illager_vehicle.falling", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "illager_vehicle.falling")));
    public static final RegistryObject<SoundEvent> BOMB_DROP = REGISTRY.register("bomb_drop", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "bomb_drop")));
    public static final RegistryObject<SoundEvent> GECKO_CALL = REGISTRY.register("gecko.call", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "gecko.call")));
    public static final RegistryObject<SoundEvent> ANTI_AIRCRAFT_TURRET_SHOOT = REGISTRY.register("anti_aircraft_turret.shoot", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "anti_aircraft_turret.shoot")));
    /**
     * EXPLOSION, UNDERWATER_EXPLOSION and SKY_EXPLOSION are three independent events. This class
     * only registers them and does not decide when each one is played.
     */
    public static final RegistryObject<SoundEvent> EXPLOSION = REGISTRY.register("explosion", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "explosion")));
    public static final RegistryObject<SoundEvent> UNDERWATER_EXPLOSION = REGISTRY.register("underwater_explosion", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "underwater_explosion")));
    public static final RegistryObject<SoundEvent> SKY_EXPLOSION = REGISTRY.register("sky_explosion", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "sky_explosion")));
    public static final RegistryObject<SoundEvent> UGANDA_KNUCKLES = REGISTRY.register("uganda_knuckles", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "uganda_knuckles")));
    /**
     * UGANDA_KNUCKLES is keyed without a suffix, while its hurt and death variants add ".hurt" and
     * ".death" to the same stem.
     */
    public static final RegistryObject<SoundEvent> UGANDA_KNUCKLES_HURT = REGISTRY.register("uganda_knuckles.hurt", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "uganda_knuckles.hurt")));
    /**
     * To add a sound, copy this pattern. Give a new unique key, build the ResourceLocation with
     * the same namespace and path, and add a matching sounds.json entry. The new field is usable
     * through get() only after registration, like every entry above.
     */
    public static final RegistryObject<SoundEvent> UGANDA_KNUCKLES_DEATH = REGISTRY.register("uganda_knuckles.death", 
    () -> SoundEvent.m_262824_(new ResourceLocation("better_tech_weapons", "uganda_knuckles.death")));
}
