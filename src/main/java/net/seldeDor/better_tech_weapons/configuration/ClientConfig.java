/*
 * Defines the client-side options through a ForgeConfigSpec builder in a static block. Every
 * option is a boolean with a default, grouped into sections by push and pop, and SPEC is built
 * only after all options are defined.
 */
package net.seldeDor.better_tech_weapons.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> SHADER_MODE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ANIMATION_NOISE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> AMMO_BAR;
    public static final ForgeConfigSpec.ConfigValue<Boolean> AMMO_COUNTER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CROSSHAIR;
    public static final ForgeConfigSpec.ConfigValue<Boolean> HIT_SIMBOL;
    
    static {

        // "Gun Interface" is pushed before this section is popped, so it nests inside "Graphics"
        // rather than beside it.
        BUILDER.push("Graphics");

        // The § formatting codes are part of the comment and key text itself, so they are carried
        // into the option names.
        SHADER_MODE = BUILDER
        .comment("§8Check this if you are using shaders and you want a better expirience.")
        .define("§eShader Mode", false);

        ANIMATION_NOISE = BUILDER
        .comment("§8Check this if you like the gun animation noise.")
        .define("§eAnimation Noise", true);

        BUILDER.push("Gun Interface");

        AMMO_BAR = BUILDER
        .comment("§8Check this if you want an ammo bar under the gun item.")
        .define("§eAmmo Bar", true);

        AMMO_COUNTER = BUILDER
        .comment("§8Check this if you want an ammo counter.")
        .define("§eAmmo Counter", true);

        CROSSHAIR = BUILDER
        .comment("§8Check this if you want a custom crosshair while you are holding a gun.")
        .define("§eCustom Crosshair", false);

        HIT_SIMBOL = BUILDER
        .comment("§8Check this if you want be notified when you shoot an entity.")
        .define("§eHit Notification", false);

        // The two pops close the sections in reverse order of their pushes: first "Gun Interface",
        // then "Graphics".
        BUILDER.pop();

        BUILDER.pop();

        // Built last, so the spec covers every value defined above.
        SPEC = BUILDER.build();
    }

}
