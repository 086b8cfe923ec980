/*
 * Scans the mod's own classes and registers every class marked with AutoRegister: entity
 * subclasses get an EntityType, BetterMob subclasses also get a spawn egg and pending attributes,
 * item subclasses get an Item, and client EntityModel classes get pending layer definitions.
 * init(IEventBus) must run first, because it attaches the deferred registers, subscribes this
 * instance and fills the pending maps and lists. Each event handler then drains one of those
 * collections and clears it, so a pending entry is consumed by a single firing of its event. The
 * lookup methods read the same id-keyed maps afterward.
 */
package net.seldeDor.better_tech_weapons.api;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.seldeDor.better_tech_weapons.api.entities.BetterMob;
import net.seldeDor.better_tech_weapons.api.entities.BetterMobRenderer;
import net.seldeDor.better_tech_weapons.api.guns.Bullet;
import net.seldeDor.better_tech_weapons.api.guns.BulletRenderer;
import net.seldeDor.better_tech_weapons.common.Location;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlockEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModBlocks;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMenus;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModParticleTypes;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModTabs;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsSounds;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AutoManager {	
	/**
	 * Named after the class passed to create; printError and both common-setup tasks write to it.
	 */
	public final Logger LOGGER;
	private AutoManager(Class<?> clazz) {
		LOGGER = LogManager.getLogger(clazz);
	}
	
	/**
	 * The constructor is private, so this is the only way to get a manager, and each call builds
	 * one with its own registers and maps.
	 */
	public static AutoManager create(Class<?> clazz) {
		AutoManager manager = new AutoManager(clazz);
		return manager;
	}
	
	/**
	 * Entries added during the scan are only created by Forge once init attaches this register to
	 * the bus.
	 */
	private final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "better_tech_weapons");
	/**
	 * Keyed by the annotation id, so a second class with the same id replaces the earlier map
	 * entry; the lookups, the attribute handler and the renderer handler all read this map.
	 */
	private final Map<String, RegistryObject<EntityType<? extends Entity>>> ENTITIES = new HashMap<>();
	private final Map<String, RegistryObject<EntityType<? extends Entity>>> REGISTERED_ENTITIES = new HashMap<>();
	/**
	 * Stored before the constructor check in registerEntities, then read and cleared by
	 * registerEntityRenderers.
	 */
	private final Map<String, Class<? extends Entity>> ENTITY_CLASSES = new HashMap<>();
	/**
	 * Filled by registerLayers during the scan and drained by onRegisterLayerDefinitions.
	 */
	private final Map<ModelLayerLocation, Supplier<LayerDefinition>> PENDING_LAYERS = new HashMap<>();
	/**
	 * One attribute supplier per BetterMob id, drained by onAttributeCreation.
	 */
	private final Map<String, Supplier<AttributeSupplier.Builder>> PENDING_ATTRIBUTES = new HashMap<>();
	/**
	 * Annotated classes that declare their own init method, run and cleared during common setup.
	 */
	private final List<Class<?>> CLASSES_TO_INIT = new ArrayList<>();
	
	private final DeferredRegister<Item>  ITEMS  = DeferredRegister.create(ForgeRegistries.ITEMS, "better_tech_weapons");
	/**
	 * Holds both plain items and spawn eggs by registry name, so getItem serves both.
	 */
	private final Map<String, RegistryObject<Item>> REGISTERED_ITEMS = new HashMap<>();
	
	/**
	 * Must be called once with the mod event bus before registry events fire, since the scan only
	 * queues entries that the attached registers create later.
	 */
	public void init(IEventBus bus) {
		ENTITY_TYPES.register(bus);
		ITEMS.register(bus);
        BetterTechWeaponsSounds.REGISTRY.register(bus);
        BetterTechWeaponsModBlocks.REGISTRY.register(bus);
		BetterTechWeaponsModBlockEntities.REGISTRY.register(bus);
		BetterTechWeaponsItems.REGISTRY.register(bus);
		BetterTechWeaponsEntities.REGISTRY.register(bus);
		BetterTechWeaponsModTabs.REGISTRY.register(bus);
		BetterTechWeaponsModMobEffects.REGISTRY.register(bus);
		BetterTechWeaponsModParticleTypes.REGISTRY.register(bus);
		BetterTechWeaponsModMenus.REGISTRY.register(bus);
		
		// Subscribes the @SubscribeEvent methods below, which drain what the scan collects.
		bus.register(this);
		final String MODID = "better_tech_weapons";
		// The Optional is unwrapped without a check, so this throws if no mod with this id is
		// loaded.
		IModInfo modInfo = ModList.get().getModContainerById(MODID).get().getModInfo();
		ModFileScanData scanData = modInfo.getOwningFile().getFile().getScanResult();

		scanData.getClasses().stream().forEach(classData -> {
		    String className = classData.clazz().getClassName();
		    
		    // Mixin package protection
		    if (className.contains(".mixins.") || className.contains(".mixin.")) return;
		    
		    // On a dedicated server, class names containing renderer, model or layer in any letter
		    // case are skipped; for example a name ending in GunModel lowercases to contain
		    // "model" and is never loaded.
		    if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
		        String lowerName = className.toLowerCase();
		        if (lowerName.contains("renderer") || lowerName.contains("model") || lowerName.contains("layer")) {
		            return;
		        }
		    }

		    try {
		    	// Passing false loads the class without running its static initializers during the
		    	// scan; they run later, when the class is first used by reflection.
		    	Class<?> clazz = Class.forName(className, false, net.seldeDor.better_tech_weapons.api.AutoManager.class.getClassLoader());
		    	
		        // Handle Models/Layers first
		        if (FMLEnvironment.dist.isClient() && EntityModel.class.isAssignableFrom(clazz)) {
		            // The model check comes before the annotation check, so a model class is never
		            // registered as an entity or item.
		            registerLayers(clazz);
		            return;
		        }

		        if (clazz.isAnnotationPresent(AutoRegister.class)) {
		            AutoRegister ann = clazz.getAnnotation(AutoRegister.class);

		            // 1. Generic Entity Registration
		            if (Entity.class.isAssignableFrom(clazz)) {
		                // Must run before registerEggs, because the egg looks up the entity entry
		                // this call adds to ENTITIES.
		                registerEntities(clazz, ann);
		                if (BetterMob.class.isAssignableFrom(clazz)) {
		                    registerEggs(ann);
		                }
		            } 
		            // 2. Generic Item Registration
		            else if (Item.class.isAssignableFrom(clazz)) {
		                registerItems(clazz, ann);
		            }

		            // Finally, prepare the class for the lifecycle 'init' method
		            try {
		                // getDeclaredMethod only finds an init declared on the class itself; an
		                // inherited init does not qualify.
		                clazz.getDeclaredMethod("init");
		                CLASSES_TO_INIT.add(clazz);
		            } catch (NoSuchMethodException ignored) {
		                
		            }
		        }
		    } catch (Exception e) {
		        // The class object is out of scope here, so the message reads "Unknown Class".
		        printError(null, e, 0);
		    } catch (LinkageError e) {
		        // LinkageError is not an Exception and is caught separately, so one class that
		        // fails to link does not stop the scan of the rest.
		        LOGGER.error("Failed to load class: " + className, e);
		    }
		});		
	}

	/// 
	/// Registries, utility functions and events
	///
	// 1. Register the EntityTypes
	@SuppressWarnings("unchecked")
	private void registerEntities(Class<?> clazz, AutoRegister ann) {
	    // Needs a public (EntityType, Level) constructor, since getConstructor finds only public
	    // ones; otherwise the failure is logged with code 2 and no EntityType is queued.
	    try {
	        String id = ann.id();
	        ENTITY_CLASSES.put(id, (Class<? extends Entity>) clazz); // Store for renderer registration step

	        Constructor<?> ctor = clazz.getConstructor(EntityType.class, Level.class);
	        ctor.setAccessible(true);

	        // Checked reflective exceptions are wrapped as RuntimeException, so a failing
	        // constructor surfaces when the game spawns the entity, not during the scan.
	        EntityType.EntityFactory<Entity> factory = (type, level) -> {
	            try {
	                return (Entity) ctor.newInstance(type, level);
	            } catch (Throwable t) {
	                throw new RuntimeException(t);
	            }
	        };

	        // Build the EntityType
	        EntityType.Builder<Entity> builder = EntityType.Builder.m_20704_(factory, ann.category())
	            .m_20699_(ann.width(), ann.height())
	            .m_20702_(ann.trackingRange())
	            .m_20717_(ann.updateInterval());

	        // The builder is only changed when the annotation's fireImmune is true.
	        if (ann.fireImmune()) builder.m_20719_();

	        // The builder is finished with the id inside the supplier, so the EntityType is only
	        // built when the registry event fires.
	        RegistryObject<EntityType<? extends Entity>> registry = ENTITY_TYPES.register(id, () -> builder.m_20712_(id));
	        ENTITIES.put(id, registry);
	        REGISTERED_ENTITIES.put(id, registry);

	        // 2. Handle Attributes if it's a BetterMob
	        if (BetterMob.class.isAssignableFrom(clazz)) {
	            // createAttributes must be a static no-arg method declared on the class itself; it
	            // is only looked up when the attribute event runs, and on any failure the error is
	            // logged with code 1 and Mob's builder is used so the entity still gets
	            // attributes.
	            PENDING_ATTRIBUTES.put(id, () -> {
	                try {
	                    Method method = clazz.getDeclaredMethod("createAttributes");
	                    method.setAccessible(true);
	                    return (AttributeSupplier.Builder) method.invoke(null);
	                } catch (Exception e) {
	                    printError(clazz, e, 1);
	                    return Mob.m_21552_(); // Fallback
	                }
	            });
	        }
	    } catch (Exception e) {
	        printError(clazz, e, 2);
	    }
	}
	
	// 2. Register the Layers
	private void registerLayers(Class<?> clazz) {
		try {
	        // Check if this specific field exists before calling it
	        Field field = clazz.getDeclaredField("LAYER_LOCATION");
	        field.setAccessible(true);
	        ModelLayerLocation loc = (ModelLayerLocation) field.get(null);
	        
	        Method method = clazz.getDeclaredMethod("createBodyLayer");
	        method.setAccessible(true);

	        // createBodyLayer is only invoked when the layer event fires; a failure returns null,
	        // which onRegisterLayerDefinitions skips.
	        PENDING_LAYERS.put(loc, () -> {
	            try {
	                return (LayerDefinition) method.invoke(null);
	            } catch (Exception e) {
	                printError(clazz, e, 1);
	                return null;
	            }
	        });
	    } 
	    // If the field or method isn't there, just stop.
	    catch (NoSuchFieldException | NoSuchMethodException e) {
	        // Silently ignore.
	    } catch (IllegalAccessException e) {
	        printError(clazz, e, 5);
	    } catch (Exception e) {
	        printError(clazz, e, 5);
	    }
	}
	
	// 3. Register Spawn Eggs
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void registerEggs(AutoRegister ann) {
	    try {
	        // An id "soldier" gives "soldier_spawn_egg", while an id containing "turret", such as
	        // "sentry_turret", is used unchanged.
	        String id = ann.id() + (ann.id().contains("turret") ? "" : "_spawn_egg");

	        // 1. Get the already registered EntityType from our map
	        RegistryObject<EntityType<? extends Entity>> entityType = ENTITIES.get(ann.id());

	        // The entry is missing when registerEntities failed before putting it, and then no egg
	        // is queued.
	        if (entityType != null) {
	            // 2. Register the Spawn Egg to the ITEMS register
	            RegistryObject<Item> eggRegistry = ITEMS.register(id, () -> new ForgeSpawnEggItem(
	                (Supplier) entityType, 
	                -1, -1, 
	                new Item.Properties()
	            ));

	            // 3. Store it in our item registry tracker
	            REGISTERED_ITEMS.put(id, eggRegistry);
	        }
	    } catch (Exception e) {
	        printError(null, e, 3);
	    }
	}
	
	/**
	 * Prefers a public (Item.Properties) constructor fed a fresh default Properties, then falls
	 * back to a no-arg constructor of any visibility; if neither exists the failure is logged with
	 * code 4.
	 */
	private void registerItems(Class<?> clazz, AutoRegister ann) {
	    try {
	        Constructor<?> ctor;
	        Object[] args;

	        try {
	            // Try 1: Look for the standard Item(Properties) constructor
	            ctor = clazz.getConstructor(Item.Properties.class);
	            args = new Object[] { new Item.Properties() };
	        } catch (NoSuchMethodException e) {
	            // Try 2: If not found, look for a no-argument constructor
	            ctor = clazz.getDeclaredConstructor();
	            ctor.setAccessible(true); // Crucial for private/protected constructors
	            args = new Object[0];
	        }

	        // Effectively final copies, so the register lambda can capture the chosen constructor
	        // and arguments.
	        Constructor<?> finalCtor = ctor;
	        Object[] finalArgs = args;

	        // The Item is only constructed when the item registry fires, and constructor failures
	        // are rethrown unchecked.
	        RegistryObject<Item> itemRegistry = ITEMS.register(ann.id(), () -> {
	            try {
	                // Ensure it returns an Item type
	                return (Item) finalCtor.newInstance(finalArgs);
	            } catch (Exception ex) {
	                throw new RuntimeException(ex);
	            }
	        });

	        REGISTERED_ITEMS.put(ann.id(), itemRegistry);

	    } catch (Exception e) {
	        printError(clazz, e, 4);
	    }
	}

	// 4. Utilities (getEntityType, AttributeCreation, RendererRegistration, init and CommonSetup)
	@Nullable
	public EntityType<?> getEntityType(String id) {
		// Unknown ids give null; known ids resolve through the RegistryObject, so this is meant to
		// be called after registration.
		return ENTITIES.containsKey(id) ? ENTITIES.get(id).get() : null;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public <T extends Entity> EntityType<T> getEntityType(String id, Class<T> clazz) {
		// Unknown ids give null; if the RegistryObject is not yet populated, the id is looked up
		// in the global entity registry at the location that Location.create builds for the mod's
		// own path.
		if(!ENTITIES.containsKey(id)) return null;
		RegistryObject<EntityType<? extends Entity>> registryObject = ENTITIES.get(id);
		if (registryObject.isPresent()) {
            return (EntityType<T>) registryObject.get();
        }
		return (EntityType<T>) ForgeRegistries.ENTITY_TYPES.getValue(Location.create(Location.Path.MOD.SELF, id).get());
	}
	
	@Nullable
	public Item getItem(String id) {
		// Resolves items and spawn eggs alike; unknown ids give null.
		return REGISTERED_ITEMS.containsKey(id) ? REGISTERED_ITEMS.get(id).get() : null; 
	}
	
	@Nullable
	public SoundEvent getSound(Location.Path path, String id) {
		// Looks the sound up in the global registry at the location built from the given path and
		// id.
		return ForgeRegistries.SOUND_EVENTS.getValue(Location.create(path, id).get());
	}
	
	@SubscribeEvent
	public void onAttributeCreation(EntityAttributeCreationEvent event) {
	    // Each supplier runs here, so createAttributes is invoked once per id; ids whose entity
	    // type is absent are skipped and, after the clear, dropped.
	    PENDING_ATTRIBUTES.forEach((id, supplier) -> {
	        RegistryObject<EntityType<? extends Entity>> registryObject = ENTITIES.get(id);
	        if (registryObject != null && registryObject.isPresent()) {
	            @SuppressWarnings("unchecked")
	            EntityType<? extends LivingEntity> livingType = (EntityType<? extends LivingEntity>) registryObject.get();
	            event.put(livingType, supplier.get().m_22265_());
	        }
	    });
	    PENDING_ATTRIBUTES.clear();
	}

	@SubscribeEvent
	public void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
	    // Each createBodyLayer runs here; a null definition leaves that layer unregistered.
	    PENDING_LAYERS.forEach((loc, supplier) -> {
	        LayerDefinition definition = supplier.get();
	        if (definition != null) {
	            // The built definition is captured, so the registered supplier always returns that
	            // same instance.
	            event.registerLayerDefinition(loc, () -> definition);
	        }
	    });
	    PENDING_LAYERS.clear();
	}
	
	@SubscribeEvent
	public void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
	    // Renderers are chosen by class: BetterMob types get BetterMobRenderer, Bullet types get
	    // BulletRenderer, and any other entity class gets no renderer here.
	    ENTITIES.forEach((id, registryObject) -> {
	        Class<? extends Entity> entityClass = ENTITY_CLASSES.get(id);
	        if (entityClass == null) return;
	        EntityType<? extends Entity> type = registryObject.get();
	        if (BetterMob.class.isAssignableFrom(entityClass)) {
	            @SuppressWarnings("unchecked")
	            EntityType<BetterMob> betterMobType = (EntityType<BetterMob>) type;
	            event.registerEntityRenderer(betterMobType, BetterMobRenderer::new);
	        } else if (Bullet.class.isAssignableFrom(entityClass)) {
	            @SuppressWarnings("unchecked")
	            EntityType<Bullet> bulletMobType = (EntityType<Bullet>) type;
	            event.registerEntityRenderer(bulletMobType, BulletRenderer::new);
	        } 
	    });
	    // After this clear a later renderer event finds no classes and registers nothing.
	    ENTITY_CLASSES.clear(); 
	}
	
	/**
	 * Only a static init works here, since invoke(null) on an instance method throws; that error
	 * is logged per class and the remaining classes still run.
	 */
	@SuppressWarnings("deprecation")
	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
	    // Runs later on the main thread; init is called statically and any failure is logged.
	    event.enqueueWork(() -> {
	        CLASSES_TO_INIT.forEach(clazz -> {
	            try {
	                Method method = clazz.getDeclaredMethod("init");
	                method.setAccessible(true);
	                method.invoke(null); // Call static init()
	            } catch (Exception e) {
	                LOGGER.error("Failed to run init for: " + clazz.getName(), e);
	            }
	        });
	        CLASSES_TO_INIT.clear();
	    });
	}
	
	@SubscribeEvent
	public void onCommonSetup(FMLCommonSetupEvent event) {
	    // Reads the same CLASSES_TO_INIT list and calls a static init directly, otherwise init on
	    // a new instance; failures are logged. Both common-setup tasks clear the list.
	    event.enqueueWork(() -> {
	        for (Class<?> clazz : CLASSES_TO_INIT) {
	            try {
	                Method initMethod = clazz.getDeclaredMethod("init");
	                if (Modifier.isStatic(initMethod.getModifiers())) {
	                    initMethod.setAccessible(true);
	                    initMethod.invoke(null);
	                    continue;
	                }
	                Object instance;
	                try {
	                    // Try 1: No-arg constructor
	                    instance = clazz.getDeclaredConstructor().newInstance();
	                } catch (NoSuchMethodException e) {
	                    // Try 2: (EntityType, Level) constructor
	                    // We try to find it and call it with nulls for the required context
	                    Constructor<?> ctor = clazz.getConstructor(EntityType.class, Level.class);
	                    // Both arguments are null, so the constructor must accept a missing type
	                    // and level or the error is logged for that class.
	                    instance = ctor.newInstance(null, null);
	                }

	                // Calls the instance init on the object built just above.
	                initMethod.invoke(instance);
	            } catch (Exception e) {
	                LOGGER.error("Failed to run init for: " + clazz.getName(), e);
	            }
	        }
	        CLASSES_TO_INIT.clear();
	    });
	}

	/**
	 * Maps the code to a message: code 0 is a class load failure, 1 attribute or layer extraction,
	 * 2 entity, 3 spawn egg, 4 item, 5 model layer, and any other code uses the generic message; a
	 * null class prints "Unknown Class".
	 */
	private void printError(Class<?> clazz, Exception exception, int error) {
		String name = clazz != null ? clazz.getName() : "Unknown Class";
	    String message = switch (error) {
	        case 0 -> "Failed to load class: " + name;
	        case 1 -> "Failed to extract attributes from class: " + name;
	        case 2 -> "Entity auto-registration failed for: " + name;
	        case 3 -> "Failed to register spawn egg for: " + name;
	        case 4 -> "Item auto-registration failed for: " + name;
	        case 5 -> "Layer/Model registration failed for: " + name;
	        default -> "Unknown error in registries for: " + name;
	    };
	    this.LOGGER.error(message, exception);
	}
}
