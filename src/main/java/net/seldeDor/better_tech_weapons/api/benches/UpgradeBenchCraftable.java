/*
 * Items implementing this report their upgrade bench materials as an int array.
 */
package net.seldeDor.better_tech_weapons.api.benches;

public interface UpgradeBenchCraftable {
    int[] getUpgradingMaterials();
}
