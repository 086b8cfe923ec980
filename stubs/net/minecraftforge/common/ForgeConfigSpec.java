// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A built config; each value holds its default until set (no file is read). */
public class ForgeConfigSpec {
	private ForgeConfigSpec() {
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final Set<String> defined = new HashSet<>();

		public Builder push(String path) {
			currentPath.add(path);
			return this;
		}

		public Builder pop() {
			if (currentPath.isEmpty())
				throw new IllegalArgumentException("Attempted to pop more elements than pushed");
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		/** Comments only go into the config file, which the stand-in does not write. */
		public Builder comment(String... comment) {
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			String key = String.join(".", currentPath) + "." + path;
			if (!defined.add(key))
				throw new IllegalArgumentException("Value " + key + " is defined twice");
			return new ConfigValue<>(defaultValue);
		}

		public ForgeConfigSpec build() {
			if (!currentPath.isEmpty())
				throw new IllegalArgumentException("Missing pop(): " + String.join(".", currentPath));
			return new ForgeConfigSpec();
		}
	}

	public static class ConfigValue<T> {
		private T value;

		ConfigValue(T defaultValue) {
			this.value = defaultValue;
		}

		public T get() {
			return value;
		}

		/** Sets the value, as editing the config file would. */
		public void set(T value) {
			this.value = value;
		}
	}
}
