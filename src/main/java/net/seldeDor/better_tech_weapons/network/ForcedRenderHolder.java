/*
 * Implemented by entities that ShouldRenderPacket flags through setForceRender(true);
 * consumeForceRender reads that flag back.
 */
package net.seldeDor.better_tech_weapons.network;

public interface ForcedRenderHolder {
    void setForceRender(boolean forceRender);
    boolean consumeForceRender();
}
