/*
 * Defines the server-side options in three sibling sections, Raids, Guns and General, and builds
 * SPEC at the end of the static block. The raid counts and the multiplier are integers, and the
 * rest are booleans.
 */
package net.seldeDor.better_tech_weapons.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ServerConfig {
    
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> ROBOTIC_ILLAGERS;
    public static final ForgeConfigSpec.ConfigValue<Integer> ROBOTIC_RAIKERS;
    public static final ForgeConfigSpec.ConfigValue<Integer> BOMBERS;
    public static final ForgeConfigSpec.ConfigValue<Integer> MULTIPLIER;

    public static final ForgeConfigSpec.ConfigValue<Boolean> DURABILITY;
    public static final ForgeConfigSpec.ConfigValue<Boolean> PUSH_PLAYER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> EXPLOSION_DESTRUCTION;
    
    static {
        
        BUILDER.push("Raids");

        // define is given only a default, so the spec checks the value's type, not a range; zero
        // or negative counts are accepted.
        ROBOTIC_ILLAGERS = BUILDER
        .comment("§8This is the number of Robotic Illagers that spawn in the raid, multiplied by §aTroops Per Stage§8. After changing it remember to run the §7/reload§8 command.")
        .define("§eRobotic Illagers", 4);

        ROBOTIC_RAIKERS = BUILDER
        .comment("§8This is the number of Robotic Raikers that spawn in the raid, multiplied by §aTroops Per Stage§8. After changing it remember to run the §7/reload§8 command.")
        .define("§eRobotic Raikers", 2);

        BOMBERS = BUILDER
        .comment("§8This is the number of Bombers that spawn in the raid, multiplied by §aTroops Per Stage§8. After changing it remember to run the §7/reload§8 command.")
        .define("§eBombers", 1);

        // The key is written with §a rather than §e, the same form in which the three raid
        // comments name it.
        MULTIPLIER = BUILDER
        .comment("§8This is the value multiplied by the current stage of the raid. After changing it remember to run the §7/reload§8 command.")
        .define("§aTroops Per Stage", 1);

        // Each section is popped before the next push, so Guns and General sit beside Raids
        // instead of inside it.
        BUILDER.pop();

        BUILDER.push("Guns");

        DURABILITY = BUILDER
        .comment("§8Check this if you want that guns have a durability. This will overwrite the gun ammo bar.")
        .define("§eDurability", false);

        PUSH_PLAYER = BUILDER
        .comment("§8Check this if you want that guns push the player when shooting.")
        .define("§ePush Player", false);

        BUILDER.pop();

        BUILDER.push("General");

        EXPLOSION_DESTRUCTION = BUILDER
        .comment("§8Check this if you want that explosions break blocks.")
        .define("§eExplosion Destruction", true);

        BUILDER.pop();

        SPEC = BUILDER.build();
    }

}
