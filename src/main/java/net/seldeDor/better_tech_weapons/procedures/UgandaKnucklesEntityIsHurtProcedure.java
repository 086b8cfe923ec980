/*
 * Reacts when a Uganda Knuckles entity is hurt by another entity, turning nearby Uganda Knuckles
 * against the attacker. Nothing happens if the hurt mob already has a living, alive target. It
 * also does nothing if the attacker is in creative mode, is not living, if the victim is dead, or
 * if the attacker owns the victim. A first scan of a 20-block cube checks whether any Uganda
 * Knuckles already targets the attacker. Only if none does is the victim slowed, the pack
 * retargeted and queued to face the attacker, and delayed stopsound commands scheduled for nearby
 * players.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.entity.UgandaKnucklesEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UgandaKnucklesEntityIsHurtProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Set when any nearby Uganda Knuckles already has the attacker as its target. It decides
		// whether the retargeting pass runs at all.
		boolean found = false;
		// A loop counter stored as a double. It is cast to int when used as a delay.
		double j = 0;
		// Reduced, this condition is "the current target is living and alive". That case leaves
		// the empty branch. A dead or missing target falls through to the reaction.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity
				&& (!((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity)
						|| ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()))) {
		} else {
			// The creative check works from the server player's game mode on the server. On the
			// client it uses the local player-info entry and returns false if that entry is
			// absent.
			if (!(new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					}
					return false;
				}
			}.checkGamemode(sourceentity))) {
				if ((sourceentity instanceof LivingEntity)) {
					if (entity.m_6084_()) {
						// A non-tamable victim gives null here, which never equals the non-null
						// attacker, so wild mobs always pass.
						if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_269323_() : null) != sourceentity)) {
							{
								Vec3 _center = new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
								// The box is grown by 20 / 2d = 10 in each direction around the
								// victim, giving a 20-block cube. The results are sorted by
								// squared distance, though the scan only sets a flag.
								List<Entity> _entfound = world
										.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20 / 2d), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof UgandaKnucklesEntity) {
										if ((entityiterator instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) {
											if ((entityiterator instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == sourceentity) {
												found = true;
											}
										}
									}
								}
							}
							// If any Uganda Knuckles was already chasing the attacker, the whole
							// reaction is skipped. This keeps repeated hits from requeuing the
							// tasks.
							if (!found) {
								// The victim gets the air block state and the factors 0.25, 0.05
								// and 0.25.
								entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
								{
									Vec3 _center = new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
									List<Entity> _entfound = world
											.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20 / 2d), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof UgandaKnucklesEntity) {
											// The owner test is on the hurt entity, not the
											// iterated one. A tamed victim with an owner therefore
											// makes no Uganda Knuckles retarget.
											if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_269323_() : null) == null)) {
												if (entityiterator instanceof Mob _entity && sourceentity instanceof LivingEntity _ent)
													_entity.m_6710_(_ent);
												if (entityiterator instanceof LivingEntity _entity)
													if (!_entity.m_9236_().m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 254, false, false));
												// j goes up before use, so 60 tasks are queued with
												// delays of 1 through 60 ticks. Each one turns this
												// Uganda Knuckles toward the attacker's eye
												// position.
												j = 0;
												while (j < (int) (3 * 20)) {
													j = (double) (j + 1);
													{
														int _taskTime = (int) j;
														BTW.queueServerWork(_taskTime, () -> {
															if (entityiterator != null && sourceentity != null)
																entityiterator.m_7618_(EntityAnchorArgument.Anchor.EYES, sourceentity.m_146892_());
														});
													}
												}
											}
										} else if (entityiterator instanceof Player) {
											// Each player in range gets 60 tasks at delays 0
											// through 59. Each task runs the stopsound command for
											// that player, stopping the uganda_knuckles sound on
											// every channel.
											for (int index1 = 0; index1 < (int) (3 * 20); index1++) {
												int _taskTime = index1;
												BTW.queueServerWork(_taskTime, () -> {
													Entity _ent = entityiterator;
													if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
														// The command source is built at the player's
														// position and rotation with permission level 4, so
														// @s resolves to that player.
														_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(),
																_ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
																_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
																("stopsound @s * better_tech_weapons:uganda_knuckles"));
													}
												});
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
