/*
 * Runs one update for a GeckoEntity, split between an alive path and a death-animation path. While
 * alive it picks one of three branches (sitting, attacking a valid target, or idle), then handles
 * energy-shield regeneration, upward push in water and removal of one effect. State is kept in
 * synced entity data (sit, special, shield values) and in persistent-data doubles used as call
 * counters ("Shooot", "Healing") or as a mirrored copy ("EnergyShield"). Animation names set here
 * are read back on later calls to undo earlier states, so the order of these checks matters.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.CryoPlasmaEntity;
import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class GeckoOnEntityTickUpdateProcedure {
  public static void execute(LevelAccessor world, Entity entity) {
    if (entity == null)
      return;
    // CustomAttack becomes true once a valid target is found and is cleared if that target is
    // riding this entity. CustomRun becomes true only when the target is inside the close-range
    // box.
    boolean CustomRun = false;
    boolean CustomAttack = false;
    List<Entity> _entfound = new ArrayList<>();
    if (entity.m_6084_()) {
      // While the sit flag is set, the entity plays the sneak animation, halts pathing and drops
      // its target, so sitting overrides any attack.
      if (entity instanceof GeckoEntity && ((entity instanceof GeckoEntity _datEntL1 && (Boolean) _datEntL1.m_20088_().m_135370_(GeckoEntity.DATA_Sit)))) {
        if (entity instanceof GeckoEntity) {
          ((GeckoEntity) entity).setAnimation("sneak");
        }
        if (entity instanceof Mob _entity)
          _entity.m_21573_().m_26573_();
        if (entity instanceof Mob) {
          try {
            ((Mob) entity).m_6710_(null);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity
          && (((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null).m_6084_()) && !(new Object() {
        // On the server the game mode comes from the player's game-mode manager. On the client it
        // is looked up in the connection's player-list entry, which can be absent, hence the null
        // check. Any other entity counts as not creative.
        public boolean checkGamemode(Entity _ent) {
          if (_ent instanceof ServerPlayer _serverPlayer) {
            return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
          } else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
            return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
                && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
          }
          return false;
        }
      }.checkGamemode((entity instanceof Mob _mobEntGm ? _mobEntGm.m_5448_() : null)))))) {
        CustomAttack = true;
        {
          // Gathers entities within 0.5 blocks of this entity, nearest first, to find a target
          // that is riding it.
          Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
          _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
              .toList();
        }
        for (Entity entityiterator : _entfound) {
          // A target that is a passenger with this entity as its vehicle is not attacked. Both
          // sides drop their targets and the attack is cancelled for this call.
          if (entityiterator.m_20159_() && (entityiterator == (entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null) && entityiterator.m_20202_() == entity)) {
            if (entityiterator instanceof Mob) {
              try {
                ((Mob) entityiterator).m_6710_(null);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            if (entity instanceof Mob) {
              try {
                ((Mob) entity).m_6710_(null);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            CustomAttack = false;
          }
        }
        if (CustomAttack) {
          if (entity instanceof GeckoEntity) {
            ((GeckoEntity) entity).setAnimation("attack");
          }
          {
            Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            // The box half-size grows with the target's width. A 0.6-wide target gives (1.6 + 0.6
            // × 3.6) / 2 = 1.88, so the box spans 3.76 blocks per axis.
            _entfound = world.m_6443_(Entity.class,
                new AABB(_center, _center).m_82400_(
                    (1.6 + ((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null).m_20205_() * 3.6)) / 2),
                e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
          }
          for (Entity entityiterator : _entfound) {
            if (entityiterator == (entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null)) {
              CustomRun = true;
            }
          }
          // Inside that box the entity stops pathing and its motion is damped by a stuck-in-block
          // factor of 0.25, 0.05, 0.25 against air. Otherwise it paths to the target's position
          // with speed modifier 2.
          if (CustomRun) {
            if (entity instanceof Mob _entity)
              _entity.m_21573_().m_26573_();
            entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
          } else {
            if (entity instanceof Mob _entity)
              _entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_(),
                  (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20189_(), 2);
          }
          {
            // Turns the entity to face its target by running a command at permission level 4 with
            // the entity as source, selecting the target by its UUID string. It is skipped on the
            // client or when no server is present.
            Entity _ent = entity;
            if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
              _ent.m_20194_().m_129892_()
                  .m_230957_(
                      new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(),
                          _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
                      ("execute as @s at @s run tp @s ~ ~ ~ facing entity " + (entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20149_()));
            }
          }
          // fires a volley every 11 ticks
          if (entity.getPersistentData().m_128459_("Shooot") < 10) {
            // A missing value reads as 0, so from a fresh start ten calls raise it to 10 and the
            // next call fires and resets it.
            entity.getPersistentData().m_128347_("Shooot", (entity.getPersistentData().m_128459_("Shooot") + 1));
          } else {
            entity.getPersistentData().m_128347_("Shooot", 0);
            if (!world.m_5776_()) {
              if (world instanceof Level _level) {
                if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:gecko_shoot")), SoundSource.HOSTILE, 1.6f, 1);
                } else {
                  _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:gecko_shoot")), SoundSource.HOSTILE, 1.6f, 1, false);
                }
              }
            }
            // Aims at a point 60% up the target's height, so the look vector used for every
            // projectile below points at the target's upper body.
            entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_()
                + ((entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.6), (entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20189_()));
            // Special geckos fire 20 projectiles at damage 150. All projectiles use knockback 3,
            // piercing 100 and silence, and burn for 100 seconds.
            if ((entity instanceof GeckoEntity _datEntL56 && (Boolean) _datEntL56.m_20088_().m_135370_(GeckoEntity.DATA_Special))) {
              for (int index1 = 0; index1 < 20; index1++) {
                if (world instanceof ServerLevel projectileLevel) {
                  Projectile _entityToSpawn = new Object() {
                    public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                      AbstractArrow entityToSpawn = new CryoPlasmaEntity((EntityType) BetterTechWeaponsEntities.CRYO_PLASMA.get(), level);
                      entityToSpawn.m_5602_(shooter);
                      entityToSpawn.m_36781_(damage);
                      entityToSpawn.m_36735_(knockback);
                      entityToSpawn.m_20225_(true);
                      entityToSpawn.m_36767_(piercing);
                      entityToSpawn.m_20254_(100);
                      return entityToSpawn;
                    }
                  }.getArrow(projectileLevel, entity, 150, 3, (byte) 100);
                  // Projectiles spawn 0.45 above the entity's feet.
                  _entityToSpawn.m_6034_(entity.m_20185_(), (entity.m_20186_() + 0.45), entity.m_20189_());
                  // Fired along the look vector at speed 1.25 with inaccuracy 7.5, so the 20 shots
                  // spread out instead of stacking on one line.
                  _entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 1.25f, 7.5f);
                  projectileLevel.m_7967_(_entityToSpawn);
                }
              }
            } else {
              for (int index0 = 0; index0 < 20; index0++) {
                if (world instanceof ServerLevel projectileLevel) {
                  Projectile _entityToSpawn = new Object() {
                    public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                      AbstractArrow entityToSpawn = new CryoPlasmaEntity((EntityType) BetterTechWeaponsEntities.CRYO_PLASMA.get(), level);
                      entityToSpawn.m_5602_(shooter);
                      entityToSpawn.m_36781_(damage);
                      entityToSpawn.m_36735_(knockback);
                      entityToSpawn.m_20225_(true);
                      entityToSpawn.m_36767_(piercing);
                      entityToSpawn.m_20254_(100);
                      return entityToSpawn;
                    }
                  }.getArrow(projectileLevel, entity,
                      (float) (((((entity instanceof GeckoEntity animatable) ? animatable.getTexture() : "null")).equals("texture_gecko") ? 1.5 : 15)), 3, (byte) 100);
                  _entityToSpawn.m_6034_(entity.m_20185_(), (entity.m_20186_() + 0.45), entity.m_20189_());
                  _entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 1.25f, 7.5f);
                  projectileLevel.m_7967_(_entityToSpawn);
                }
              }
            }
          }
        }
      } else {
        // With no valid target, a leftover attack animation is cleared and the volley counter
        // restarts at 0, so the next engagement waits a full cycle before firing.
        if ((((GeckoEntity) entity).animationprocedure).equals("attack")) {
          if (entity instanceof GeckoEntity) {
            ((GeckoEntity) entity).setAnimation("empty");
          }
          entity.getPersistentData().m_128347_("Shooot", 0);
        }
      }
      // Clears the sneak animation once the sit flag is off. This runs after the branch choice, so
      // the sit branch on the same call is unaffected.
      if (!((entity instanceof GeckoEntity _datEntL77 && (Boolean) _datEntL77.m_20088_().m_135370_(GeckoEntity.DATA_Sit)) == true)) {
        if ((((GeckoEntity) entity).animationprocedure).equals("sneak")) {
          if (entity instanceof GeckoEntity) {
            ((GeckoEntity) entity).setAnimation("empty");
          }
        }
      }
      // Under the lockdown effect the shield is emptied and regeneration is skipped.
      if ((entity instanceof LivingEntity _livEnt80 && _livEnt80.m_21023_((MobEffect) BetterTechWeaponsModMobEffects.LOCKDOWN.get()))) {
        if (entity instanceof GeckoEntity _datEntSetI)
          _datEntSetI.m_20088_().m_135381_(GeckoEntity.DATA_EnergyShieldHealth, (int) (0));
        entity.getPersistentData().m_128347_("EnergyShield", 0);
      } else {
        // Below the cap of 120 plus the add value, "Healing" counts up to 100. The following call
        // adds 20 shield, sends one regeneration particle and resets the counter, so the shield
        // gains 20 every 101 calls.
        if ((entity instanceof GeckoEntity _datEntI ? (Integer) _datEntI.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealth) : 0) < (120
            + (entity instanceof GeckoEntity _datEntI1 ? (Integer) _datEntI1.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealthAdd) : 0))) {
          if (entity.getPersistentData().m_128459_("Healing") < (100)) {
            entity.getPersistentData().m_128347_("Healing", (entity.getPersistentData().m_128459_("Healing") + 1));
          } else {
            if (entity instanceof GeckoEntity _datEntSetI)
              _datEntSetI.m_20088_().m_135381_(GeckoEntity.DATA_EnergyShieldHealth,
                  (int) ((entity instanceof GeckoEntity _datEntI2 ? (Integer) _datEntI2.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealth) : 0) + 20));
            // The result is clamped to 120 plus the add value. For example, with no add value, 110
            // becomes 130 and then 120.
            if ((entity instanceof GeckoEntity _datEntI2 ? (Integer) _datEntI2.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealth) : 0) > 120
                + (entity instanceof GeckoEntity _datEntI3 ? (Integer) _datEntI3.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealthAdd) : 0)) {
              if (entity instanceof GeckoEntity _datEntSetI)
                _datEntSetI.m_20088_().m_135381_(GeckoEntity.DATA_EnergyShieldHealth,
                    (int) (120 + (entity instanceof GeckoEntity _datEntI4 ? (Integer) _datEntI4.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealthAdd) : 0)));
            }
            if (world instanceof ServerLevel _level)
              _level.m_8767_((SimpleParticleType) (BetterTechWeaponsModParticleTypes.ENERGY_SHIELD_REGENERATION.get()), (entity.m_20185_()), (entity.m_20186_() + 0.2), (entity.m_20189_()), 1, 0.02, 0.04, 0.02, 0.01);
            entity.getPersistentData().m_128347_("Healing", 0);
          }
        }
        // Copies the current shield value into persistent data on every call outside lockdown.
        entity.getPersistentData().m_128347_("EnergyShield", (entity instanceof GeckoEntity _datEntI2 ? (Integer) _datEntI2.m_20088_().m_135370_(GeckoEntity.DATA_EnergyShieldHealth) : 0));
      }
      // Under water, the current motion is replaced by the look direction scaled to a third
      // horizontally plus a fixed 0.3 upward.
      if (entity.m_5842_()) {
        entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 0.33), 0.3, (entity.m_20154_().f_82481_ * 0.33)));
      }
      // Freezing combustion is removed on every call while alive, so it cannot persist on this
      // entity.
      if (entity instanceof LivingEntity _entity)
        _entity.m_21195_((MobEffect) BetterTechWeaponsModMobEffects.FREEZING_COMBUSTION.get());
    } else {
      // The death animation is set only once, so it is not restarted on each later call.
      if (!(((GeckoEntity) entity).animationprocedure).equals("death")) {
        if (entity instanceof GeckoEntity) {
          ((GeckoEntity) entity).setAnimation("death");
        }
      }
    }
  }
}
