/*
 * Does nothing: it takes no arguments and its body is empty.
 */
package net.seldeDor.better_tech_weapons.procedures;

public class CraftButtonClickedBlockProcedure {
	public static void execute() {
	}
}
