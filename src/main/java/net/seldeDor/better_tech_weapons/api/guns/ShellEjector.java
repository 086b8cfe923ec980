package net.seldeDor.better_tech_weapons.api.guns;

/**
 * A gun that throws out spent shells when it is reloaded.
 */
public interface ShellEjector {
    /**
     * How many shells come out per reload.
     */
    int getShellsCount();
}
