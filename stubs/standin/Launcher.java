// Stand-in for the host (Forge's loader and the game's start), written for this project from the mod's callers.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import com.mojang.authlib.GameProfile;

import mezz.jei.api.IModPlugin;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import standin.jei.JeiRecorder;

/**
 * Starts the mod as Forge would in single player, then runs one world with one player.
 * <p>
 * Tests: {@code Launcher host = Launcher.start();} (loads the mod once per JVM and returns the
 * running host), then {@code host.runTicks(n)}; the sides are {@code host.serverLevel},
 * {@code host.clientLevel}, {@code host.serverPlayer}, {@code host.localPlayer}.
 */
public final class Launcher {
	/**
	 * Loads the mod and runs both sides in one JVM on the caller's thread, unlike Forge single
	 * player, where the integrated server ticks on its own thread and the client draws many frames
	 * between ticks; here each tick is followed by exactly one frame.
	 */
	public static final String MODID = "better_tech_weapons";
	private static final String MOD_PACKAGE = "net/seldeDor/better_tech_weapons";
	private static final String[] VANILLA = {"net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
			"net.minecraft.world.effect.MobEffects", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.entity.EntityType",
			"net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.inventory.MenuType", "net.minecraft.world.entity.ai.attributes.Attributes",
			"net.minecraft.world.item.crafting.RecipeSerializer", "net.minecraft.world.item.crafting.RecipeType"};
	/** Registries are filled in this order, so an entry can use those of the registries before. */
	private static final String[] REGISTRY_ORDER = {"sound_event", "mob_effect", "particle_type", "block", "entity_type", "item", "block_entity_type", "menu",
			"recipe_serializer"};

	private static Launcher current;
	/** True while the client's code runs, on the one thread both sides share here. */
	private static boolean clientRunning;

	private final ClassLoader loader = Launcher.class.getClassLoader();
	private final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
	private final IEventBus forgeBus = MinecraftForge.EVENT_BUS;
	private final ModFileScanData scanData = new ModFileScanData();
	private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
	private final List<KeyMapping> keyMappings = new ArrayList<>();
	private final List<String> subscribers = new ArrayList<>();
	private final List<IModPlugin> jeiPlugins = new ArrayList<>();
	/** What the JEI plug-ins registered. */
	public final JeiRecorder jei = new JeiRecorder();
	private Path modRoot;
	private Object mod;

	public ServerLevel serverLevel;
	public ClientLevel clientLevel;
	public ServerPlayer serverPlayer;
	public LocalPlayer localPlayer;
	private long ticks;

	private Launcher() {
	}

	/** Loads the mod and starts the world once; later calls return the same running host. */
	public static synchronized Launcher start() {
		if (current == null) {
			Launcher launcher = new Launcher();
			current = launcher;
			launcher.load();
			launcher.startWorld();
		}
		return current;
	}

	/** The server side of the one player, or null when no world runs. */
	public static ServerPlayer serverPlayer() {
		return current == null ? null : current.serverPlayer;
	}

	/** True while the client's code runs: a screen handling the player's click. */
	public static boolean onClient() {
		return clientRunning;
	}

	/** Runs the action as the client's (true) or the server's (false) code. */
	public static <T> T runAs(boolean client, Supplier<T> action) {
		boolean was = clientRunning;
		clientRunning = client;
		try {
			return action.get();
		} finally {
			clientRunning = was;
		}
	}

	/** The attributes the mod gave an entity type in EntityAttributeCreationEvent, or null. */
	public static AttributeSupplier attributes(EntityType<?> type) {
		return current == null ? null : current.attributes.get(type);
	}

	public static void main(String[] args) {
		int n = args.length > 0 ? Integer.parseInt(args[0]) : 20;
		Launcher host = start();
		host.printRegistered();
		host.runTicks(n);
		System.out.println("Ran " + host.ticks + " ticks with player " + host.serverPlayer.m_6302_() + ".");
	}

	// ---- Forge's part ----

	private void load() {
		for (String name : VANILLA) {
			try {
				Class.forName(name, true, loader);
			} catch (ClassNotFoundException ignored) {
			}
		}
		scan();
		ModList.get().add(MODID, new ModContainer(() -> () -> () -> scanData));

		List<Class<?>> modClasses = new ArrayList<>();
		List<Class<?>> subscriberClasses = new ArrayList<>();
		List<Class<?>> jeiClasses = new ArrayList<>();
		// Forge gathers annotations from its own scan of each mod file; here each class file in
		// the mod's package is read with ASM, skipping code, so both runtime-visible and
		// class-retained annotations count.
		for (ModFileScanData.ClassData data : scanData.getClasses()) {
			List<String> annotations = classAnnotations(data.clazz());
			try {
				if (annotations.contains("Lnet/minecraftforge/fml/common/Mod;"))
					modClasses.add(Class.forName(data.clazz().getClassName(), false, loader));
				if (annotations.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;"))
					subscriberClasses.add(Class.forName(data.clazz().getClassName(), false, loader));
				if (annotations.contains("Lmezz/jei/api/JeiPlugin;"))
					jeiClasses.add(Class.forName(data.clazz().getClassName(), false, loader));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}

		for (Class<?> clazz : subscriberClasses) {
			Mod.EventBusSubscriber sub = clazz.getAnnotation(Mod.EventBusSubscriber.class);
			if (!Arrays.asList(sub.value()).contains(FMLEnvironment.dist) || !(sub.modid().isEmpty() || sub.modid().equals(MODID)))
				continue;
			(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(clazz);
			subscribers.add(clazz.getName() + " (" + sub.bus() + ")");
		}

		for (Class<?> clazz : modClasses) {
			if (!MODID.equals(clazz.getAnnotation(Mod.class).value()))
				continue;
			try {
				mod = clazz.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot construct the @Mod class " + clazz.getName(), e);
			}
		}
		if (mod == null)
			throw new IllegalStateException("No @Mod(\"" + MODID + "\") class found");

		dispatch(new FMLConstructModEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		for (String name : REGISTRY_ORDER)
			modBus.post(new RegisterEvent(ForgeRegistry.of(new ResourceLocation(name))));
		for (ForgeRegistry<?> registry : new ArrayList<>(ForgeRegistry.all()))
			if (!Arrays.asList(REGISTRY_ORDER).contains(registry.getRegistryName().m_135815_()))
				modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent(attributes));
		dispatch(new FMLCommonSetupEvent());

		// client side of the loading
		RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
		modBus.post(keys);
		keyMappings.addAll(keys.getKeyMappings());
		dispatch(new FMLClientSetupEvent());
		modBus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().f_91061_));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());

		applyMixins();

		for (Class<?> clazz : jeiClasses) {
			try {
				jeiPlugins.add((IModPlugin) clazz.getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot construct the JEI plugin " + clazz.getName(), e);
			}
		}
	}

	/**
	 * Forge hands a ParallelDispatchEvent to mods on worker threads and runs the enqueued work
	 * afterwards on the main thread; here the handlers run on the caller's thread, then the queued
	 * work runs at once.
	 */
	private void dispatch(ParallelDispatchEvent event) {
		modBus.post(event);
		event.runEnqueuedWork();
	}

	/**
	 * Finds the directory or jar holding the mod's classes (the one with META-INF/mods.toml, as the
	 * tests' classes share the package) and lists every class in the mod's package.
	 */
	private void scan() {
		URL url = null;
		try {
			List<URL> tomls = Collections.list(loader.getResources("META-INF/mods.toml"));
			for (URL candidate : Collections.list(loader.getResources(MOD_PACKAGE))) {
				String root = candidate.toString().substring(0, candidate.toString().length() - MOD_PACKAGE.length());
				if (url == null && tomls.stream().anyMatch(toml -> toml.toString().startsWith(root)))
					url = candidate;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (url == null)
			throw new IllegalStateException("The mod's classes (" + MOD_PACKAGE + ") are not on the classpath");
		TreeSet<String> names = new TreeSet<>();
		try {
			if (url.getProtocol().equals("jar")) {
				JarURLConnection connection = (JarURLConnection) url.openConnection();
				modRoot = Paths.get(connection.getJarFileURL().toURI());
				try (JarFile jar = new JarFile(modRoot.toFile())) {
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
						String name = e.nextElement().getName();
						if (name.startsWith(MOD_PACKAGE + "/") && name.endsWith(".class"))
							names.add(name.substring(0, name.length() - 6));
					}
				}
			} else {
				Path dir = Paths.get(url.toURI());
				modRoot = dir;
				for (int i = 0; i < MOD_PACKAGE.split("/").length; i++)
					modRoot = modRoot.getParent();
				try (Stream<Path> files = Files.walk(dir)) {
					files.filter(p -> p.toString().endsWith(".class"))
							.forEach(p -> names.add(modRoot.relativize(p).toString().replace('\\', '/').replaceAll("\\.class$", "")));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		for (String name : names)
			scanData.getClasses().add(new ModFileScanData.ClassData(Type.getObjectType(name)));
	}

	private List<String> classAnnotations(Type type) {
		List<String> result = new ArrayList<>();
		try (InputStream in = loader.getResourceAsStream(type.getInternalName() + ".class")) {
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
			for (List<AnnotationNode> list : List.of(node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations,
					node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations))
				for (AnnotationNode ann : list)
					result.add(ann.desc);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return result;
	}

	/** Applies the mixin configs (*.mixins.json) that sit beside the mod's classes. */
	private void applyMixins() {
		// Forge takes mixin configs from the mod jar's manifest and applies them as classes load,
		// before mod code runs; here configs are picked by file name at the mod root, falling back
		// to MODID.mixins.json, and applied only after the loading events, when some mod classes
		// may already be loaded.
		List<String> configs = new ArrayList<>();
		try {
			if (Files.isDirectory(modRoot)) {
				try (Stream<Path> files = Files.list(modRoot)) {
					files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".mixins.json")).sorted().forEach(configs::add);
				}
			} else {
				try (JarFile jar = new JarFile(modRoot.toFile())) {
					jar.stream().map(JarEntry::getName).filter(n -> !n.contains("/") && n.endsWith(".mixins.json")).sorted().forEach(configs::add);
				}
			}
			if (configs.isEmpty() && loader.getResource(MODID + ".mixins.json") != null)
				configs.add(MODID + ".mixins.json");
			for (String config : configs)
				try (InputStream in = loader.getResourceAsStream(config)) {
					Mixins.applyConfig(in, loader);
				}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// ---- the world ----

	/** One world seen by both sides, one player whose client and server objects share their state. */
	private void startWorld() {
		MinecraftServer server = new MinecraftServer();
		serverLevel = new ServerLevel(server);
		clientLevel = new ClientLevel(serverLevel);
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
		serverPlayer = new ServerPlayer(server, serverLevel, profile);
		serverPlayer.f_8906_ = new ServerGamePacketListenerImpl(serverPlayer);
		Minecraft minecraft = Minecraft.m_91087_();
		localPlayer = new LocalPlayer(minecraft, clientLevel, profile);
		localPlayer.standinShareWith(serverPlayer);
		minecraft.f_91073_ = clientLevel;
		minecraft.f_91074_ = localPlayer;

		serverLevel.m_7967_(serverPlayer);
		forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
		forgeBus.post(new EntityJoinLevelEvent(localPlayer, clientLevel));
		callJeiPlugins();
	}

	/** JEI starts once the client has joined the world: categories, then recipes, then catalysts. */
	private void callJeiPlugins() {
		for (IModPlugin plugin : jeiPlugins)
			jei.register(plugin);
	}

	/**
	 * Runs n game ticks. A server tick (ServerTickEvent START, the server level's tick, which ticks
	 * the server player with its PlayerTickEvents, ServerTickEvent END), then a client tick
	 * (ClientTickEvent START, the client's own tick (screen, particles), the local player's tick,
	 * ClientTickEvent END) and a frame (RenderTickEvent START, the game renderer, RenderTickEvent
	 * END). A dead player respawns at the end of the server tick.
	 */
	public void runTicks(int n) {
		Minecraft minecraft = Minecraft.m_91087_();
		for (int i = 0; i < n; i++) {
			forgeBus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			serverLevel.m_8793_(() -> true);
			forgeBus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
			if (serverPlayer.m_21223_() <= 0.0f)
				respawn();
			serverPlayer.m_150109_().standinSyncTo(localPlayer.m_150109_());

			forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			minecraft.m_91398_();
			localPlayer.m_8119_();
			forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			forgeBus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
			minecraft.f_91063_.m_109093_(1.0F, System.nanoTime(), true);
			forgeBus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
			ticks++;
		}
	}

	/** Brings the dead player back at full health and fires PlayerRespawnEvent. */
	public void respawn() {
		// Vanilla respawning replaces the ServerPlayer with a new object; here the same
		// serverPlayer is healed in place, so references held by tests or the mod keep pointing at
		// the live player and its state.
		serverPlayer.f_20919_ = 0;
		serverPlayer.m_21153_(serverPlayer.m_21233_());
		forgeBus.post(new PlayerEvent.PlayerRespawnEvent(serverPlayer));
	}

	// ---- report ----

	/** Prints what the mod registered, by registry. */
	public void printRegistered() {
		Map<String, List<String>> byRegistry = new TreeMap<>();
		for (ForgeRegistry<?> registry : ForgeRegistry.all())
			for (ResourceLocation key : registry.getKeys())
				if (key.m_135827_().equals(MODID))
					byRegistry.computeIfAbsent(registry.getRegistryName().m_135815_(), k -> new ArrayList<>()).add(key.m_135815_());
		String[][] labels = {{"block", "Blocks"}, {"item", "Items"}, {"entity_type", "Entity types"}, {"mob_effect", "Effects"}, {"menu", "Menus"},
				{"particle_type", "Particles"}, {"sound_event", "Sounds"}, {"recipe_serializer", "Recipe serializers"}, {"block_entity_type", "Block entity types"},
				{"creative_mode_tab", "Creative tabs"}};
		for (String[] label : labels) {
			List<String> ids = byRegistry.getOrDefault(label[0], List.of());
			System.out.println(label[1] + " (" + ids.size() + "): " + String.join(", ", ids));
		}
		List<String> keys = new ArrayList<>();
		for (KeyMapping key : keyMappings)
			keys.add(key.m_90860_());
		System.out.println("Key mappings (" + keys.size() + "): " + String.join(", ", keys));
		System.out.println("Mixins (" + Mixins.applied().size() + "): " + String.join(", ", Mixins.applied()));
		System.out.println("Event subscribers (" + subscribers.size() + "): " + String.join(", ", subscribers));
		System.out.println("JEI plug-ins: " + jeiPlugins.size() + ", recipe categories: " + jei.categories.size() + ", recipes: "
				+ jei.recipes.values().stream().mapToInt(List::size).sum());
	}
}
