/*
 * Handles a use of the gecko call whistle. When the caller's held item matches the used stack, it
 * plays the gecko call sound on the server and checks within 40 for untamed
 * GeckoEnergyShieldEntity instances. It then sets the player's item delay and queues follow-up
 * work through BTW. The immediate step and the queued lambdas share state only through the
 * caller's persistent-data flags isNear and isComing. After 20, the queued step either sets
 * mounted geckos to target the caller or, for creative callers, walks shields and their geckos to
 * the caller. Messages reporting both flags follow 40 later.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.entity.GeckoEnergyShieldEntity;
import net.seldeDor.better_tech_weapons.entity.GeckoEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class GeckoCallWhistleRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The whole call runs only when the item the caller holds is the same item as the used
		// stack; a non-living caller is compared through an empty stack. In every other case only
		// the final hand action runs.
		if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			if (!world.m_5776_() && world instanceof Level _level0) {
				if (!_level0.m_5776_()) {
					_level0.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:gecko.call")), SoundSource.NEUTRAL, 2.3f, 1);
				} else {
					_level0.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_tech_weapons:gecko.call")),
							SoundSource.NEUTRAL, 2.3f, 1, false);
				}
			}
			// isNear is cleared first so a result from an earlier use never carries into this one;
			// only the scan below can set it again.
			entity.getPersistentData().m_128379_("isNear", false);
			{
				// Any untamed gecko shield nearby marks the gecko as close
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// The search box reaches 40 out from the caller on every axis.
				List<Entity> _entfound = (world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(40.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList());
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof GeckoEnergyShieldEntity) {
						if (!(entityiterator instanceof TamableAnimal _tamIsTame2 && _tamIsTame2.m_21824_())) {
							entity.getPersistentData().m_128379_("isNear", true);
						}
					}
				}
			}
			// A non-creative caller with a shield in range gets the longer delay of 100, and every
			// other player gets 60. Creative callers also have isNear cleared here, so the later
			// "very close" message never reaches them.
			if (entity.getPersistentData().m_128471_("isNear") && !new Object() {
				public boolean checkGamemode(Entity ent) {
					// Server players are checked through their game mode directly, and client-side
					// players through the connection's player info, which may be null. Any other
					// entity counts as non-creative.
					if (ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (ent.m_9236_().m_5776_() && ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					return false;
				}
			}.checkGamemode(entity)) {
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), 100);
			} else {
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), 60);
				entity.getPersistentData().m_128379_("isNear", false);
			}
			BTW.queueServerWork(20, () -> {
				// isComing is reset at the start of the queued step, so only this scan decides
				// whether the arrival message is shown.
				entity.getPersistentData().m_128379_("isComing", false);
				if (!new Object() {
					public boolean checkGamemode(Entity ent) {
						if (ent instanceof ServerPlayer _serverPlayer)
							return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
						else if (ent.m_9236_().m_5776_() && ent instanceof Player _player)
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType
									.CREATIVE;
						return false;
					}
				}.checkGamemode(entity)) {
					{
						// Not creative: a ridden gecko without a living target is set to attack the caller
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						// This box is wider than the proximity scan (120 against 40), so shields
						// too far away to count as near can still be called.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(120.0), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof GeckoEnergyShieldEntity) {
								if ((!(entityiterator instanceof TamableAnimal _tamIsTame12 && _tamIsTame12.m_21824_()))) {
									if (entityiterator.m_20159_() && entityiterator.m_20202_() instanceof GeckoEntity) {
										// If the gecko carrying the shield already has a living,
										// alive target, it is left alone, and isComing is set only
										// when the shield's own target is the caller. For example,
										// a gecko chasing another mob keeps chasing it and adds
										// nothing.
										if (((entityiterator.m_20202_() instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null) instanceof LivingEntity)
												&& ((entityiterator.m_20202_() instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null) instanceof LivingEntity
														&& (entityiterator.m_20202_() instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_6084_())) {
											if ((entityiterator instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null) instanceof LivingEntity) {
												if (entity == (entityiterator instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null)) {
													entity.getPersistentData().m_128379_("isComing", true);
												}
											}
										} else {
											// Otherwise the gecko is given the caller as its
											// target, and that counts as coming.
											if (entityiterator.m_20202_() instanceof Mob _entity && entity instanceof LivingEntity _livEnt)
												_entity.m_6710_(_livEnt);
											entity.getPersistentData().m_128379_("isComing", true);
										}
									}
								}
							}
						}
					}
				} else {
					{
						// Creative: geckos are sent walking towards the caller
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(120.0), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof GeckoEnergyShieldEntity) {
								if (!(entityiterator instanceof TamableAnimal _tamIsTame16 && _tamIsTame16.m_21824_())) {
									// Both the shield and, when it rides a GeckoEntity, its mount
									// are sent to the caller's position at speed 1.2.
									if (entityiterator instanceof Mob _entity)
										_entity.m_21573_().m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1.2);
									if (entityiterator.m_20159_() && entityiterator.m_20202_() instanceof GeckoEntity) {
										if (entityiterator.m_20202_() instanceof Mob _entity)
											_entity.m_21573_().m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1.2);
									}
									entity.getPersistentData().m_128379_("isComing", true);
								}
							}
						}
					}
				}
				// Runs 40 after the scan and reads the flags it set.
				BTW.queueServerWork(40, () -> {
					if (entity.getPersistentData().m_128471_("isComing")) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("§7Something's coming..."), true);
					}
					// The close message is queued another 40 later, so it appears after the first
					// message.
					if (entity.getPersistentData().m_128471_("isNear")) {
						BTW.queueServerWork(40, () -> {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("§7...and it's very close!"), true);
						});
					}
				});
			});
		}
		// Runs for every living caller, whether or not the item matched.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21011_(InteractionHand.MAIN_HAND, true);
	}
}
