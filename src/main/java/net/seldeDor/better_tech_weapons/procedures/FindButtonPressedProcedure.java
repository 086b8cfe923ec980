/*
 * Checks a targeting block when button page 1 is pressed, then makes a nearby turret lock onto a
 * matching entity. The pressing entity's persistent data supplies the page and the
 * BlockX/BlockY/BlockZ position, and the block entity there supplies the Forever, Target, Power,
 * Fuel and Ammo values. A turret is found at the block centre, and then boxes of growing size are
 * searched for a candidate whose name, team or type tag matches the Target text after its first 23
 * characters. On a match the turret is given that target and a sound command plays. The button
 * sound runs whenever page 1 is active and Forever is unset.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FindButtonPressedProcedure {
	/**
	 * Needs the caller's persistent data to hold Page and the block coordinates; each helper below
	 * re-reads the block entity at those coordinates, and each returns a fallback when no block
	 * entity is there.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity EntityTarget = null;
		// Forever reads false when the block entity is missing, so an absent block still passes
		// this gate and reaches the button sound.
		if (entity.getPersistentData().m_128459_("Page") == 1 && !new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world,
				BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")),
				"Forever")) {
			// Length over 23 ensures substring(23) below is never empty, so a block with no team
			// or tag cannot match by an empty string.
			if (new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world,
					BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
							entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")),
					"Target").length() > 23
					&& new Object() {
						public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128471_(tag);
							return false;
						}
					}.getValue(world,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")),
							"Power")
					&& new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							// The -1 fallback fails the > 0 test, so a missing block entity blocks
							// targeting on Fuel and Ammo as well as Power.
							return -1;
						}
					}.getValue(world,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")),
							"Fuel") > 0
					&& new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")),
							"Ammo") > 0) {
				{
					// The box grows 0.25 on each side of the block centre, so only entities
					// sitting almost on the block count as its turret.
					Vec3 center = new Vec3(entity.getPersistentData().m_128459_("BlockX") + 0.5,
							entity.getPersistentData().m_128459_("BlockY") + 0.5, entity.getPersistentData().m_128459_("BlockZ") + 0.5);
					List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(0.25),
							e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center)))
							.toList();
					for (Entity entityiterator : entitiesFound) {
						// Each tagged entity overwrites the last, so the turret kept is the last
						// tagged one in nearest-first order.
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:turrets"))))
							EntityTarget = entityiterator;
					}
				}
				// Resets the per-turret search radius so each press starts from the smallest box.
				if (EntityTarget != null)
					EntityTarget.getPersistentData().m_128347_("TargetDistance", 0);
				// Widen the search step by step until a living target is found or the follow range is reached
				while (EntityTarget != null && (!((EntityTarget instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity)
						|| (EntityTarget instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null) instanceof LivingEntity
								&& !(EntityTarget instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null).m_6084_())) {
					// The limit is the turret's attribute value, or 0 when it lacks the attribute;
					// with 0 the else branch breaks on the first pass.
					if (EntityTarget.getPersistentData().m_128459_("TargetDistance") < (EntityTarget instanceof LivingEntity _livingEntity
							&& _livingEntity.m_21204_().m_22171_(Attributes.f_22277_)
									? _livingEntity.m_21051_(Attributes.f_22277_).m_22115_()
									: 0)) {
						// The radius grows by one per pass and the box half-size is half of it:
						// with a limit of 16 the last pass reaches 8 blocks from the centre.
						EntityTarget.getPersistentData()
								.m_128347_("TargetDistance", EntityTarget.getPersistentData().m_128459_("TargetDistance") + 1);
						{
							Vec3 center = new Vec3(entity.getPersistentData().m_128459_("BlockX") + 0.5,
									entity.getPersistentData().m_128459_("BlockY") + 0.5,
									entity.getPersistentData().m_128459_("BlockZ") + 0.5);
							List<Entity> entitiesFound = world.m_6443_(Entity.class,
									new AABB(center, center).m_82400_(EntityTarget.getPersistentData().m_128459_("TargetDistance") / 2),
									e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center)))
									.toList();
							for (Entity entityiterator : entitiesFound) {
								// Candidates must not carry the no_entities tag and must not be in
								// creative mode, and they must match the Target suffix by display
								// name, team name or type tag.
								if (!entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))
										&& !(new Object() {
											// Server players are checked through their game mode;
											// on the client the mode comes from the connection's
											// player info, and a missing entry counts as not
											// creative.
											public boolean checkGamemode(Entity ent) {
												if (ent instanceof ServerPlayer _plr)
													return _plr.f_8941_.m_9290_() == GameType.CREATIVE;
												else if (ent.m_9236_().m_5776_() && ent instanceof Player _plr)
													return Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null
															&& Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId())
																	.m_105325_() == GameType.CREATIVE;
												return false;
											}
										}.checkGamemode(entityiterator)) && (entityiterator.m_5446_().getString().equals((new Object() {
											public String getValue(LevelAccessor world, BlockPos pos, String tag) {
												BlockEntity blockEntity = world.m_7702_(pos);
												if (blockEntity != null)
													return blockEntity.getPersistentData().m_128461_(tag);
												return "";
											}
										}.getValue(world,
												BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												"Target")).substring(23))
												|| (
														entityiterator instanceof LivingEntity _teamEntity
																&& _teamEntity.m_9236_().m_6188_()
																		.m_83500_(_teamEntity instanceof Player _pl ? _pl.m_36316_().getName()
																				: _teamEntity.m_20149_()) != null
																																? _teamEntity.m_9236_()
																																.m_6188_()
																																.m_83500_(_teamEntity instanceof Player _pl1
																																		? _pl1
																																		.m_36316_().getName()
																																		: _teamEntity.m_20149_())
																																.m_5758_()
																																: "")
														.equals((new Object() {
															// Team lookup uses the profile name for players and
															// the entity's string key for others; entities
															// without a team give "", which never equals the
															// non-empty suffix.
															public String getValue(LevelAccessor world, BlockPos pos, String tag) {
																BlockEntity blockEntity = world.m_7702_(pos);
																if (blockEntity != null)
																	return blockEntity.getPersistentData().m_128461_(tag);
																return "";
															}
														}.getValue(world,
																BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
																		entity.getPersistentData().m_128459_("BlockY"),
																		entity.getPersistentData().m_128459_("BlockZ")),
																"Target")).substring(23))
										|| isTaggedAs(entityiterator, (new Object() {
											// The suffix is lower-cased before it is tried as a
											// tag location, so "BTW:Foo" looks up the tag btw:foo.
											public String getValue(LevelAccessor world, BlockPos pos, String tag) {
												BlockEntity blockEntity = world.m_7702_(pos);
												if (blockEntity != null)
													return blockEntity.getPersistentData().m_128461_(tag);
												return "";
											}
										}.getValue(world,
												BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												"Target")).substring(23).toLowerCase(Locale.ENGLISH)))) {
									// Only a Mob turret can take the target; a turret of any other
									// kind leaves the outer loop running until the radius limit is
									// reached.
									if (EntityTarget instanceof Mob _entity && entityiterator instanceof LivingEntity _ent)
										_entity.m_6710_(_ent);
									{
										// Runs the placement sound command three times as the
										// pressing entity, with permission level 4, only on the
										// server side.
										int _cls = 0;
										while (_cls < 3) {
											Entity entity2 = entity;
											if (!entity2.m_9236_().m_5776_() && entity2.m_20194_() != null)
												entity2.m_20194_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, entity2.m_20182_(), entity2.m_20155_(),
																entity2.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
																entity2.m_7755_().getString(), entity2.m_5446_(),
																entity2.m_9236_().m_7654_(), entity2),
														"playsound minecraft:block.amethyst_block.place player @s ~ ~ ~ 1 1 1");
											_cls++;
										}
									}
									// Stops after the first match in nearest-first order; the
									// outer while then re-checks whether the turret now holds a
									// valid living target.
									break;
								}
							}
						}
					} else {
						break;
					}
				}
			}
			// Runs for every page-1 press without Forever, even when the Target, Power, Fuel or
			// Ammo checks fail.
			ButtonSoundProcedure.execute(world, entity);
		}
	}

	/**
	 * A null result from parsing, as for text that is not a valid location, yields false instead
	 * of an exception.
	 */
	private static boolean isTaggedAs(Entity entity, String tag) {
		ResourceLocation location = ResourceLocation.m_135820_(tag);
		return location != null && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, location));
	}
}
