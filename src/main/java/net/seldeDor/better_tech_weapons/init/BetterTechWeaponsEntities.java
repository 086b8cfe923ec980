/*
 * Declares the better_tech_weapons entity types as deferred registry entries and hooks per-type
 * setup and attribute registration onto the mod event bus. Each static field hands a configured
 * EntityType.Builder to register, which wraps it in a supplier, so the type is only built when
 * Forge's entity-type registry event fires. During common setup, init runs a static init() for
 * every non-MISC type on the main thread. registerAttributes then pairs those same types with
 * their attribute builders. The fields hold RegistryObject handles whose get() only works after
 * registration, so other code must not resolve them while classes are still loading.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.entity.AmmunitionResupplierEntity;
import net.seldeDor.better_tech_weapons.entity.AntiAircraftTurretEntity;
import net.seldeDor.better_tech_weapons.entity.BatteryDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.BigGreenLaserBeamEntity;
import net.seldeDor.better_tech_weapons.entity.BombEntity;
import net.seldeDor.better_tech_weapons.entity.BomberEntity;
import net.seldeDor.better_tech_weapons.entity.BulletproofVestDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.CommanderEntity;
import net.seldeDor.better_tech_weapons.entity.CrossHairDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.CryoCellsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.CryoPlasmaEntity;
import net.seldeDor.better_tech_weapons.entity.CustomCrosshairEntity;
import net.seldeDor.better_tech_weapons.entity.DamageModuleDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.DesertReaperEntityEntity;
import net.seldeDor.better_tech_weapons.entity.DesertReaperProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.DisplayOvrlayEntity;
import net.seldeDor.better_tech_weapons.entity.DummyEntity;
import net.seldeDor.better_tech_weapons.entity.ESABootsDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESAChestplateDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESAHelmetDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESALeggingsDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.EnergyCellsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ExplosiveRocketEntity;
import net.seldeDor.better_tech_weapons.entity.FireStormEntityEntity;
import net.seldeDor.better_tech_weapons.entity.FireStormItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.GeckoEnergyShieldEntity;
import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.seldeDor.better_tech_weapons.entity.GranadeProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.HailspikeEntityEntity;
import net.seldeDor.better_tech_weapons.entity.HailspikeItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.HailspikeProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.HealthModuleDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.HeavyAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.IncendiaryGranadeProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.LightSpikeEntity;
import net.seldeDor.better_tech_weapons.entity.LockdownGranadeProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.M4AmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.NightVisionGlassesDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.NoProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.ParalyzingAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.PiercingBulletsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.PistolItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.RailgunAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.RepairKitDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.RoboticIllagerEntity;
import net.seldeDor.better_tech_weapons.entity.RoboticRaikerEntity;
import net.seldeDor.better_tech_weapons.entity.RocketBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperBowEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperCabinEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.seldeDor.better_tech_weapons.entity.ShotgunAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.SimpleSoldierEntity;
import net.seldeDor.better_tech_weapons.entity.SmallGreenLaserBeamEntity;
import net.seldeDor.better_tech_weapons.entity.SmallLaserBeamEntity;
import net.seldeDor.better_tech_weapons.entity.StunnerEntityEntity;
import net.seldeDor.better_tech_weapons.entity.StunnerItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T1ProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.T2HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T2ProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.T3HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T3ProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.T4HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T4ProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.T5HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T5ProjectileEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.seldeDor.better_tech_weapons.entity.UgandaKnucklesEntity;
import net.seldeDor.better_tech_weapons.entity.UpgradeModuleDisplayEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BetterTechWeaponsEntities {
	/**
	 * Must stay the first field. Static fields initialise top to bottom, and every later field
	 * calls register, which reads REGISTRY; declared below them it would still be null and class
	 * loading would fail with a NullPointerException. Ids are placed in the better_tech_weapons
	 * namespace, so "light_spike" becomes better_tech_weapons:light_spike. Nothing is built until
	 * this register is attached to the mod event bus and the entity-type registry event fires.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister
			.create(ForgeRegistries.ENTITY_TYPES, "better_tech_weapons");
	/**
	 * Projectile-style entries like this one use MobCategory.MISC and setUpdateInterval(1), so
	 * position packets go out every tick rather than every third tick as for the other entries.
	 * They also enable velocity updates so clients can move the entity smoothly between packets.
	 * No MISC entry appears in init or registerAttributes, so none of them gets an attribute map.
	 * setCustomClientFactory gives Forge a constructor for building the client-side copy from a
	 * spawn message, so each entity class must keep a constructor matching that factory.
	 */
	public static final RegistryObject<EntityType<LightSpikeEntity>> LIGHT_SPIKE = register("light_spike",
			EntityType.Builder.<LightSpikeEntity>m_20704_(LightSpikeEntity::new, MobCategory.MISC)
					.setCustomClientFactory(LightSpikeEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Display-style entries share one recipe: MONSTER category, update interval 3, m_20719_() and
	 * m_20699_(0.1f, 0.1f). Unlike the projectiles, each one has an init() call and an attribute
	 * entry further down. Adding another entry of this kind means adding it to both lists;
	 * otherwise the living type has no attribute map and spawning it fails.
	 */
	public static final RegistryObject<EntityType<CrossHairDisplayEntity>> CROSS_HAIR_DISPLAY = register(
			"cross_hair_display", EntityType.Builder.<CrossHairDisplayEntity>m_20704_(CrossHairDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CrossHairDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * The id keeps the spelling "display_ovrlay". Entities stored in saved worlds are looked up by
	 * this id, so renaming it would make the game discard existing ones when their chunks load.
	 */
	public static final RegistryObject<EntityType<DisplayOvrlayEntity>> DISPLAY_OVRLAY = register("display_ovrlay",
			EntityType.Builder.<DisplayOvrlayEntity>m_20704_(DisplayOvrlayEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DisplayOvrlayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * Same projectile settings as LIGHT_SPIKE except that m_20699_ takes 0.4f instead of 0.5f. The
	 * tracking range of 64 matches every other MISC entry.
	 */
	public static final RegistryObject<EntityType<HailspikeProjectileEntity>> HAILSPIKE_PROJECTILE = register(
			"hailspike_projectile", EntityType.Builder.<HailspikeProjectileEntity>m_20704_(HailspikeProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(HailspikeProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.4f));
	/**
	 * The T1 to T3 heads share tracking range 64 and m_20699_(0.75f, 0.75f). T4 and T5 keep the
	 * same m_20699_ values but raise the range to 120 and 112. Each head's matching T*_PROJECTILE
	 * entry is declared directly after it, so the pairs stay easy to find when adding a new tier.
	 */
	public static final RegistryObject<EntityType<T1HeadEntity>> T_1_HEAD = register("t_1_head",
			EntityType.Builder.<T1HeadEntity>m_20704_(T1HeadEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(T1HeadEntity::new).m_20719_().m_20699_(0.75f, 0.75f));
	/**
	 * The T1 to T3 projectiles use m_20699_(0.2f, 0.2f); T4 uses (0.1f, 0.1f) and T5 (0.4f, 0.2f).
	 * Every other setting is the same across all five tiers.
	 */
	public static final RegistryObject<EntityType<T1ProjectileEntity>> T_1_PROJECTILE = register("t_1_projectile",
			EntityType.Builder.<T1ProjectileEntity>m_20704_(T1ProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(T1ProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.2f, 0.2f));
	/**
	 * Takes the same values as CROSS_HAIR_DISPLAY, only calling setUpdateInterval before
	 * setCustomClientFactory. The builder setters just store values, so the order of these calls
	 * does not change the resulting type.
	 */
	public static final RegistryObject<EntityType<CustomCrosshairEntity>> CUSTOM_CROSSHAIR = register(
			"custom_crosshair", EntityType.Builder.<CustomCrosshairEntity>m_20704_(CustomCrosshairEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CustomCrosshairEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<T2HeadEntity>> T_2_HEAD = register("t_2_head",
			EntityType.Builder.<T2HeadEntity>m_20704_(T2HeadEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(T2HeadEntity::new).m_20719_().m_20699_(0.75f, 0.75f));
	public static final RegistryObject<EntityType<T2ProjectileEntity>> T_2_PROJECTILE = register("t_2_projectile",
			EntityType.Builder.<T2ProjectileEntity>m_20704_(T2ProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(T2ProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.2f, 0.2f));
	public static final RegistryObject<EntityType<T3HeadEntity>> T_3_HEAD = register("t_3_head",
			EntityType.Builder.<T3HeadEntity>m_20704_(T3HeadEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(T3HeadEntity::new).m_20719_().m_20699_(0.75f, 0.75f));
	public static final RegistryObject<EntityType<T3ProjectileEntity>> T_3_PROJECTILE = register("t_3_projectile",
			EntityType.Builder.<T3ProjectileEntity>m_20704_(T3ProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(T3ProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.2f, 0.2f));
	/**
	 * First entry to pass 0 to setTrackingRange. Every later display-style entry repeats this
	 * value, while CROSS_HAIR_DISPLAY, DISPLAY_OVRLAY and CUSTOM_CROSSHAIR above use 64. The
	 * update interval of 3 and m_20699_(0.1f, 0.1f) stay the same as in those earlier displays.
	 */
	public static final RegistryObject<EntityType<FireStormEntityEntity>> FIRE_STORM_ENTITY = register(
			"fire_storm_entity", EntityType.Builder.<FireStormEntityEntity>m_20704_(FireStormEntityEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(FireStormEntityEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * Despite the doubled suffix in the class name, this entry is built exactly like
	 * FIRE_STORM_ENTITY. Only the class, the constructor references and the id differ.
	 */
	public static final RegistryObject<EntityType<HailspikeEntityEntity>> HAILSPIKE_ENTITY = register(
			"hailspike_entity", EntityType.Builder.<HailspikeEntityEntity>m_20704_(HailspikeEntityEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(HailspikeEntityEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<FireStormItemDisplayEntity>> FIRE_STORM_ITEM_DISPLAY = register(
			"fire_storm_item_display", EntityType.Builder.<FireStormItemDisplayEntity>m_20704_(FireStormItemDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(FireStormItemDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * The armour, battery, ammo box, repair kit and module display entries from here to
	 * HEALTH_MODULE_DISPLAY are copies of one another apart from name and class. To add another,
	 * copy one of these and then extend both init and registerAttributes with the new type.
	 */
	public static final RegistryObject<EntityType<BulletproofVestDisplayEntity>> BULLETPROOF_VEST_DISPLAY = register(
			"bulletproof_vest_display", EntityType.Builder.<BulletproofVestDisplayEntity>m_20704_(BulletproofVestDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(BulletproofVestDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<BatteryDisplayEntity>> BATTERY_DISPLAY = register(
			"battery_display", EntityType.Builder.<BatteryDisplayEntity>m_20704_(BatteryDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(BatteryDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * The field name and the id both split the digit off as "m_4". Any data or lookup that refers
	 * to this type must use better_tech_weapons:m_4_ammo_box_display, not a form without the
	 * underscore.
	 */
	public static final RegistryObject<EntityType<M4AmmoBoxDisplayEntity>> M_4_AMMO_BOX_DISPLAY = register(
			"m_4_ammo_box_display", EntityType.Builder.<M4AmmoBoxDisplayEntity>m_20704_(M4AmmoBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(M4AmmoBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<RailgunAmmoBoxDisplayEntity>> RAILGUN_AMMO_BOX_DISPLAY = register(
			"railgun_ammo_box_display", EntityType.Builder.<RailgunAmmoBoxDisplayEntity>m_20704_(RailgunAmmoBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(RailgunAmmoBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<HeavyAmmoBoxDisplayEntity>> HEAVY_AMMO_BOX_DISPLAY = register(
			"heavy_ammo_box_display", EntityType.Builder.<HeavyAmmoBoxDisplayEntity>m_20704_(HeavyAmmoBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(HeavyAmmoBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<ShotgunAmmoBoxDisplayEntity>> SHOTGUN_AMMO_BOX_DISPLAY = register(
			"shotgun_ammo_box_display", EntityType.Builder.<ShotgunAmmoBoxDisplayEntity>m_20704_(ShotgunAmmoBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(ShotgunAmmoBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<RepairKitDisplayEntity>> REPAIR_KIT_DISPLAY = register(
			"repair_kit_display", EntityType.Builder.<RepairKitDisplayEntity>m_20704_(RepairKitDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(RepairKitDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<UpgradeModuleDisplayEntity>> UPGRADE_MODULE_DISPLAY = register(
			"upgrade_module_display", EntityType.Builder.<UpgradeModuleDisplayEntity>m_20704_(UpgradeModuleDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(UpgradeModuleDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<DamageModuleDisplayEntity>> DAMAGE_MODULE_DISPLAY = register(
			"damage_module_display", EntityType.Builder.<DamageModuleDisplayEntity>m_20704_(DamageModuleDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(DamageModuleDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<HealthModuleDisplayEntity>> HEALTH_MODULE_DISPLAY = register(
			"health_module_display", EntityType.Builder.<HealthModuleDisplayEntity>m_20704_(HealthModuleDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(HealthModuleDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<HailspikeItemDisplayEntity>> HAILSPIKE_ITEM_DISPLAY = register(
			"hailspike_item_display", EntityType.Builder.<HailspikeItemDisplayEntity>m_20704_(HailspikeItemDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(HailspikeItemDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<CryoCellsBoxDisplayEntity>> CRYO_CELLS_BOX_DISPLAY = register(
			"cryo_cells_box_display", EntityType.Builder.<CryoCellsBoxDisplayEntity>m_20704_(CryoCellsBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(CryoCellsBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * Same display recipe with tracking range 0. STUNNER_ITEM_DISPLAY further down is a separate
	 * type with an identical builder, distinguished only by class and id.
	 */
	public static final RegistryObject<EntityType<StunnerEntityEntity>> STUNNER_ENTITY = register(
			"stunner_entity", EntityType.Builder.<StunnerEntityEntity>m_20704_(StunnerEntityEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(StunnerEntityEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * Heads from T4 on are tracked from farther away than T1 to T3 (120 here, 112 for T5), while
	 * size and update interval stay equal. Because tracking range is set per type, changing one
	 * head does not affect the others.
	 */
	public static final RegistryObject<EntityType<T4HeadEntity>> T_4_HEAD = register("t_4_head",
			EntityType.Builder.<T4HeadEntity>m_20704_(T4HeadEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(120).setUpdateInterval(3)
					.setCustomClientFactory(T4HeadEntity::new).m_20719_().m_20699_(0.75f, 0.75f));
	/**
	 * Smallest projectile of the T series, using m_20699_(0.1f, 0.1f), the same values
	 * NO_PROJECTILE passes below.
	 */
	public static final RegistryObject<EntityType<T4ProjectileEntity>> T_4_PROJECTILE = register("t_4_projectile",
			EntityType.Builder.<T4ProjectileEntity>m_20704_(T4ProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(T4ProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.1f, 0.1f));
	/**
	 * SHADOW_VIPER, SHADOW_VIPER_CABIN and SHADOW_VIPER_BOW are three separate types, all with
	 * tracking range 128 and interval 3, but with m_20699_ values (3.6f, 1.2f), (1.1f, 0.6f) and
	 * (1.2f, 1.2f). Each is tracked on its own, so changing the range on one but not the others
	 * lets clients at long distance receive some of them and not the rest.
	 */
	public static final RegistryObject<EntityType<ShadowViperEntity>> SHADOW_VIPER = register("shadow_viper",
			EntityType.Builder.<ShadowViperEntity>m_20704_(ShadowViperEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
					.setCustomClientFactory(ShadowViperEntity::new).m_20719_().m_20699_(3.6f, 1.2f));
	public static final RegistryObject<EntityType<ShadowViperCabinEntity>> SHADOW_VIPER_CABIN = register("shadow_viper_cabin",
			EntityType.Builder.<ShadowViperCabinEntity>m_20704_(ShadowViperCabinEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
					.setCustomClientFactory(ShadowViperCabinEntity::new).m_20719_().m_20699_(1.1f, 0.6f));
	public static final RegistryObject<EntityType<StunnerItemDisplayEntity>> STUNNER_ITEM_DISPLAY = register(
			"stunner_item_display", EntityType.Builder.<StunnerItemDisplayEntity>m_20704_(StunnerItemDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(StunnerItemDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<ParalyzingAmmoBoxDisplayEntity>> PARALYZING_AMMO_BOX_DISPLAY = register(
			"paralyzing_ammo_box_display", EntityType.Builder.<ParalyzingAmmoBoxDisplayEntity>m_20704_(ParalyzingAmmoBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(ParalyzingAmmoBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * Registered separately from SHADOW_VIPER and SHADOW_VIPER_CABIN, yet it uses the same range
	 * of 128 and interval of 3. It also has its own init() call and attribute entry, like the
	 * other two.
	 */
	public static final RegistryObject<EntityType<ShadowViperBowEntity>> SHADOW_VIPER_BOW = register("shadow_viper_bow",
			EntityType.Builder.<ShadowViperBowEntity>m_20704_(ShadowViperBowEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
					.setCustomClientFactory(ShadowViperBowEntity::new).m_20719_().m_20699_(1.2f, 1.2f));
	/**
	 * TECH_DOOR and TECH_DOOR_AIR are built identically, with range 100, interval 3 and
	 * m_20699_(1f, 3f). Only the class and id tell them apart, so a change meant for both must be
	 * made in both chains.
	 */
	public static final RegistryObject<EntityType<TechDoorEntity>> TECH_DOOR = register("tech_door",
			EntityType.Builder.<TechDoorEntity>m_20704_(TechDoorEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(100).setUpdateInterval(3)
					.setCustomClientFactory(TechDoorEntity::new).m_20719_().m_20699_(1f, 3f));
	public static final RegistryObject<EntityType<TechDoorAirEntity>> TECH_DOOR_AIR = register("tech_door_air",
			EntityType.Builder.<TechDoorAirEntity>m_20704_(TechDoorAirEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(100).setUpdateInterval(3)
					.setCustomClientFactory(TechDoorAirEntity::new).m_20719_().m_20699_(1f, 3f));
	/**
	 * One of two entries in MobCategory.CREATURE; UGANDA_KNUCKLES is the other. The category
	 * decides which spawn cap and despawn rules the vanilla spawning code applies. Moving it to
	 * MONSTER would count it against the hostile-mob limits instead.
	 */
	public static final RegistryObject<EntityType<GeckoEntity>> GECKO = register("gecko",
			EntityType.Builder.<GeckoEntity>m_20704_(GeckoEntity::new, MobCategory.CREATURE)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
					.setCustomClientFactory(GeckoEntity::new).m_20719_().m_20699_(0.4f, 0.4f));
	/**
	 * Stays in MONSTER even though GECKO is CREATURE. The two are separate types, each with its
	 * own init() call and attribute builder, so their category, range and size can differ freely.
	 */
	public static final RegistryObject<EntityType<GeckoEnergyShieldEntity>> GECKO_ENERGY_SHIELD = register("gecko_energy_shield",
			EntityType.Builder.<GeckoEnergyShieldEntity>m_20704_(GeckoEnergyShieldEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
					.setCustomClientFactory(GeckoEnergyShieldEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	/**
	 * A MISC projectile with the same settings as HAILSPIKE_PROJECTILE, including m_20699_(0.4f,
	 * 0.4f).
	 */
	public static final RegistryObject<EntityType<CryoPlasmaEntity>> CRYO_PLASMA = register("cryo_plasma",
			EntityType.Builder.<CryoPlasmaEntity>m_20704_(CryoPlasmaEntity::new, MobCategory.MISC)
					.setCustomClientFactory(CryoPlasmaEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.4f));
	public static final RegistryObject<EntityType<NightVisionGlassesDisplayEntity>> NIGHT_VISION_GLASSES_DISPLAY = register(
			"night_vision_glasses_display", EntityType.Builder.<NightVisionGlassesDisplayEntity>m_20704_(NightVisionGlassesDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(NightVisionGlassesDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<RocketBoxDisplayEntity>> ROCKET_BOX_DISPLAY = register(
			"rocket_box_display", EntityType.Builder.<RocketBoxDisplayEntity>m_20704_(RocketBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(RocketBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * Despite the "Entity" suffix, this is a display-style living entry with tracking range 0 and
	 * an attribute entry. DESERT_REAPER_PROJECTILE below is the MISC projectile that is sent every
	 * tick.
	 */
	public static final RegistryObject<EntityType<DesertReaperEntityEntity>> DESERT_REAPER_ENTITY = register(
			"desert_reaper_entity", EntityType.Builder.<DesertReaperEntityEntity>m_20704_(DesertReaperEntityEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(DesertReaperEntityEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<DesertReaperProjectileEntity>> DESERT_REAPER_PROJECTILE = register(
			"desert_reaper_projectile", EntityType.Builder.<DesertReaperProjectileEntity>m_20704_(DesertReaperProjectileEntity::new,
					MobCategory.MISC).setCustomClientFactory(DesertReaperProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.3f, 0.3f));
	public static final RegistryObject<EntityType<PiercingBulletsBoxDisplayEntity>> PIERCING_BULLETS_BOX_DISPLAY = register(
			"piercing_bullets_box_display", EntityType.Builder.<PiercingBulletsBoxDisplayEntity>m_20704_(PiercingBulletsBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(PiercingBulletsBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<PistolItemDisplayEntity>> PISTOL_ITEM_DISPLAY = register(
			"pistol_item_display", EntityType.Builder.<PistolItemDisplayEntity>m_20704_(PistolItemDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(PistolItemDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * Tracked from 100 like the tech doors, with m_20699_(0.7f, 1.8f). As a MONSTER entry it needs
	 * the init() call and attribute line further down.
	 */
	public static final RegistryObject<EntityType<DummyEntity>> DUMMY = register("dummy",
			EntityType.Builder.<DummyEntity>m_20704_(DummyEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(100).setUpdateInterval(3)
					.setCustomClientFactory(DummyEntity::new).m_20719_().m_20699_(0.7f, 1.8f));
	/**
	 * The four ESA armour displays that start here are identical display-style builders. Each has
	 * its own id, init() call and attribute entry, so all four must be kept in step when one
	 * changes.
	 */
	public static final RegistryObject<EntityType<ESAHelmetDisplayEntity>> ESA_HELMET_DISPLAY = register(
			"esa_helmet_display", EntityType.Builder.<ESAHelmetDisplayEntity>m_20704_(ESAHelmetDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(ESAHelmetDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<ESAChestplateDisplayEntity>> ESA_CHESTPLATE_DISPLAY = register(
			"esa_chestplate_display", EntityType.Builder.<ESAChestplateDisplayEntity>m_20704_(ESAChestplateDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(ESAChestplateDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<ESALeggingsDisplayEntity>> ESA_LEGGINGS_DISPLAY = register(
			"esa_leggings_display", EntityType.Builder.<ESALeggingsDisplayEntity>m_20704_(ESALeggingsDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(ESALeggingsDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<ESABootsDisplayEntity>> ESA_BOOTS_DISPLAY = register(
			"esa_boots_display", EntityType.Builder.<ESABootsDisplayEntity>m_20704_(ESABootsDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(ESABootsDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * Unlike most mob entries, this chain has no m_20719_() call; COMMANDER and
	 * AMMUNITION_RESUPPLIER are built the same way. All three take their attributes from
	 * m_35503_() in registerAttributes rather than from a createAttributes() method.
	 */
	public static final RegistryObject<EntityType<SimpleSoldierEntity>> SIMPLE_SOLDIER = register("simple_soldier",
			EntityType.Builder.<SimpleSoldierEntity>m_20704_(SimpleSoldierEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(120).setUpdateInterval(3).setCustomClientFactory(SimpleSoldierEntity::new)
					.m_20699_(0.7f, 1.9f));
	/**
	 * The three laser beam entries, this one, SMALL_GREEN_LASER_BEAM and BIG_GREEN_LASER_BEAM, all
	 * pass m_20699_(0.4f, 0.2f). The word "big" in the last one is not reflected in its builder.
	 */
	public static final RegistryObject<EntityType<SmallLaserBeamEntity>> SMALL_LASER_BEAM = register(
			"small_laser_beam", EntityType.Builder.<SmallLaserBeamEntity>m_20704_(SmallLaserBeamEntity::new, MobCategory.MISC)
					.setCustomClientFactory(SmallLaserBeamEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.2f));
	public static final RegistryObject<EntityType<SmallGreenLaserBeamEntity>> SMALL_GREEN_LASER_BEAM = register(
			"small_green_laser_beam", EntityType.Builder.<SmallGreenLaserBeamEntity>m_20704_(SmallGreenLaserBeamEntity::new, MobCategory.MISC)
					.setCustomClientFactory(SmallGreenLaserBeamEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.2f));
	/**
	 * Built with the same MISC settings as the other projectiles. Like them it appears in neither
	 * init nor registerAttributes.
	 */
	public static final RegistryObject<EntityType<NoProjectileEntity>> NO_PROJECTILE = register("no_projectile",
			EntityType.Builder.<NoProjectileEntity>m_20704_(NoProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(NoProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.1f, 0.1f));
	/**
	 * Tracked from 150, farther than the soldier-style entries at 120 and 124. ROBOTIC_RAIKER
	 * below goes to 164, the largest range passed in this class.
	 */
	public static final RegistryObject<EntityType<RoboticIllagerEntity>> ROBOTIC_ILLAGER = register("robotic_illager",
			EntityType.Builder.<RoboticIllagerEntity>m_20704_(RoboticIllagerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(150).setUpdateInterval(3).setCustomClientFactory(RoboticIllagerEntity::new)
					.m_20719_().m_20699_(0.6f, 1.9f));
	/**
	 * Tracking range 124 sits slightly above SIMPLE_SOLDIER and AMMUNITION_RESUPPLIER at 120. The
	 * m_20699_ values (0.7f, 1.9f) match both of them.
	 */
	public static final RegistryObject<EntityType<CommanderEntity>> COMMANDER = register("commander",
			EntityType.Builder.<CommanderEntity>m_20704_(CommanderEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(124).setUpdateInterval(3).setCustomClientFactory(CommanderEntity::new)
					.m_20699_(0.7f, 1.9f));
	public static final RegistryObject<EntityType<RoboticRaikerEntity>> ROBOTIC_RAIKER = register("robotic_raiker",
			EntityType.Builder.<RoboticRaikerEntity>m_20704_(RoboticRaikerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(164).setUpdateInterval(3).setCustomClientFactory(RoboticRaikerEntity::new)
					.m_20719_().m_20699_(0.6f, 2f));
	public static final RegistryObject<EntityType<AmmunitionResupplierEntity>> AMMUNITION_RESUPPLIER = register("ammunition_resupplier",
			EntityType.Builder.<AmmunitionResupplierEntity>m_20704_(AmmunitionResupplierEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(120).setUpdateInterval(3).setCustomClientFactory(AmmunitionResupplierEntity::new)
					.m_20699_(0.7f, 1.9f));
	/**
	 * The three grenade entries differ only in their m_20699_ arguments: (0.3f, 0.4f), (0.3f,
	 * 0.3f) and (0.4f, 0.3f). Their update interval, range and category are the same.
	 */
	public static final RegistryObject<EntityType<LockdownGranadeProjectileEntity>> LOCKDOWN_GRANADE_PROJECTILE = register(
			"lockdown_granade_projectile", EntityType.Builder.<LockdownGranadeProjectileEntity>m_20704_(LockdownGranadeProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(LockdownGranadeProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.3f, 0.4f));
	public static final RegistryObject<EntityType<GranadeProjectileEntity>> GRANADE_PROJECTILE = register(
			"granade_projectile", EntityType.Builder.<GranadeProjectileEntity>m_20704_(GranadeProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(GranadeProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.3f, 0.3f));
	public static final RegistryObject<EntityType<IncendiaryGranadeProjectileEntity>> INCENDIARY_GRANADE_PROJECTILE = register(
			"incendiary_granade_projectile", EntityType.Builder.<IncendiaryGranadeProjectileEntity>m_20704_(IncendiaryGranadeProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(IncendiaryGranadeProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.3f));
	/**
	 * Tracking range is 10, the lowest nonzero value passed in this class, even though
	 * m_20699_(3.2f, 2.8f) is among its larger sizes. The range setting alone decides how far away
	 * clients keep receiving this entity, whatever its size.
	 */
	public static final RegistryObject<EntityType<BomberEntity>> BOMBER = register("bomber",
			EntityType.Builder.<BomberEntity>m_20704_(BomberEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(10).setUpdateInterval(3).setCustomClientFactory(BomberEntity::new).m_20719_()
					.m_20699_(3.2f, 2.8f));
	/**
	 * A MISC entry with range 64 and interval 1. The bomb is therefore sent every tick and tracked
	 * from farther away than BOMBER, which updates every third tick from range 10.
	 */
	public static final RegistryObject<EntityType<BombEntity>> BOMB = register("bomb",
			EntityType.Builder.<BombEntity>m_20704_(BombEntity::new, MobCategory.MISC).setCustomClientFactory(BombEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.4f));
	public static final RegistryObject<EntityType<T5HeadEntity>> T_5_HEAD = register("t_5_head",
			EntityType.Builder.<T5HeadEntity>m_20704_(T5HeadEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(112).setUpdateInterval(3)
					.setCustomClientFactory(T5HeadEntity::new).m_20719_().m_20699_(0.75f, 0.75f));
	/**
	 * Declared right after T_5_HEAD like the other tier pairs. It shares (0.4f, 0.2f) with the
	 * laser beam entries rather than with the earlier T projectiles.
	 */
	public static final RegistryObject<EntityType<T5ProjectileEntity>> T_5_PROJECTILE = register("t_5_projectile",
			EntityType.Builder.<T5ProjectileEntity>m_20704_(T5ProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(T5ProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.2f));
	public static final RegistryObject<EntityType<ExplosiveRocketEntity>> EXPLOSIVE_ROCKET = register("explosive_rocket",
			EntityType.Builder.<ExplosiveRocketEntity>m_20704_(ExplosiveRocketEntity::new, MobCategory.MISC)
					.setCustomClientFactory(ExplosiveRocketEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.2f, 0.2f));
	/**
	 * Range 120 matches the soldier-style mobs. Unlike them, this chain keeps m_20719_() and, in
	 * registerAttributes, uses createAttributes() rather than m_35503_().
	 */
	public static final RegistryObject<EntityType<AntiAircraftTurretEntity>> ANTI_AIRCRAFT_TURRET = register("anti_aircraft_turret",
			EntityType.Builder.<AntiAircraftTurretEntity>m_20704_(AntiAircraftTurretEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(120).setUpdateInterval(3).setCustomClientFactory(AntiAircraftTurretEntity::new)
					.m_20719_().m_20699_(2.15f, 2.125f));
	public static final RegistryObject<EntityType<BigGreenLaserBeamEntity>> BIG_GREEN_LASER_BEAM = register(
			"big_green_laser_beam", EntityType.Builder.<BigGreenLaserBeamEntity>m_20704_(BigGreenLaserBeamEntity::new, MobCategory.MISC)
					.setCustomClientFactory(BigGreenLaserBeamEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.2f));
	/**
	 * The last display-style entry, using tracking range 0 like the others declared after
	 * FIRE_STORM_ENTITY. It still needs the init() and attribute lines near the end of both lists.
	 */
	public static final RegistryObject<EntityType<EnergyCellsBoxDisplayEntity>> ENERGY_CELLS_BOX_DISPLAY = register(
			"energy_cells_box_display", EntityType.Builder.<EnergyCellsBoxDisplayEntity>m_20704_(EnergyCellsBoxDisplayEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3)
					.setCustomClientFactory(EnergyCellsBoxDisplayEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	/**
	 * The second CREATURE entry, with range 64 and m_20699_(0.5f, 1f). It is also the last field
	 * declared, and both lists below end with it.
	 */
	public static final RegistryObject<EntityType<UgandaKnucklesEntity>> UGANDA_KNUCKLES = register("uganda_knuckles",
			EntityType.Builder.<UgandaKnucklesEntity>m_20704_(UgandaKnucklesEntity::new, MobCategory.CREATURE)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(UgandaKnucklesEntity::new).m_20719_().m_20699_(0.5f, 1f));

	/**
	 * Returns the handle at once but defers building. The lambda captures the configured builder
	 * and only calls m_20712_ with the same registry name when Forge invokes the supplier during
	 * registration. Passing the name in both places ties the built type to the id it is stored
	 * under. Registering a second field with a name already used makes DeferredRegister throw,
	 * which would stop this class from loading.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Forge posts FMLCommonSetupEvent on worker threads alongside other mods' setup. enqueueWork
	 * queues the lambda to run later on the main thread, so the init() calls below run one after
	 * another in this order rather than in parallel with other mods. The list covers exactly the
	 * types that get attributes in registerAttributes and none of the MISC entries; a new living
	 * type needs a line in both.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// All calls share one lambda, so if any init() throws, the calls after it in this list do
		// not run.
		event.enqueueWork(() -> {
			// The calls follow the field declaration order above, leaving out each MISC projectile
			// entry.
			CrossHairDisplayEntity.init();
			DisplayOvrlayEntity.init();
			T1HeadEntity.init();
			CustomCrosshairEntity.init();
			T2HeadEntity.init();
			T3HeadEntity.init();
			FireStormEntityEntity.init();
			HailspikeEntityEntity.init();
			FireStormItemDisplayEntity.init();
			BulletproofVestDisplayEntity.init();
			BatteryDisplayEntity.init();
			M4AmmoBoxDisplayEntity.init();
			RailgunAmmoBoxDisplayEntity.init();
			HeavyAmmoBoxDisplayEntity.init();
			ShotgunAmmoBoxDisplayEntity.init();
			RepairKitDisplayEntity.init();
			UpgradeModuleDisplayEntity.init();
			DamageModuleDisplayEntity.init();
			HealthModuleDisplayEntity.init();
			HailspikeItemDisplayEntity.init();
			CryoCellsBoxDisplayEntity.init();
			StunnerEntityEntity.init();
			T4HeadEntity.init();
			ShadowViperEntity.init();
			ShadowViperCabinEntity.init();
			StunnerItemDisplayEntity.init();
			ParalyzingAmmoBoxDisplayEntity.init();
			ShadowViperBowEntity.init();
			TechDoorEntity.init();
			TechDoorAirEntity.init();
			GeckoEntity.init();
			GeckoEnergyShieldEntity.init();
			NightVisionGlassesDisplayEntity.init();
			RocketBoxDisplayEntity.init();
			DesertReaperEntityEntity.init();
			PiercingBulletsBoxDisplayEntity.init();
			PistolItemDisplayEntity.init();
			DummyEntity.init();
			ESAHelmetDisplayEntity.init();
			ESAChestplateDisplayEntity.init();
			ESALeggingsDisplayEntity.init();
			ESABootsDisplayEntity.init();
			// SimpleSoldierEntity, CommanderEntity and AmmunitionResupplierEntity get an init()
			// call here like the other living types, even though registerAttributes builds their
			// attributes through m_35503_().
			SimpleSoldierEntity.init();
			RoboticIllagerEntity.init();
			CommanderEntity.init();
			RoboticRaikerEntity.init();
			AmmunitionResupplierEntity.init();
			BomberEntity.init();
			T5HeadEntity.init();
			AntiAircraftTurretEntity.init();
			EnergyCellsBoxDisplayEntity.init();
			// UgandaKnucklesEntity closes the list, matching its position as the last field
			// declared.
			UgandaKnucklesEntity.init();
		});
	}

	/**
	 * Forge posts EntityAttributeCreationEvent after the registries are filled, so each
	 * RegistryObject.get() here resolves; called earlier, get() would throw because the type does
	 * not exist yet. put only accepts living entity types, and a living type spawned with no entry
	 * here has no attribute map. For that reason every MONSTER and CREATURE field above has one
	 * line below, and no MISC field does.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Lines follow the same order as init, so an unpaired type is easy to spot. The order
		// itself has no effect, since put stores each type as a key in a map.
		event.put(CROSS_HAIR_DISPLAY.get(), CrossHairDisplayEntity.createAttributes().m_22265_());
		event.put(DISPLAY_OVRLAY.get(), DisplayOvrlayEntity.createAttributes().m_22265_());
		event.put(T_1_HEAD.get(), T1HeadEntity.createAttributes().m_22265_());
		event.put(CUSTOM_CROSSHAIR.get(), CustomCrosshairEntity.createAttributes().m_22265_());
		event.put(T_2_HEAD.get(), T2HeadEntity.createAttributes().m_22265_());
		event.put(T_3_HEAD.get(), T3HeadEntity.createAttributes().m_22265_());
		event.put(FIRE_STORM_ENTITY.get(), FireStormEntityEntity.createAttributes().m_22265_());
		event.put(HAILSPIKE_ENTITY.get(), HailspikeEntityEntity.createAttributes().m_22265_());
		event.put(FIRE_STORM_ITEM_DISPLAY.get(), FireStormItemDisplayEntity.createAttributes().m_22265_());
		event.put(BULLETPROOF_VEST_DISPLAY.get(), BulletproofVestDisplayEntity.createAttributes().m_22265_());
		event.put(BATTERY_DISPLAY.get(), BatteryDisplayEntity.createAttributes().m_22265_());
		event.put(M_4_AMMO_BOX_DISPLAY.get(), M4AmmoBoxDisplayEntity.createAttributes().m_22265_());
		event.put(RAILGUN_AMMO_BOX_DISPLAY.get(), RailgunAmmoBoxDisplayEntity.createAttributes().m_22265_());
		event.put(HEAVY_AMMO_BOX_DISPLAY.get(), HeavyAmmoBoxDisplayEntity.createAttributes().m_22265_());
		event.put(SHOTGUN_AMMO_BOX_DISPLAY.get(), ShotgunAmmoBoxDisplayEntity.createAttributes().m_22265_());
		event.put(REPAIR_KIT_DISPLAY.get(), RepairKitDisplayEntity.createAttributes().m_22265_());
		event.put(UPGRADE_MODULE_DISPLAY.get(), UpgradeModuleDisplayEntity.createAttributes().m_22265_());
		event.put(DAMAGE_MODULE_DISPLAY.get(), DamageModuleDisplayEntity.createAttributes().m_22265_());
		event.put(HEALTH_MODULE_DISPLAY.get(), HealthModuleDisplayEntity.createAttributes().m_22265_());
		event.put(HAILSPIKE_ITEM_DISPLAY.get(), HailspikeItemDisplayEntity.createAttributes().m_22265_());
		event.put(CRYO_CELLS_BOX_DISPLAY.get(), CryoCellsBoxDisplayEntity.createAttributes().m_22265_());
		event.put(STUNNER_ENTITY.get(), StunnerEntityEntity.createAttributes().m_22265_());
		event.put(T_4_HEAD.get(), T4HeadEntity.createAttributes().m_22265_());
		event.put(SHADOW_VIPER.get(), ShadowViperEntity.createAttributes().m_22265_());
		event.put(SHADOW_VIPER_CABIN.get(), ShadowViperCabinEntity.createAttributes().m_22265_());
		event.put(STUNNER_ITEM_DISPLAY.get(), StunnerItemDisplayEntity.createAttributes().m_22265_());
		event.put(PARALYZING_AMMO_BOX_DISPLAY.get(), ParalyzingAmmoBoxDisplayEntity.createAttributes().m_22265_());
		event.put(SHADOW_VIPER_BOW.get(), ShadowViperBowEntity.createAttributes().m_22265_());
		event.put(TECH_DOOR.get(), TechDoorEntity.createAttributes().m_22265_());
		event.put(TECH_DOOR_AIR.get(), TechDoorAirEntity.createAttributes().m_22265_());
		event.put(GECKO.get(), GeckoEntity.createAttributes().m_22265_());
		event.put(GECKO_ENERGY_SHIELD.get(), GeckoEnergyShieldEntity.createAttributes().m_22265_());
		event.put(NIGHT_VISION_GLASSES_DISPLAY.get(), NightVisionGlassesDisplayEntity.createAttributes().m_22265_());
		event.put(ROCKET_BOX_DISPLAY.get(), RocketBoxDisplayEntity.createAttributes().m_22265_());
		event.put(DESERT_REAPER_ENTITY.get(), DesertReaperEntityEntity.createAttributes().m_22265_());
		event.put(PIERCING_BULLETS_BOX_DISPLAY.get(), PiercingBulletsBoxDisplayEntity.createAttributes().m_22265_());
		event.put(PISTOL_ITEM_DISPLAY.get(), PistolItemDisplayEntity.createAttributes().m_22265_());
		event.put(DUMMY.get(), DummyEntity.createAttributes().m_22265_());
		event.put(ESA_HELMET_DISPLAY.get(), ESAHelmetDisplayEntity.createAttributes().m_22265_());
		event.put(ESA_CHESTPLATE_DISPLAY.get(), ESAChestplateDisplayEntity.createAttributes().m_22265_());
		event.put(ESA_LEGGINGS_DISPLAY.get(), ESALeggingsDisplayEntity.createAttributes().m_22265_());
		event.put(ESA_BOOTS_DISPLAY.get(), ESABootsDisplayEntity.createAttributes().m_22265_());
		// Unlike its neighbours, SimpleSoldierEntity supplies its builder through m_35503_()
		// rather than a createAttributes() method. The same holds for COMMANDER and
		// AMMUNITION_RESUPPLIER, two and four lines below.
		event.put(SIMPLE_SOLDIER.get(), SimpleSoldierEntity.m_35503_().m_22265_());
		event.put(ROBOTIC_ILLAGER.get(), RoboticIllagerEntity.createAttributes().m_22265_());
		event.put(COMMANDER.get(), CommanderEntity.m_35503_().m_22265_());
		event.put(ROBOTIC_RAIKER.get(), RoboticRaikerEntity.createAttributes().m_22265_());
		event.put(AMMUNITION_RESUPPLIER.get(), AmmunitionResupplierEntity.m_35503_().m_22265_());
		// BomberEntity uses createAttributes() like most entries here. Its short tracking range
		// only affects what clients receive, not whether it needs attributes.
		event.put(BOMBER.get(), BomberEntity.createAttributes().m_22265_());
		event.put(T_5_HEAD.get(), T5HeadEntity.createAttributes().m_22265_());
		event.put(ANTI_AIRCRAFT_TURRET.get(), AntiAircraftTurretEntity.createAttributes().m_22265_());
		event.put(ENERGY_CELLS_BOX_DISPLAY.get(), EnergyCellsBoxDisplayEntity.createAttributes().m_22265_());
		// UGANDA_KNUCKLES ends the list. A type can be registered above without a line here, but
		// spawning it as a living entity then fails because no attribute map exists for it.
		event.put(UGANDA_KNUCKLES.get(), UgandaKnucklesEntity.createAttributes().m_22265_());
	}
}
