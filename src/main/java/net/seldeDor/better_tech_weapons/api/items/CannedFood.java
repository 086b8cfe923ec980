/*
 * Marks a canned item; content defaults to f_41852_, handled as empty.
 */
package net.seldeDor.better_tech_weapons.api.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public interface CannedFood {
    default Item getContent() {
        return Items.f_41852_;
    }
}
