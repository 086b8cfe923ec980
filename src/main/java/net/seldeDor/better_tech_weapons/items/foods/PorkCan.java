/*
 * Registers pork_can as a BetterItem and CannedFood whose getContent returns the vanilla item
 * Items.f_42486_ for every stack.
 */
package net.seldeDor.better_tech_weapons.items.foods;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.items.BetterItem;
import net.seldeDor.better_tech_weapons.api.items.CannedFood;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

@AutoRegister(id = "pork_can")
public class PorkCan extends BetterItem implements CannedFood {
    public PorkCan() {
        super(64);
    }

    @Override
    public Item getContent() {
        // The result is fixed and does not depend on the stack.
        return Items.f_42486_;
    }
}
