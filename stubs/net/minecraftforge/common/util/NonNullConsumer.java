// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
	void accept(T t);
}
