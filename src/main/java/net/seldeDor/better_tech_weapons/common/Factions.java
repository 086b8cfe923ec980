/*
 * Declares the mod's factions as constants, each built from a name followed by the entity types
 * that belong to it.
 */
package net.seldeDor.better_tech_weapons.common;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.entities.Faction;
import net.minecraft.world.entity.EntityType;

/** Represents all the factions of the mod. */
public final class Factions {

    public static final Faction UNDEAD = new Faction("undead", EntityType.f_20501_, EntityType.f_20524_);
    public static final Faction RAIDER = new Faction("raider", EntityType.f_20513_, EntityType.f_20493_, EntityType.f_20568_, EntityType.f_20495_, EntityType.f_20518_);
    /**
     * BANDITS and TURRETS look their types up through BTW.MANAGER when this class is first
     * initialized, so they hold whatever the manager returns at that moment.
     */
    public static final Faction BANDITS = new Faction("bandits", BTW.MANAGER.getEntityType("bandit"));
    public static final Faction TURRETS = new Faction("turrets", BTW.MANAGER.getEntityType("t1_turret"));
    /**
     * Built from a name only, so no entity type is listed as a member.
     */
    public static final Faction HOSTILE_TURRETS = new Faction("hostile_turrets");

}
