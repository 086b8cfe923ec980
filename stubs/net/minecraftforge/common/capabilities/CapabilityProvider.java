// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Base of ItemStack, Entity and BlockEntity: their constructors call gatherCapabilities(), which posts
 * AttachCapabilitiesEvent on the Forge bus and keeps what the subscribers attached.
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
	private final Class<B> baseClass;
	private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass) {
		this.baseClass = baseClass;
	}

	protected final void gatherCapabilities() {
		gatherCapabilities(null);
	}

	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities(@Nullable CompoundTag capNBT) {
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		// Forge replaces the attached set on each gather; this map only grows, so earlier
		// providers stay.
		caps.putAll(event.getCapabilities());
		if (capNBT != null)
			deserializeCaps(capNBT);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Nullable
	protected final CompoundTag serializeCaps() {
		if (caps.isEmpty())
			return null;
		CompoundTag tag = new CompoundTag();
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : caps.entrySet())
			if (entry.getValue() instanceof INBTSerializable serializable)
				tag.m_128365_(entry.getKey().toString(), (Tag) serializable.serializeNBT());
		return tag;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	protected final void deserializeCaps(CompoundTag tag) {
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : caps.entrySet())
			if (entry.getValue() instanceof INBTSerializable serializable && tag.m_128441_(entry.getKey().toString()))
				serializable.deserializeNBT(tag.m_128423_(entry.getKey().toString()));
	}

	public final boolean areCapsCompatible(CapabilityProvider<B> other) {
		return Objects.equals(serializeCaps(), other.serializeCaps());
	}

	/**
	 * Forge also fires the attached invalidation listeners; this stub only clears the flag.
	 */
	public void invalidateCaps() {
		valid = false;
	}

	public void reviveCaps() {
		valid = true;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (!valid)
			return LazyOptional.empty();
		for (ICapabilityProvider provider : caps.values()) {
			LazyOptional<T> result = provider.getCapability(cap, side);
			if (result.isPresent())
				return result;
		}
		return LazyOptional.empty();
	}
}
