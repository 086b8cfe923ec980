/*
 * Runtime class annotation read by AutoManager's scan: id names the registry entry, and the
 * remaining values configure the entity type, defaulting to a MISC entity 0.6 wide and 1.8 tall.
 */
package net.seldeDor.better_tech_weapons.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.world.entity.MobCategory;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoRegister {
    String id();
    MobCategory category() default MobCategory.MISC;
    float width() default 0.6F;
    float height() default 1.8F;
    int trackingRange() default 64;
    int updateInterval() default 3;
    boolean fireImmune() default false;
}
