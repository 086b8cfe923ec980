/*
 * Names a list of item keys and looks each one up in BTW.MANAGER at the moment it is needed, not
 * ahead of time.
 */
package net.seldeDor.better_tech_weapons.api.tabs;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.seldeDor.better_tech_weapons.BTW;
import net.minecraft.world.item.Item;

public class Tab {
    private final String NAME;
    private final String[] KEYS;


    public Tab(String name, String... keys) {
        this.NAME = name;
        this.KEYS = keys;
    }

    public String name() {
        return NAME;
    }

    public void forEach(Consumer<Item> action) {
        for (var key : KEYS) {
            Item item = BTW.MANAGER.getItem(key);
            // Keys that resolve to null are skipped, so the action can run fewer times than there
            // are keys.
            if (item != null)
                action.accept(item);
        }
    }


    public @Nullable Item getFrom(int index) {
        return BTW.MANAGER.getItem(KEYS[index]);
    }
}
