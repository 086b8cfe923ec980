/*
 * Hands pending animation requests over to the entities that play them, once per living-entity
 * tick. A single static handler receives Forge's living tick event and tests the ticking entity
 * against a fixed run of entity classes. For each class the entity matches, the handler reads its
 * synced animation string. When that string is anything other than the sentinel "undefined", the
 * handler calls setAnimation with the sentinel and copies the read string into the entity's public
 * animationprocedure field. No state is kept here: all data lives on the entities, and the handler
 * relies only on those three members existing on every listed class.
 */
package net.seldeDor.better_tech_weapons.init;

import net.seldeDor.better_tech_weapons.entity.AmmunitionResupplierEntity;
import net.seldeDor.better_tech_weapons.entity.AntiAircraftTurretEntity;
import net.seldeDor.better_tech_weapons.entity.BatteryDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.BomberEntity;
import net.seldeDor.better_tech_weapons.entity.BulletproofVestDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.CommanderEntity;
import net.seldeDor.better_tech_weapons.entity.CrossHairDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.CryoCellsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.CustomCrosshairEntity;
import net.seldeDor.better_tech_weapons.entity.DamageModuleDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.DesertReaperEntityEntity;
import net.seldeDor.better_tech_weapons.entity.DisplayOvrlayEntity;
import net.seldeDor.better_tech_weapons.entity.DummyEntity;
import net.seldeDor.better_tech_weapons.entity.ESABootsDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESAChestplateDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESAHelmetDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ESALeggingsDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.EnergyCellsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.FireStormEntityEntity;
import net.seldeDor.better_tech_weapons.entity.FireStormItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.GeckoEnergyShieldEntity;
import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.seldeDor.better_tech_weapons.entity.HailspikeEntityEntity;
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
import net.seldeDor.better_tech_weapons.entity.RoboticIllagerEntity;
import net.seldeDor.better_tech_weapons.entity.RoboticRaikerEntity;
import net.seldeDor.better_tech_weapons.entity.RocketBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.seldeDor.better_tech_weapons.entity.ShotgunAmmoBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.SimpleSoldierEntity;
import net.seldeDor.better_tech_weapons.entity.StunnerEntityEntity;
import net.seldeDor.better_tech_weapons.entity.StunnerItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T2HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T3HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T4HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T5HeadEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.seldeDor.better_tech_weapons.entity.UgandaKnucklesEntity;
import net.seldeDor.better_tech_weapons.entity.UpgradeModuleDisplayEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	/**
	 * Runs for each tick of each LivingEntity that posts LivingTickEvent. The work per call is a
	 * chain of instanceof tests, so its cost grows with the number of blocks below, even for
	 * entities that match none of them.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Guards against a null event or entity; when either is null the method returns without
		// touching anything. Every block below is a plain if, not else-if, so all blocks are
		// tested for each entity and every block whose type matches runs in turn.
		if (event != null && event.getEntity() != null) {
			// Java pattern matching binds entityanimatable to the entity already cast to this
			// class. Its scope is this block only, which is why each following block can reuse the
			// same name for a different type.
			if (event.getEntity() instanceof CrossHairDisplayEntity entityanimatable) {
				// getSyncedAnimation must not return null, because equals is invoked on the
				// returned string rather than on the literal.
				String animation = entityanimatable.getSyncedAnimation();
				// The literal "undefined" is the sentinel meaning no request is pending. The
				// comparison is exact and case-sensitive, so "Undefined" or an empty string counts
				// as a request and is forwarded.
				if (!animation.equals("undefined")) {
					// The read value is already held in the local variable, so resetting through
					// setAnimation before the field assignment does not lose it. Example: with a
					// synced value of "attack", this tick calls setAnimation("undefined") and sets
					// animationprocedure to "attack". If setAnimation replaces what
					// getSyncedAnimation returns, the next tick reads "undefined" and skips the
					// block, while animationprocedure keeps "attack" until a new request arrives,
					// so each request is consumed once.
					entityanimatable.setAnimation("undefined");
					// animationprocedure is written directly as a public field and is never reset
					// here. Only a non-sentinel value ever reaches it, so it holds the most
					// recently consumed request.
					entityanimatable.animationprocedure = animation;
				}
			}
			// Each remaining block repeats the same read, compare, reset and assign steps for one
			// more class. Changing the protocol, such as the sentinel string, means editing every
			// block the same way so that all classes keep treating the same value as idle.
			if (event.getEntity() instanceof DisplayOvrlayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof T1HeadEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CustomCrosshairEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof T2HeadEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof T3HeadEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// The classes are tested in the order written, but since each block only touches its
			// own entity's members, the order has no effect unless one entity matches more than
			// one listed class. In that case the first matching block consumes the request and
			// resets it. Later matching blocks would then read the sentinel, provided setAnimation
			// changes what getSyncedAnimation returns.
			if (event.getEntity() instanceof FireStormEntityEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof HailspikeEntityEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof FireStormItemDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof BulletproofVestDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// No exceptions are caught here. A failure inside any entity's getter or setter stops
			// the remaining blocks for that entity and propagates out of the handler.
			if (event.getEntity() instanceof BatteryDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof M4AmmoBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof RailgunAmmoBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof HeavyAmmoBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ShotgunAmmoBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// To bring another entity class into this handoff, add a block of this shape and its
			// import. The class must offer getSyncedAnimation returning a String, setAnimation
			// taking a String, and an assignable String field named animationprocedure, or the
			// block will not compile.
			if (event.getEntity() instanceof RepairKitDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof UpgradeModuleDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof DamageModuleDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof HealthModuleDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof HailspikeItemDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CryoCellsBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// The local string named animation is declared fresh in each block, so a value read
			// for one class cannot leak into another block's assignment.
			if (event.getEntity() instanceof StunnerEntityEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof T4HeadEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ShadowViperEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof StunnerItemDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ParalyzingAmmoBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// Entities whose classes are absent from this list are never reset by this handler, so
			// any synced animation they carry stays as it was set.
			if (event.getEntity() instanceof TechDoorEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof GeckoEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof GeckoEnergyShieldEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof NightVisionGlassesDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof RocketBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof DesertReaperEntityEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof PiercingBulletsBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof PistolItemDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// Nothing in this handler checks which logical side is ticking. The same steps run
			// wherever the event is posted, and their effect on each side depends on how the
			// entity's members are implemented.
			if (event.getEntity() instanceof DummyEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ESAHelmetDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ESAChestplateDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ESALeggingsDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ESABootsDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// Because a sentinel value skips the block body, this handler never writes "undefined"
			// into animationprocedure and so cannot be used to clear that field.
			if (event.getEntity() instanceof SimpleSoldierEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof RoboticIllagerEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// A block whose class never matches costs only its instanceof test, which evaluates
			// false and skips the body without calling any entity method.
			if (event.getEntity() instanceof CommanderEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof RoboticRaikerEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof AmmunitionResupplierEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof BomberEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// Each block calls getSyncedAnimation exactly once and setAnimation at most once per
			// tick. A request set between ticks is therefore picked up by the next tick event
			// posted for that entity.
			if (event.getEntity() instanceof T5HeadEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof AntiAircraftTurretEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof EnergyCellsBoxDisplayEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
			// The final block ends the chain. The method then returns with no result, so the
			// handoff is visible to other code only through the entity members changed above.
			if (event.getEntity() instanceof UgandaKnucklesEntity entityanimatable) {
				String animation = entityanimatable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entityanimatable.setAnimation("undefined");
					entityanimatable.animationprocedure = animation;
				}
			}
		}
	}
}
