/*
 * Items implementing this report their tech bench crafting materials as an int array.
 */
package net.seldeDor.better_tech_weapons.api.benches;

public interface TechBenchCraftable {
    int[] getCraftingMaterials();
}
