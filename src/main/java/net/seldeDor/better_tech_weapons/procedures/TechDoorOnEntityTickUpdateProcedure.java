/*
 * Drives a tech door entity on each call: timed opening, holding its helper parts in place, and
 * breaking it down. While m_5776_ is false, a Clicked flag starts animation "1" and an OpenTheDoor
 * count. Nearby TechDoorAirEntity parts whose DATA_Code equals the door's are held still, and the
 * door is removed when none other than itself is found. Low health makes the parts vanish with an
 * explosion; otherwise an empty block below makes them vanish and the door leave an item, with an
 * action flag so each ending runs once. Rotation is pinned to DATA_Rotation whatever m_5776_
 * returns.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TechDoorOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stays false unless the search finds a matching entity that is not this door.
		boolean Despawn = false;
		if (!world.m_5776_()) {
			entity.m_6842_(false);
			if (entity.getPersistentData().m_128471_("Clicked") == true) {
				if (entity instanceof TechDoorEntity _anyEnt) {
					_anyEnt.playAnimation("1");
				}
				// The count climbs by one per call up to 130, then returns to 0 and clears
				// Clicked, so one click lasts 131 calls;
				// TechDoorSolidBoundingBoxConditionProcedure reads the same count.
				if (entity.getPersistentData().m_128459_("OpenTheDoor") < 130) {
					entity.getPersistentData().m_128347_("OpenTheDoor", (entity.getPersistentData().m_128459_("OpenTheDoor") + 1));
				} else {
					entity.getPersistentData().m_128347_("OpenTheDoor", 0);
					entity.getPersistentData().m_128379_("Clicked", false);
				}
			}
			if (entity.getPersistentData().m_128459_("HurtCooldown") > 0) {
				entity.getPersistentData().m_128347_("HurtCooldown", (entity.getPersistentData().m_128459_("HurtCooldown") - 1));
			}
			// Hold the matching door-air parts in place; the door stays only while another part is found
			{
				final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// An entity that is neither a TechDoorEntity nor a TechDoorAirEntity counts as
					// code 0 on its side, so with a door code of 0 every nearby non-air entity,
					// this door included, also matches.
					if ((entity instanceof TechDoorEntity _datEntI ? _datEntI.m_20088_().m_135370_(TechDoorEntity.DATA_Code) : 0) == (entityiterator instanceof TechDoorAirEntity _datEntI
							? _datEntI.m_20088_().m_135370_(TechDoorAirEntity.DATA_Code)
							: 0)) {
						// These settings are written again on every call rather than set once, so
						// a part is re-held each time the door ticks near it.
						entityiterator.f_19802_ = 20;
						entityiterator.m_20256_(new Vec3(0, 0, 0));
						entityiterator.m_20242_(true);
						if (entityiterator instanceof LivingEntity _entity)
							_entity.m_21219_();
						// The door itself can appear in the results, so it is skipped when
						// deciding whether a part exists.
						if (!(entityiterator == entity)) {
							Despawn = true;
						}
					}
				}
			}
			if (Despawn == false) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
			// A non-living entity reads as -1 health here, so it always takes this branch.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 1) {
				// The action flag lets the explosion happen on a single call; later calls with low
				// health do nothing here.
				if ((entity.getPersistentData().m_128471_("action")) == false) {
					{
						final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						// This search is built with 3 instead of the 2 used for holding, and also
						// skips parts whose own level reports m_5776_ true.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (((entity instanceof TechDoorEntity _datEntI ? _datEntI.m_20088_().m_135370_(TechDoorEntity.DATA_Code) : 0) == (entityiterator instanceof TechDoorAirEntity _datEntI
									? _datEntI.m_20088_().m_135370_(TechDoorAirEntity.DATA_Code)
									: 0)) && !(entityiterator.m_9236_().m_5776_())) {
								entityiterator.m_146870_();
							}
						}
					}
					// Power 1.5, centred one block above the door's position; both false flags
					// pass straight to ExplodeProcedure.
					ExplodeProcedure.explode(world, 1.5F, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), false, false);
					entity.getPersistentData().m_128379_("action", true);
				}
			} else {
				// Nothing below the door: remove its parts and drop it as an item
				if (world.m_46859_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() - 1, entity.m_20189_()))
						&& !((entity.getPersistentData().m_128471_("action")) == true)) {
					{
						final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (((entity instanceof TechDoorEntity _datEntI ? _datEntI.m_20088_().m_135370_(TechDoorEntity.DATA_Code) : 0) == (entityiterator instanceof TechDoorAirEntity _datEntI
									? _datEntI.m_20088_().m_135370_(TechDoorAirEntity.DATA_Code)
									: 0)) && !(entityiterator.m_9236_().m_5776_())) {
								entityiterator.m_146870_();
							}
						}
					}
					// The item spawns only on a ServerLevel, one block above the door.
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()), new ItemStack(BetterTechWeaponsItems.TECH_DOOR_ITEM.get()));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
					// The sound goes through m_5594_ when m_5776_ is false and m_7785_ otherwise,
					// both at volume and pitch 1.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bundle.drop_contents"))), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bundle.drop_contents"))), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					// Setting action here also stops the health branch from exploding later, since
					// both branches test the same flag.
					entity.getPersistentData().m_128379_("action", true);
				}
			}
		}
		{
			Entity _ent = entity;
			// Yaw comes from DATA_Rotation, or 0 for a non-TechDoorEntity, and pitch is forced to
			// 0 on every call.
			_ent.m_146922_((float) (entity instanceof TechDoorEntity _datEntI ? _datEntI.m_20088_().m_135370_(TechDoorEntity.DATA_Rotation) : 0));
			_ent.m_146926_((float) (0));
			// The same yaw is copied into each remaining angle field so none of them drifts from
			// DATA_Rotation.
			_ent.m_5618_(_ent.m_146908_());
			_ent.m_5616_(_ent.m_146908_());
			_ent.f_19859_ = _ent.m_146908_();
			_ent.f_19860_ = _ent.m_146909_();
			if (_ent instanceof LivingEntity _entity) {
				_entity.f_20884_ = _entity.m_146908_();
				_entity.f_20886_ = _entity.m_146908_();
			}
		}
		if (entity instanceof LivingEntity _datEntL)
			_datEntL.f_20916_ = 0;
	}
}
