/*
 * Registers chicken_can as a BetterItem and CannedFood whose getContent returns the vanilla item
 * Items.f_42582_, shared by every stack.
 */
package net.seldeDor.better_tech_weapons.items.foods;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.items.BetterItem;
import net.seldeDor.better_tech_weapons.api.items.CannedFood;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

@AutoRegister(id = "chicken_can")
public class ChickenCan extends BetterItem implements CannedFood {
    public ChickenCan() {
        super(64);
    }

    @Override
    public Item getContent() {
        // The vanilla registry holds a single instance of this item, so the value returned never
        // changes between calls.
        return Items.f_42582_;
    }
}
