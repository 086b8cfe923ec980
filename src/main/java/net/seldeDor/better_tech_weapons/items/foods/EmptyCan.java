/*
 * Registers empty_can as a CannedFood item that, unlike the filled cans, keeps the inherited
 * getContent instead of overriding it.
 */
package net.seldeDor.better_tech_weapons.items.foods;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.items.BetterItem;
import net.seldeDor.better_tech_weapons.api.items.CannedFood;

@AutoRegister(id = "empty_can")
public class EmptyCan extends BetterItem implements CannedFood {
    public EmptyCan() {
        super(64);
    }
}
