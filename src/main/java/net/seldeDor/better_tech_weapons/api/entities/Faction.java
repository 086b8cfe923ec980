package net.seldeDor.better_tech_weapons.api.entities;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * Groups entities into factions
 * @param name the identifier
 * @param members which entities behave like this faction
 */
public record Faction(String name, List<EntityType<?>> members) {
    public Faction(String name, EntityType<?>... members) {
        // Arrays.asList gives a fixed-size list backed by the passed array.
        this(name, Arrays.asList(members));
    }

    /**
     * A Factionable with a faction is matched by faction name only and its type is ignored. Any
     * other entity is matched by type.
     */
    public boolean isMember(LivingEntity entity) {
        if (entity instanceof Factionable betterMob && betterMob.hasFaction())
            return betterMob.getFaction().name().equals(name);

        return members.contains(entity.m_6095_());
    }
}
