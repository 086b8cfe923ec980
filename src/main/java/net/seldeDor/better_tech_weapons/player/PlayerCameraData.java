/*
 * Keeps one boolean per server player in a static map. get creates an entry with the flag false on
 * first access, and the accessors read or write it. remove drops the entry; until then the map
 * keeps referencing that player.
 */
package net.seldeDor.better_tech_weapons.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class PlayerCameraData {

    private static final Map<ServerPlayer, PlayerCameraData> DATA = new HashMap<>();

    private boolean getFirstPerson;

    public static PlayerCameraData get(ServerPlayer player) {
        return DATA.computeIfAbsent(player, p -> new PlayerCameraData());
    }

    public boolean getFirstPerson() {
        return getFirstPerson;
    }

    public void setFirstPerson(boolean held) {
        this.getFirstPerson = held;
    }

    public static void remove(ServerPlayer player) {
        DATA.remove(player);
    }
}
