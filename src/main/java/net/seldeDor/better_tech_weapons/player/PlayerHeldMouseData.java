/*
 * Tracks two held-button flags per server player in a static map. get lazily creates an entry with
 * both flags false, and the setters update it. remove discards the entry so the map stops
 * referencing that player.
 */
package net.seldeDor.better_tech_weapons.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class PlayerHeldMouseData {

    private static final Map<ServerPlayer, PlayerHeldMouseData> DATA = new HashMap<>();

    private boolean leftHeld;
    private boolean rightHeld;

    public static PlayerHeldMouseData get(ServerPlayer player) {
        return DATA.computeIfAbsent(player, p -> new PlayerHeldMouseData());
    }

    public boolean isLeftHeld() {
        return leftHeld;
    }

    public boolean isRightHeld() {
        return rightHeld;
    }

    public void setLeftHeld(boolean held) {
        this.leftHeld = held;
    }

    public void setRightHeld(boolean held) {
        this.rightHeld = held;
    }

    public static void remove(ServerPlayer player) {
        DATA.remove(player);
    }
}
