/*
 * execute picks the head's own synced-data keys, projectile type and fire interval by its class
 * and hands them to one shared tick routine, so all five tiers run the same steps in the same
 * order. tick first applies a pending health upgrade, then mirrors the head's switches into the
 * base and reads its stock back, and only then checks power, fuel, target and ammo before counting
 * toward a shot. FuelTime and FireRate live in the head's own persistent data, while Fuel and Ammo
 * live in the base.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T2HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T3HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T4HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T5HeadEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Per-tick logic of the T1 to T5 turret heads, run on the server only. The head's settings
 * (DATA_Player, DATA_Creatures, DATA_Monsters, DATA_AttackerEntities, DATA_Lock, DATA_Power,
 * DATA_Forever), which the turret screen's buttons toggle, are written into the persistent data of
 * the base's block entity at the head's block, where the attack conditions and the screen read
 * them. The base's "Fuel" and "Ammo" are copied back into DATA_Fuel and DATA_Ammo. While powered,
 * supplied and holding a living target, the head fires its tier's projectile every "FireRate"
 * ticks; each shot uses one Ammo and every 100 powered ticks use one Fuel. A pending DATA_Upgrade
 * adds DATA_HealthAdd to the head's maximum health once.
 */
public class T4HeadOnEntityTickUrpadeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning on the client keeps the counters and the base's stock changing only on the
		// server; an entity of none of the five classes does nothing.
		if (entity == null || world.m_5776_())
			return;
		if (entity instanceof T1HeadEntity) {
			tick(world, x, y, z, entity, T1HeadEntity.DATA_Player, T1HeadEntity.DATA_Creatures, T1HeadEntity.DATA_Monsters, T1HeadEntity.DATA_AttackerEntities,
					T1HeadEntity.DATA_Lock, T1HeadEntity.DATA_Power, T1HeadEntity.DATA_Forever, T1HeadEntity.DATA_Fuel, T1HeadEntity.DATA_Ammo,
					T1HeadEntity.DATA_Damage, T1HeadEntity.DATA_HealthAdd, T1HeadEntity.DATA_Upgrade, BetterTechWeaponsEntities.T_1_PROJECTILE.get(), 20);
		} else if (entity instanceof T2HeadEntity) {
			tick(world, x, y, z, entity, T2HeadEntity.DATA_Player, T2HeadEntity.DATA_Creatures, T2HeadEntity.DATA_Monsters, T2HeadEntity.DATA_AttackerEntities,
					T2HeadEntity.DATA_Lock, T2HeadEntity.DATA_Power, T2HeadEntity.DATA_Forever, T2HeadEntity.DATA_Fuel, T2HeadEntity.DATA_Ammo,
					T2HeadEntity.DATA_Damage, T2HeadEntity.DATA_HealthAdd, T2HeadEntity.DATA_Upgrade, BetterTechWeaponsEntities.T_2_PROJECTILE.get(), 15);
		} else if (entity instanceof T3HeadEntity) {
			tick(world, x, y, z, entity, T3HeadEntity.DATA_Player, T3HeadEntity.DATA_Creatures, T3HeadEntity.DATA_Monsters, T3HeadEntity.DATA_AttackerEntities,
					T3HeadEntity.DATA_Lock, T3HeadEntity.DATA_Power, T3HeadEntity.DATA_Forever, T3HeadEntity.DATA_Fuel, T3HeadEntity.DATA_Ammo,
					T3HeadEntity.DATA_Damage, T3HeadEntity.DATA_HealthAdd, T3HeadEntity.DATA_Upgrade, BetterTechWeaponsEntities.T_3_PROJECTILE.get(), 10);
		} else if (entity instanceof T4HeadEntity) {
			tick(world, x, y, z, entity, T4HeadEntity.DATA_Player, T4HeadEntity.DATA_Creatures, T4HeadEntity.DATA_Monsters, T4HeadEntity.DATA_AttackerEntities,
					T4HeadEntity.DATA_Lock, T4HeadEntity.DATA_Power, T4HeadEntity.DATA_Forever, T4HeadEntity.DATA_Fuel, T4HeadEntity.DATA_Ammo,
					T4HeadEntity.DATA_Damage, T4HeadEntity.DATA_HealthAdd, T4HeadEntity.DATA_Upgrade, BetterTechWeaponsEntities.T_4_PROJECTILE.get(), 40);
		} else if (entity instanceof T5HeadEntity) {
			tick(world, x, y, z, entity, T5HeadEntity.DATA_Player, T5HeadEntity.DATA_Creatures, T5HeadEntity.DATA_Monsters, T5HeadEntity.DATA_AttackerEntities,
					T5HeadEntity.DATA_Lock, T5HeadEntity.DATA_Power, T5HeadEntity.DATA_Forever, T5HeadEntity.DATA_Fuel, T5HeadEntity.DATA_Ammo,
					T5HeadEntity.DATA_Damage, T5HeadEntity.DATA_HealthAdd, T5HeadEntity.DATA_Upgrade, BetterTechWeaponsEntities.T_5_PROJECTILE.get(), 8);
		}
	}

	/**
	 * The accessors are passed in because each head class declares its own keys; fireRate is how
	 * many counting ticks pass before a shot.
	 */
	private static void tick(LevelAccessor world, double x, double y, double z, Entity entity, EntityDataAccessor<Boolean> player, EntityDataAccessor<Boolean> creatures,
			EntityDataAccessor<Boolean> monsters, EntityDataAccessor<Boolean> attackerEntities, EntityDataAccessor<Boolean> lock, EntityDataAccessor<Boolean> power,
			EntityDataAccessor<Boolean> forever, EntityDataAccessor<Integer> fuel, EntityDataAccessor<Integer> ammo, EntityDataAccessor<Integer> damage,
			EntityDataAccessor<Integer> healthAdd, EntityDataAccessor<Boolean> upgrade, EntityType<?> projectile, int fireRate) {
		SynchedEntityData data = entity.m_20088_();
		// The flag is cleared before the health change so the bonus is added once per upgrade,
		// e.g. a base maximum of 20 with DATA_HealthAdd 10 becomes 30; only the base maximum
		// changes here, not current health.
		if (data.m_135370_(upgrade)) {
			data.m_135381_(upgrade, false);
			if (entity instanceof LivingEntity _livEnt) {
				AttributeInstance maxHealth = _livEnt.m_21051_(Attributes.f_22276_);
				if (maxHealth != null)
					maxHealth.m_22100_(maxHealth.m_22115_() + data.m_135370_(healthAdd));
			}
		}
		// Without a block entity at (x, y, z) nothing below runs, so no fuel is used and no shot
		// is fired, though a pending upgrade has already been applied.
		BlockEntity blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (blockEntity == null)
			return;
		CompoundTag base = blockEntity.getPersistentData();
		base.m_128379_("Player", data.m_135370_(player));
		base.m_128379_("Creatures", data.m_135370_(creatures));
		base.m_128379_("Monsters", data.m_135370_(monsters));
		base.m_128379_("AttackerEntities", data.m_135370_(attackerEntities));
		base.m_128379_("Lock", data.m_135370_(lock));
		base.m_128379_("Power", data.m_135370_(power));
		base.m_128379_("Forever", data.m_135370_(forever));
		// Fuel and Ammo are doubles in the base and are truncated for the synced copies, e.g. 12.0
		// becomes 12; this refresh runs even while unpowered.
		data.m_135381_(fuel, (int) base.m_128459_("Fuel"));
		data.m_135381_(ammo, (int) base.m_128459_("Ammo"));
		// Unpowered or unfuelled heads stop here, so neither counter advances and a partly counted
		// FireRate is kept.
		if (!data.m_135370_(power) || base.m_128459_("Fuel") <= 0)
			return;
		// Fuel burns while the head is powered, whether or not it fires.
		entity.getPersistentData().m_128347_("FuelTime", entity.getPersistentData().m_128459_("FuelTime") + 1);
		// At 100 the counter resets and one Fuel is taken; if that drops Fuel to 0 the head may
		// still fire this tick, and the next tick stops at the power check.
		if (entity.getPersistentData().m_128459_("FuelTime") >= 100) {
			entity.getPersistentData().m_128347_("FuelTime", 0);
			base.m_128347_("Fuel", base.m_128459_("Fuel") - 1);
		}
		// Only Mob subclasses have a target, so any other entity never fires; a dead target or
		// empty Ammo also stops here without touching FireRate.
		LivingEntity target = entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null;
		if (target == null || !target.m_6084_() || base.m_128459_("Ammo") <= 0)
			return;
		// The counter must reach fireRate before the firing tick resets it, so for T1 with 20 it
		// counts 0 to 19 over 20 ticks and fires on the 21st.
		if (entity.getPersistentData().m_128459_("FireRate") < fireRate) {
			entity.getPersistentData().m_128347_("FireRate", entity.getPersistentData().m_128459_("FireRate") + 1);
			return;
		}
		// The reset comes before the spawn checks, so a failed spawn still costs a full interval
		// but no Ammo.
		entity.getPersistentData().m_128347_("FireRate", 0);
		// The projectile type must create an AbstractArrow on a Level; otherwise no shot is fired
		// and no Ammo is used.
		if (!(world instanceof Level _level) || !(projectile.m_20615_(_level) instanceof AbstractArrow shot))
			return;
		shot.m_5602_(entity);
		// The head's DATA_Damage is added to the arrow's base damage, e.g. a base of 2.0 plus 3
		// gives 5.0.
		shot.m_36781_(shot.m_36789_() + data.m_135370_(damage));
		// Gravity is turned off so the shot flies straight along the aimed direction.
		shot.m_20225_(true);
		// The head stands inside its base block, so the shot leaves from the base's top
		double shotY = Math.floor(entity.m_20186_()) + 1.1;
		// With the head at y = 64.3 the shot starts at 64 + 1.1 = 65.1.
		shot.m_6034_(entity.m_20185_(), shotY, entity.m_20189_());
		// Aims from the start point at the target's mid-height with speed 2.5 and no spread; shoot
		// normalizes the vector, so the distance does not change the speed.
		shot.m_6686_(target.m_20185_() - entity.m_20185_(), target.m_20227_(0.5) - shotY, target.m_20189_() - entity.m_20189_(), 2.5f, 0);
		_level.m_7967_(shot);
		// Ammo is taken only after the shot is added, and the synced copy is updated at once
		// rather than on the next tick's refresh.
		base.m_128347_("Ammo", base.m_128459_("Ammo") - 1);
		data.m_135381_(ammo, (int) base.m_128459_("Ammo"));
	}
}
