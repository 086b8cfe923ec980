/*
 * Registers an item under the id beef_can that is a BetterItem and a CannedFood, and whose
 * getContent returns the vanilla item held in Items.f_42580_.
 */
package net.seldeDor.better_tech_weapons.items.foods;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.items.BetterItem;
import net.seldeDor.better_tech_weapons.api.items.CannedFood;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

@AutoRegister(id = "beef_can")
public class BeefCan extends BetterItem implements CannedFood {
    public BeefCan() {
        super(64);
    }

    @Override
    public Item getContent() {
        // This is the same shared vanilla item instance on every call, so every beef_can reports
        // one identical content item.
        return Items.f_42580_;
    }
}
