// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public final class ForgeCapabilities {
	public static final Capability<IItemHandler> ITEM_HANDLER = CapabilityManager.get(new CapabilityToken<>() {});

	private ForgeCapabilities() {
	}
}
