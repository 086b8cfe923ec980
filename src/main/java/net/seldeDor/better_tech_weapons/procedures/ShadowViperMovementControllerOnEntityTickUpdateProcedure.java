/*
 * Runs twelve passes of a growing box search around the entity. The first ShadowViperEntity found
 * whose DATA_Code equals the entity's ShadowViperBowEntity DATA_Code has the entity placed beside
 * it. The placement is offset along that target's m_20154_ components, with "OnGround" recorded
 * and m_21153_ set. Other bows in range that share this code or have code 0 get m_146870_. The
 * entity itself gets m_146870_ when no ShadowViperEntity lies in a 12, 12, 12 box. m_146870_ is
 * called only where m_5776_ is false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.ShadowViperBowEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShadowViperMovementControllerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			_ent.f_19802_ = (int) 50;
		}
		// Resetting "Searching" each call makes the passes count from 1 regardless of any stored
		// value.
		entity.getPersistentData().m_128347_("Searching", 0);
		for (int index0 = 0; index0 < 12; index0++) {
			// Searching runs 1 to 12 here, so on the last pass the box is grown by 12 / 2 = 6.
			entity.getPersistentData().m_128347_("Searching", (entity.getPersistentData().m_128459_("Searching") + 1));
			{
				final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// Sorting ascending by m_20238_(_center) decides which matching ShadowViperEntity
				// is reached first.
				List<Entity> _entfound = world
						.m_6443_(Entity.class,
								new AABB(_center, _center).m_82400_(entity.getPersistentData().m_128459_("Searching") / 2), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Only a ShadowViperBowEntity contributes its own DATA_Code; for any other
					// entity this side is 0, matching only targets whose code is 0.
					if (entityiterator instanceof ShadowViperEntity && (entity instanceof ShadowViperBowEntity _datEntI ? _datEntI
							.m_20088_().m_135370_(ShadowViperBowEntity.DATA_Code) : 0) == (entityiterator instanceof ShadowViperEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(ShadowViperEntity.DATA_Code) : 0)) {
						// The offset is the target's m_20154_ f_82479_ and f_82481_ scaled by 5.5
						// when m_20160_ is true, or by 2.65 otherwise; m_20186_ is copied
						// unchanged.
						if (entityiterator.m_20160_()) {
							{
								Entity _ent = entity;
								// Example: with f_82479_ 0.6, f_82481_ -0.8 and the target at
								// m_20185_ 10, m_20189_ 20, this gives 13.3 and 15.6; the 2.65
								// branch gives 11.59 and 17.88.
								_ent.m_6021_((entityiterator.m_20185_() + (entityiterator.m_20154_().f_82479_ * 5.5)), entityiterator.m_20186_(), (entityiterator.m_20189_() + (entityiterator.m_20154_().f_82481_ * 5.5)));
								// A ServerPlayer also gets the same values through
								// f_8906_.m_9774_, keeping its m_146908_ and m_146909_.
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_() + (entityiterator.m_20154_().f_82479_ * 5.5)),
											entityiterator.m_20186_(), (entityiterator.m_20189_() + (entityiterator.m_20154_().f_82481_ * 5.5)), _ent.m_146908_(), _ent.m_146909_());
							}
							entity.getPersistentData().m_128379_("OnGround", true);
						} else {
							{
								Entity _ent = entity;
								_ent.m_6021_((entityiterator.m_20185_() + (entityiterator.m_20154_().f_82479_ * 2.65)), entityiterator.m_20186_(), (entityiterator.m_20189_() + (entityiterator.m_20154_().f_82481_ * 2.65)));
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_() + (entityiterator.m_20154_().f_82479_ * 2.65)),
											entityiterator.m_20186_(), (entityiterator.m_20189_() + (entityiterator.m_20154_().f_82481_ * 2.65)), _ent.m_146908_(), _ent.m_146909_());
							}
							entity.getPersistentData().m_128379_("OnGround", false);
						}
						// The -1 fallback is never reached, because this block already requires a
						// LivingEntity.
						if (entity instanceof LivingEntity _entity)
							_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
						// Only the inner loop ends here, so each of the twelve passes can repeat
						// the placement.
						break;
					}
					// As in the cabin procedure, the other bow's code is tested for 0, then
					// compared with this entity's.
					if (entityiterator instanceof ShadowViperBowEntity && entityiterator != entity
							&& ((entityiterator instanceof ShadowViperBowEntity _datEntI2
									? _datEntI2.m_20088_().m_135370_(ShadowViperBowEntity.DATA_Code)
									: 0) == 0
									|| (entityiterator instanceof ShadowViperBowEntity _datEntI3
											? _datEntI3.m_20088_().m_135370_(ShadowViperBowEntity.DATA_Code)
											: 0) == (entity instanceof ShadowViperBowEntity _datEntI4
													? _datEntI4.m_20088_().m_135370_(ShadowViperBowEntity.DATA_Code)
													: 0))
							&& !entityiterator.m_9236_().m_5776_())
						entityiterator.m_146870_();
					// This is reached only for candidates that did not match, since a match breaks
					// first.
					if (world
							.m_6443_(ShadowViperEntity.class,
									AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 12, 12, 12),
									e -> true)
							.isEmpty()
							&& !entity.m_9236_().m_5776_())
						entity.m_146870_();
				}
			}
		}
	}
}
