// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
