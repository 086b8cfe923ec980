/*
 * Declares the magazine item registered as "stunner_magazine", which passes 160 to the Magazine
 * constructor and lists its tech bench materials.
 */
package net.seldeDor.better_tech_weapons.guns.stunner;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.benches.TechBenchCraftable;
import net.seldeDor.better_tech_weapons.api.guns.Magazine;

/**
 * Represents an in-game <b>ammo magazine</b> for an
 * {@link StunnerItem} weapon.
 */
@AutoRegister(id = "stunner_magazine")
public class StunnerMagazine extends Magazine implements TechBenchCraftable {

    public StunnerMagazine() {
        super(160);
    }

    @Override
    public int[] getCraftingMaterials() {
        int copper  = 0;
        int iron = 6;
        int gold = 0;
        int diamond = 0;
        int redstone = 0;
        int gunpowder = 2;

        // Using the same six-slot order as the gun recipes, this magazine costs 6 iron and 2
        // gunpowder and nothing else.
        return new int[]{copper, iron, gold, diamond, redstone, gunpowder};
    }
}
