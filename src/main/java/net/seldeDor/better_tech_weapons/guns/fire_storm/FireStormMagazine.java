/*
 * Declares the magazine item registered as "fire_storm_magazine", which passes 150 to the Magazine
 * constructor and states its tech bench cost.
 */
package net.seldeDor.better_tech_weapons.guns.fire_storm;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.benches.TechBenchCraftable;
import net.seldeDor.better_tech_weapons.api.guns.Magazine;

/**
 * Represents an in-game <b>ammo magazine</b> for an
 * {@link FireStormItem} weapon.
 */
@AutoRegister(id = "fire_storm_magazine")
public class FireStormMagazine extends Magazine implements TechBenchCraftable {

    public FireStormMagazine() {
        super(150);
    }

    @Override
    public int[] getCraftingMaterials() {
        int copper  = 0;
        int iron = 1;
        int gold = 0;
        int diamond = 0;
        int redstone = 0;
        int gunpowder = 1;

        // The six slots follow the gun recipe order, so this costs one iron and one gunpowder, and
        // every other count is zero.
        return new int[]{copper, iron, gold, diamond, redstone, gunpowder};
    }
}
