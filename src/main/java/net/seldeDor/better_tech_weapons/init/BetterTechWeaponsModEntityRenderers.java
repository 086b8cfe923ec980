/*
 * Binds the mod's entity types to the client renderers that draw them. Forge fires the renderer
 * registration event on the mod event bus, and the single handler answers it by pairing each
 * listed entity type, fetched from its registry holder, with a renderer factory. Most pairs use a
 * renderer class of the mod's own, while four thrown projectiles reuse the vanilla item sprite
 * renderer. Nothing is drawn or even built here: the factories are stored for the client to invoke
 * later, when it assembles its renderer set.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.client.renderer.AmmunitionResupplierRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.AntiAircraftTurretRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.BatteryDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.BigGreenLaserBeamRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.BombRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.BomberRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.BulletproofVestDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.CommanderRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.CrossHairDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.CryoCellsBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.CryoPlasmaRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.CustomCrosshairRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.DamageModuleDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.DesertReaperEntityRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.DesertReaperProjectileRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.DisplayOvrlayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.DummyRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ESABootsDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ESAChestplateDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ESAHelmetDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ESALeggingsDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.EnergyCellsBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ExplosiveRocketRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.FireStormEntityRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.FireStormItemDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.GeckoEnergyShieldRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.GeckoRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.HailspikeEntityRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.HailspikeItemDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.HailspikeProjectileRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.HealthModuleDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.HeavyAmmoBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.LightSpikeRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.M4AmmoBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.NightVisionGlassesDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ParalyzingAmmoBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.PiercingBulletsBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.PistolItemDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.RailgunAmmoBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.RepairKitDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.RoboticIllagerRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.RoboticRaikerRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.RocketBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ShadowViperBowRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ShadowViperCabinRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ShadowViperRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.ShotgunAmmoBoxDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.SimpleSoldierRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.SmallGreenLaserBeamRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.SmallLaserBeamRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.StunnerEntityRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.StunnerItemDisplayRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T1HeadRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T1ProjectileRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T2HeadRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T2ProjectileRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T3HeadRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T3ProjectileRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T4HeadRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T4ProjectileRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T5HeadRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.T5ProjectileRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.TechDoorAirRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.TechDoorRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.UgandaKnucklesRenderer;
import net.seldeDor.better_tech_weapons.client.renderer.UpgradeModuleDisplayRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the mod bus with the client dist limits this class to the physical client, so the
 * renderer classes imported above are never loaded on a dedicated server, where client rendering
 * classes are absent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterTechWeaponsModEntityRenderers {
	/**
	 * Each registerEntityRenderer call takes an entity type and a provider. The provider here is a
	 * constructor reference that accepts the renderer context; it is stored, not run, so no
	 * renderer object exists when this method returns.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Calling get() resolves each registry holder to its entity type, so this method depends
		// on entity registration having finished before the event fires, as Forge's loading order
		// arranges. The order of the lines below does not change the result, because every call is
		// keyed by a different entity type.
		event.registerEntityRenderer(BetterTechWeaponsEntities.LIGHT_SPIKE.get(), LightSpikeRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.CROSS_HAIR_DISPLAY.get(), CrossHairDisplayRenderer::new);
		// The overlay and both crosshair types above and below each get a dedicated renderer
		// class, so how they appear on screen is decided inside those classes rather than by
		// anything passed in here.
		event.registerEntityRenderer(BetterTechWeaponsEntities.DISPLAY_OVRLAY.get(), DisplayOvrlayRenderer::new);
		// Hailspike appears as three separate entity types in this method, a projectile, an entity
		// and an item display, each with its own renderer, so changing the look of one leaves the
		// other two untouched.
		event.registerEntityRenderer(BetterTechWeaponsEntities.HAILSPIKE_PROJECTILE.get(), HailspikeProjectileRenderer::new);
		// Tiers 1 to 5 each come as a head type plus a projectile type with separate renderer
		// classes; tiers 1 to 3 sit here and tiers 4 and 5 further down, so adding a tier means
		// adding both of its lines.
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_1_HEAD.get(), T1HeadRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_1_PROJECTILE.get(), T1ProjectileRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.CUSTOM_CROSSHAIR.get(), CustomCrosshairRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_2_HEAD.get(), T2HeadRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_2_PROJECTILE.get(), T2ProjectileRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_3_HEAD.get(), T3HeadRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_3_PROJECTILE.get(), T3ProjectileRenderer::new);
		// Fire storm has an entity type here and an item display type just below, again with two
		// renderer classes rather than one shared between them.
		event.registerEntityRenderer(BetterTechWeaponsEntities.FIRE_STORM_ENTITY.get(), FireStormEntityRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.HAILSPIKE_ENTITY.get(), HailspikeEntityRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.FIRE_STORM_ITEM_DISPLAY.get(), FireStormItemDisplayRenderer::new);
		// From here the display entity types each receive their own renderer class instead of a
		// common one, so adding a new displayed item needs both a new entity type and a matching
		// renderer line.
		event.registerEntityRenderer(BetterTechWeaponsEntities.BULLETPROOF_VEST_DISPLAY.get(), BulletproofVestDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.BATTERY_DISPLAY.get(), BatteryDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.M_4_AMMO_BOX_DISPLAY.get(), M4AmmoBoxDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.RAILGUN_AMMO_BOX_DISPLAY.get(), RailgunAmmoBoxDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.HEAVY_AMMO_BOX_DISPLAY.get(), HeavyAmmoBoxDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.SHOTGUN_AMMO_BOX_DISPLAY.get(), ShotgunAmmoBoxDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.REPAIR_KIT_DISPLAY.get(), RepairKitDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.UPGRADE_MODULE_DISPLAY.get(), UpgradeModuleDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.DAMAGE_MODULE_DISPLAY.get(), DamageModuleDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.HEALTH_MODULE_DISPLAY.get(), HealthModuleDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.HAILSPIKE_ITEM_DISPLAY.get(), HailspikeItemDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.CRYO_CELLS_BOX_DISPLAY.get(), CryoCellsBoxDisplayRenderer::new);
		// Stunner, like Hailspike and Fire storm, is split into an entity type here and an item
		// display type a few lines below.
		event.registerEntityRenderer(BetterTechWeaponsEntities.STUNNER_ENTITY.get(), StunnerEntityRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_4_HEAD.get(), T4HeadRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_4_PROJECTILE.get(), T4ProjectileRenderer::new);
		// Shadow viper, its cabin and, a few lines down, its bow are distinct entity types, so
		// each part is drawn by its own renderer and can be changed without affecting the others.
		event.registerEntityRenderer(BetterTechWeaponsEntities.SHADOW_VIPER.get(), ShadowViperRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.SHADOW_VIPER_CABIN.get(), ShadowViperCabinRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.STUNNER_ITEM_DISPLAY.get(), StunnerItemDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.PARALYZING_AMMO_BOX_DISPLAY.get(), ParalyzingAmmoBoxDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.SHADOW_VIPER_BOW.get(), ShadowViperBowRenderer::new);
		// The two tech door types are registered separately and each has its own renderer.
		event.registerEntityRenderer(BetterTechWeaponsEntities.TECH_DOOR.get(), TechDoorRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.TECH_DOOR_AIR.get(), TechDoorAirRenderer::new);
		// Gecko and its energy shield are separate entity types, so the shield is drawn by its own
		// renderer rather than as part of the Gecko model.
		event.registerEntityRenderer(BetterTechWeaponsEntities.GECKO.get(), GeckoRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.GECKO_ENERGY_SHIELD.get(), GeckoEnergyShieldRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.CRYO_PLASMA.get(), CryoPlasmaRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.NIGHT_VISION_GLASSES_DISPLAY.get(), NightVisionGlassesDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.ROCKET_BOX_DISPLAY.get(), RocketBoxDisplayRenderer::new);
		// Desert reaper, like the other weapons above, keeps its entity and its projectile as two
		// types with two renderers.
		event.registerEntityRenderer(BetterTechWeaponsEntities.DESERT_REAPER_ENTITY.get(), DesertReaperEntityRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.DESERT_REAPER_PROJECTILE.get(), DesertReaperProjectileRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.PIERCING_BULLETS_BOX_DISPLAY.get(), PiercingBulletsBoxDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.PISTOL_ITEM_DISPLAY.get(), PistolItemDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.DUMMY.get(), DummyRenderer::new);
		// The four ESA armour display pieces each get their own entity type and renderer, one per
		// slot from helmet to boots.
		event.registerEntityRenderer(BetterTechWeaponsEntities.ESA_HELMET_DISPLAY.get(), ESAHelmetDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.ESA_CHESTPLATE_DISPLAY.get(), ESAChestplateDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.ESA_LEGGINGS_DISPLAY.get(), ESALeggingsDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.ESA_BOOTS_DISPLAY.get(), ESABootsDisplayRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.SIMPLE_SOLDIER.get(), SimpleSoldierRenderer::new);
		// The three laser beam types, the two small ones here and the big green one near the end,
		// each have their own renderer class.
		event.registerEntityRenderer(BetterTechWeaponsEntities.SMALL_LASER_BEAM.get(), SmallLaserBeamRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.SMALL_GREEN_LASER_BEAM.get(), SmallGreenLaserBeamRenderer::new);
		// The vanilla thrown-item renderer draws whatever item the entity supplies as a flat
		// camera-facing sprite, so any entity type given it must implement the vanilla item
		// supplier interface; its constructor fits the same provider shape as the mod's own
		// renderers.
		event.registerEntityRenderer(BetterTechWeaponsEntities.NO_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.ROBOTIC_ILLAGER.get(), RoboticIllagerRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.COMMANDER.get(), CommanderRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.ROBOTIC_RAIKER.get(), RoboticRaikerRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.AMMUNITION_RESUPPLIER.get(), AmmunitionResupplierRenderer::new);
		// The three grenade projectiles reuse the same vanilla sprite renderer as the entry above,
		// so their appearance comes from the item each one supplies, not from a dedicated model or
		// renderer class.
		event.registerEntityRenderer(BetterTechWeaponsEntities.LOCKDOWN_GRANADE_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.GRANADE_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.INCENDIARY_GRANADE_PROJECTILE.get(), ThrownItemRenderer::new);
		// Bomber and the bomb it is named for are two distinct entity types with separate
		// renderers.
		event.registerEntityRenderer(BetterTechWeaponsEntities.BOMBER.get(), BomberRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.BOMB.get(), BombRenderer::new);
		// Tier 5 completes the head and projectile pairs begun with tier 1.
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_5_HEAD.get(), T5HeadRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.T_5_PROJECTILE.get(), T5ProjectileRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.EXPLOSIVE_ROCKET.get(), ExplosiveRocketRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.ANTI_AIRCRAFT_TURRET.get(), AntiAircraftTurretRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.BIG_GREEN_LASER_BEAM.get(), BigGreenLaserBeamRenderer::new);
		event.registerEntityRenderer(BetterTechWeaponsEntities.ENERGY_CELLS_BOX_DISPLAY.get(), EnergyCellsBoxDisplayRenderer::new);
		// Any entity type added to the mod needs its own line in this method to be given a
		// renderer here.
		event.registerEntityRenderer(BetterTechWeaponsEntities.UGANDA_KNUCKLES.get(), UgandaKnucklesRenderer::new);
	}
}
