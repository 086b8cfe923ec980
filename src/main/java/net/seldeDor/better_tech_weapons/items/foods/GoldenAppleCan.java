/*
 * Registers golden_apple_can as a BetterItem and CannedFood whose getContent returns the vanilla
 * item Items.f_42436_.
 */
package net.seldeDor.better_tech_weapons.items.foods;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.items.BetterItem;
import net.seldeDor.better_tech_weapons.api.items.CannedFood;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

@AutoRegister(id = "golden_apple_can")
public class GoldenAppleCan extends BetterItem implements CannedFood {
    public GoldenAppleCan() {
        super(64);
    }

    @Override
    public Item getContent() {
        // Every call returns the same vanilla item instance, so all golden_apple_can stacks report
        // identical content.
        return Items.f_42436_;
    }
}
