// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

// Stand-in glue: which ids a tag holds. Read from data/<namespace>/tags/<registry folder>/<path>.json
// on the classpath (every copy, merged, honouring "replace"); an entry "#ns:path" pulls in that
// tag, {"id": ..., "required": false} is an entry too. The few vanilla tags the mod names are
// built in, since vanilla's data is not on the classpath.
public final class TagMembers {
	private static final Map<String, List<String>> VANILLA = Map.of(
			"fluids/minecraft:water", List.of("minecraft:water", "minecraft:flowing_water"),
			"blocks/minecraft:doors", List.of("#minecraft:wooden_doors", "minecraft:iron_door"),
			"blocks/minecraft:wooden_doors", List.of("minecraft:oak_door", "minecraft:spruce_door", "minecraft:birch_door", "minecraft:jungle_door",
					"minecraft:acacia_door", "minecraft:dark_oak_door", "minecraft:mangrove_door", "minecraft:cherry_door", "minecraft:bamboo_door",
					"minecraft:crimson_door", "minecraft:warped_door"));
	/**
	 * Each tag is resolved once and kept for the run, unlike Minecraft, which rebuilds tags on
	 * every data reload.
	 */
	private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

	private TagMembers() {
	}

	public static boolean contains(TagKey<?> tag, ResourceLocation id) {
		return id != null && members(tag).contains(id);
	}

	public static Set<ResourceLocation> members(TagKey<?> tag) {
		return members(folder(tag.registry().m_135782_()), tag.location(), new HashSet<>());
	}

	private static String folder(ResourceLocation registry) {
		return switch (registry.m_135815_()) {
			case "item", "block", "entity_type", "fluid", "game_event" -> registry.m_135815_() + "s";
			default -> registry.m_135815_();
		};
	}

	private static Set<ResourceLocation> members(String folder, ResourceLocation tag, Set<String> visiting) {
		String key = folder + "/" + tag;
		Set<ResourceLocation> cached = CACHE.get(key);
		if (cached != null)
			return cached;
		if (!visiting.add(key))
			throw new IllegalStateException("Tag includes itself: " + key);
		Set<ResourceLocation> result = new LinkedHashSet<>();
		for (String entry : entries(folder, tag)) {
			// A "#" reference to a tag with no file and no built-in list adds nothing here, where
			// Minecraft fails the tag over a missing required reference.
			if (entry.startsWith("#"))
				result.addAll(members(folder, new ResourceLocation(entry.substring(1)), visiting));
			else
				result.add(new ResourceLocation(entry));
		}
		visiting.remove(key);
		Set<ResourceLocation> done = Set.copyOf(result);
		CACHE.put(key, done);
		return done;
	}

	private static List<String> entries(String folder, ResourceLocation tag) {
		List<String> entries = new ArrayList<>(VANILLA.getOrDefault(folder + "/" + tag, List.of()));
		String path = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
		try {
			ClassLoader loader = TagMembers.class.getClassLoader();
			Enumeration<URL> urls = loader.getResources(path);
			while (urls.hasMoreElements()) {
				try (InputStream in = urls.nextElement().openStream()) {
					JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean())
						entries.clear();
					JsonArray values = json.has("values") ? json.getAsJsonArray("values") : new JsonArray();
					// The "required" flag is ignored and no id is checked to exist, unlike
					// Minecraft's tag loading.
					for (JsonElement value : values)
						entries.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return entries;
	}
}
