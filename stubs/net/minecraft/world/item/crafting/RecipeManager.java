// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads every data/<namespace>/recipes/**.json on the classpath the first time it is asked, and
 * builds each with the serializer registered under its "type" in ForgeRegistries.RECIPE_SERIALIZERS.
 * Files whose type has no registered serializer (vanilla crafting) are left out.
 */
public class RecipeManager {
	private Map<ResourceLocation, Recipe<?>> recipes;

	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
		List<T> result = new ArrayList<>();
		for (Recipe<?> recipe : recipes().values())
			if (recipe.m_6671_() == type)
				result.add((T) recipe);
		return result;
	}

	/** The first recipe of the type that matches the container. */
	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<?>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		for (T recipe : m_44013_(type))
			if (((Recipe<C>) recipe).m_5818_(container, level))
				return Optional.of(recipe);
		return Optional.empty();
	}

	/**
	 * Vanilla refills its recipes on each data-pack reload; here the first call scans the
	 * classpath once and the map is never rebuilt.
	 */
	private synchronized Map<ResourceLocation, Recipe<?>> recipes() {
		if (recipes == null) {
			Map<ResourceLocation, JsonObject> files = new LinkedHashMap<>();
			try {
				Enumeration<URL> roots = RecipeManager.class.getClassLoader().getResources("data");
				while (roots.hasMoreElements())
					scan(roots.nextElement(), files);
			} catch (IOException | URISyntaxException e) {
				throw new IllegalStateException("Could not read the recipes", e);
			}
			recipes = new LinkedHashMap<>();
			for (Map.Entry<ResourceLocation, JsonObject> file : files.entrySet()) {
				JsonObject json = file.getValue();
				if (!json.has("type"))
					continue;
				// Vanilla logs an error and skips a file with an unknown type or one that fails to
				// parse; here an unknown or missing type is skipped silently, while an exception
				// from the serializer propagates out of recipes().
				RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
				if (serializer != null)
					recipes.put(file.getKey(), serializer.m_6729_(file.getKey(), json));
			}
		}
		return recipes;
	}

	private static void scan(URL root, Map<ResourceLocation, JsonObject> files) throws IOException, URISyntaxException {
		if ("file".equals(root.getProtocol())) {
			Path dataDir = Paths.get(root.toURI());
			try (Stream<Path> walk = Files.walk(dataDir)) {
				for (Path path : (Iterable<Path>) walk::iterator) {
					String relative = dataDir.relativize(path).toString().replace('\\', '/');
					if (Files.isRegularFile(path))
						try (InputStream in = Files.newInputStream(path)) {
							read(relative, in, files);
						}
				}
			}
		} else if ("jar".equals(root.getProtocol())) {
			JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
			Enumeration<JarEntry> entries = jar.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				if (!entry.isDirectory() && entry.getName().startsWith("data/"))
					try (InputStream in = jar.getInputStream(entry)) {
						read(entry.getName().substring("data/".length()), in, files);
					}
			}
		}
	}

	/** relative is "<namespace>/recipes/<path>.json". */
	private static void read(String relative, InputStream in, Map<ResourceLocation, JsonObject> files) {
		String[] parts = relative.split("/", 3);
		if (parts.length < 3 || !parts[1].equals("recipes") || !parts[2].endsWith(".json"))
			return;
		ResourceLocation id = new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - ".json".length()));
		files.putIfAbsent(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
	}
}
