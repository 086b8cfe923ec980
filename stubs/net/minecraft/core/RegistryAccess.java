// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

// The data-driven registries of one world. Damage types are read from
// data/<namespace>/damage_type/<path>.json on the classpath when first asked for; vanilla ones
// need no file.
public class RegistryAccess {
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		synchronized (registries) {
			return (Registry<E>) registries.computeIfAbsent(key, k -> {
				if (k == Registries.f_268580_)
					return new DataRegistry<DamageType>(RegistryAccess::loadDamageType);
				// Any other registry here has no entries, so each lookup in it throws; Minecraft's
				// registries hold their data.
				return new DataRegistry<Object>(l -> null);
			});
		}
	}

	private static DamageType loadDamageType(ResourceLocation id) {
		String path = "data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json";
		try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(path)) {
			if (in != null) {
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				return new DamageType(json.has("message_id") ? json.get("message_id").getAsString() : id.m_135815_(),
						json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0F);
			}
		} catch (Exception e) {
			throw new IllegalStateException("Bad damage type " + id, e);
		}
		if (id.m_135827_().equals("minecraft"))
			return new DamageType(id.m_135815_(), 0.1F);
		return null;
	}

	private static class DataRegistry<T> implements Registry<T> {
		private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();
		private final Function<ResourceLocation, T> loader;

		DataRegistry(Function<ResourceLocation, T> loader) {
			this.loader = loader;
		}

		@Override
		public synchronized Holder.Reference<T> m_246971_(ResourceKey<T> key) {
			Holder.Reference<T> holder = holders.get(key);
			if (holder == null) {
				T value = loader.apply(key.m_135782_());
				if (value == null)
					throw new IllegalStateException("Missing key in " + key.m_211136_() + ": " + key);
				holder = new Holder.Reference<>(key, value);
				holders.put(key, holder);
			}
			return holder;
		}
	}
}
