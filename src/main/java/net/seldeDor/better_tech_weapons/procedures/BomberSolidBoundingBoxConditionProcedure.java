/*
 * Always returns true, so anything using it as a condition never blocks.
 */
package net.seldeDor.better_tech_weapons.procedures;

public class BomberSolidBoundingBoxConditionProcedure {

    public static boolean execute() {
        return true;
    }
}
