/*
 * Registers mutton_can as a BetterItem and CannedFood whose getContent returns the vanilla item
 * Items.f_42659_.
 */
package net.seldeDor.better_tech_weapons.items.foods;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.items.BetterItem;
import net.seldeDor.better_tech_weapons.api.items.CannedFood;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

@AutoRegister(id = "mutton_can")
public class MuttonCan extends BetterItem implements CannedFood {
    public MuttonCan() {
        super(64);
    }

    @Override
    public Item getContent() {
        // Every call returns the same vanilla item instance, so all mutton_can stacks report
        // identical content.
        return Items.f_42659_;
    }
}
