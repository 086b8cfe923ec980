/*
 * Maps three numbers kept in an entity's persistent data, Tab, Slide and Button, to a newly
 * constructed display entity of one matching type in the given world, or to null. The single
 * method walks a nested if-chain, checking Tab first, then Slide, then Button, and each leaf
 * builds its entity from a type registered in BetterTechWeaponsEntities. The three keys must be
 * stored on the entity before the call; the method only reads them and never writes them.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.BatteryDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.BulletproofVestDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.CryoCellsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.DamageModuleDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESABootsDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESAChestplateDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESAHelmetDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESALeggingsDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.EnergyCellsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.FireStormItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.HailspikeItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.HealthModuleDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.HeavyAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.M4AmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.NightVisionGlassesDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ParalyzingAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.PiercingBulletsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.PistolItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.RailgunAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.RepairKitDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.RocketBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ShotgunAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.StunnerItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.UpgradeModuleDisplayEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds no state, since all work happens in the static method, so the same entity can be queried
 * any number of times and each matching call constructs a fresh instance.
 */
public class EntityDisplayProcedure {
	// picks the display entity for the selected tab, slide and button
	public static Entity execute(LevelAccessor world, Entity entity) {
		// A null entity yields null before any world check, so callers must handle a null result.
		if (entity == null)
			return null;
		// This stays null unless a leaf matches. Any Tab, Slide or Button value not listed below,
		// including fractional ones such as 0.5 (the comparisons are exact), falls through to the
		// final return as null.
		Entity LocalEntity = null;
		// Tab 0 holds four weapon displays on slide 0. Tab 1 has no branch at all, so a Tab of 1
		// always returns null.
		if (entity.getPersistentData().m_128459_("Tab") == 0) {
			// This tab has only slide 0; any other slide leaves the result null.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				// Buttons 0 to 3 choose FireStorm, Hailspike, Stunner and Pistol in that order;
				// button 4 or higher returns null.
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					// Each leaf constructs only when world is a Level. A LevelAccessor that is not
					// a Level gives null even for a valid Tab, Slide and Button, and this method
					// does not add the built entity to the world.
					LocalEntity = world instanceof Level _level ? new FireStormItemDisplayEntity((EntityType) BetterTechWeaponsEntities.FIRE_STORM_ITEM_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalEntity = world instanceof Level _level ? new HailspikeItemDisplayEntity((EntityType) BetterTechWeaponsEntities.HAILSPIKE_ITEM_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalEntity = world instanceof Level _level ? new StunnerItemDisplayEntity((EntityType) BetterTechWeaponsEntities.STUNNER_ITEM_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalEntity = world instanceof Level _level ? new PistolItemDisplayEntity((EntityType) BetterTechWeaponsEntities.PISTOL_ITEM_DISPLAY.get(), _level) : null;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 2) {
			// Tab 2, slide 0: buttons 0 to 3 select the M4, cryo cells, paralyzing and piercing
			// ammo box displays.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalEntity = world instanceof Level _level ? new M4AmmoBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.M_4_AMMO_BOX_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalEntity = world instanceof Level _level ? new CryoCellsBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.CRYO_CELLS_BOX_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalEntity = world instanceof Level _level ? new ParalyzingAmmoBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.PARALYZING_AMMO_BOX_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalEntity = world instanceof Level _level ? new PiercingBulletsBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.PIERCING_BULLETS_BOX_DISPLAY.get(), _level) : null;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 3) {
			// Tab 3 is the only tab with two slides: slide 0 has buttons 0 to 6 and slide 1 has
			// buttons 0 to 2.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				// Example: Tab 3, Slide 0, Button 4 gives a RepairKitDisplayEntity; Button 7
				// matches no branch and returns null.
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalEntity = world instanceof Level _level ? new BatteryDisplayEntity((EntityType) BetterTechWeaponsEntities.BATTERY_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalEntity = world instanceof Level _level ? new UpgradeModuleDisplayEntity((EntityType) BetterTechWeaponsEntities.UPGRADE_MODULE_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalEntity = world instanceof Level _level ? new DamageModuleDisplayEntity((EntityType) BetterTechWeaponsEntities.DAMAGE_MODULE_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalEntity = world instanceof Level _level ? new HealthModuleDisplayEntity((EntityType) BetterTechWeaponsEntities.HEALTH_MODULE_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalEntity = world instanceof Level _level ? new RepairKitDisplayEntity((EntityType) BetterTechWeaponsEntities.REPAIR_KIT_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalEntity = world instanceof Level _level ? new RailgunAmmoBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.RAILGUN_AMMO_BOX_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 6) {
					LocalEntity = world instanceof Level _level ? new HeavyAmmoBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.HEAVY_AMMO_BOX_DISPLAY.get(), _level) : null;
				}
			} else if (entity.getPersistentData().m_128459_("Slide") == 1) {
				// Slide 1 continues the list with button 0 for shotgun ammo, 1 for the rocket box
				// and 2 for energy cells; for example, Tab 3, Slide 1, Button 2 returns an
				// EnergyCellsBoxDisplayEntity.
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalEntity = world instanceof Level _level ? new ShotgunAmmoBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.SHOTGUN_AMMO_BOX_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalEntity = world instanceof Level _level ? new RocketBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.ROCKET_BOX_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalEntity = world instanceof Level _level ? new EnergyCellsBoxDisplayEntity((EntityType) BetterTechWeaponsEntities.ENERGY_CELLS_BOX_DISPLAY.get(), _level) : null;
				}
			}
		} else if (entity.getPersistentData().m_128459_("Tab") == 4) {
			// Tab 4, slide 0: buttons 0 to 5 cover the vest, the night vision glasses and the four
			// ESA armor pieces from helmet to boots.
			if (entity.getPersistentData().m_128459_("Slide") == 0) {
				if (entity.getPersistentData().m_128459_("Button") == 0) {
					LocalEntity = world instanceof Level _level ? new BulletproofVestDisplayEntity((EntityType) BetterTechWeaponsEntities.BULLETPROOF_VEST_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 1) {
					LocalEntity = world instanceof Level _level ? new NightVisionGlassesDisplayEntity((EntityType) BetterTechWeaponsEntities.NIGHT_VISION_GLASSES_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 2) {
					LocalEntity = world instanceof Level _level ? new ESAHelmetDisplayEntity((EntityType) BetterTechWeaponsEntities.ESA_HELMET_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 3) {
					LocalEntity = world instanceof Level _level ? new ESAChestplateDisplayEntity((EntityType) BetterTechWeaponsEntities.ESA_CHESTPLATE_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 4) {
					LocalEntity = world instanceof Level _level ? new ESALeggingsDisplayEntity((EntityType) BetterTechWeaponsEntities.ESA_LEGGINGS_DISPLAY.get(), _level) : null;
				} else if (entity.getPersistentData().m_128459_("Button") == 5) {
					LocalEntity = world instanceof Level _level ? new ESABootsDisplayEntity((EntityType) BetterTechWeaponsEntities.ESA_BOOTS_DISPLAY.get(), _level) : null;
				}
			}
		}
		// The result is either null or a newly built entity bound to the passed level; this method
		// neither spawns nor positions it.
		return LocalEntity;
	}
}
