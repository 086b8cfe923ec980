/*
 * Runs six passes of a growing box search around the entity. The first ShadowViperEntity found
 * whose DATA_Code equals the entity's ShadowViperCabinEntity DATA_Code has the entity placed above
 * it through m_6021_, with "OnGround" recorded and m_21153_ set. The same scan calls m_146870_ on
 * other cabins that share this code or have code 0. It also calls m_146870_ on the entity itself
 * when no ShadowViperEntity lies in a 12, 12, 12 box around it.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.ShadowViperCabinEntity;
import net.seldeDor.better_tech_weapons.entity.ShadowViperEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShadowViperBowOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			_ent.f_19802_ = (int) 50;
		}
		// "Searching" is zeroed first so every call counts its passes from 1, whatever was stored
		// before.
		entity.getPersistentData().m_128347_("Searching", 0);
		for (int index0 = 0; index0 < 6; index0++) {
			// Searching runs 1 to 6 and the box below is grown by half of it, so the sixth pass
			// grows it by 3.
			entity.getPersistentData().m_128347_("Searching", (entity.getPersistentData().m_128459_("Searching") + 1));
			{
				final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// Candidates are sorted ascending by m_20238_(_center), so the first match in that
				// order is the one used.
				List<Entity> _entfound = world
						.m_6443_(Entity.class,
								new AABB(_center, _center).m_82400_(entity.getPersistentData().m_128459_("Searching") / 2), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// When the entity is not a ShadowViperCabinEntity its side of the test is 0,
					// so only a ShadowViperEntity with DATA_Code 0 matches.
					if (entityiterator instanceof ShadowViperEntity && (entity instanceof ShadowViperCabinEntity _datEntI ? _datEntI
							.m_20088_().m_135370_(ShadowViperCabinEntity.DATA_Code) : 0) == (entityiterator instanceof ShadowViperEntity _datEntI1 ? _datEntI1.m_20088_().m_135370_(ShadowViperEntity.DATA_Code) : 0)) {
						// m_20160_ picks what is added to m_20186_: 3.5 with "OnGround" true, or
						// else 1.3 with "OnGround" false.
						if (entityiterator.m_20160_()) {
							{
								Entity _ent = entity;
								_ent.m_6021_(entityiterator.m_20185_(), (entityiterator.m_20186_() + 3.5), entityiterator.m_20189_());
								// A ServerPlayer is also sent the same values through
								// f_8906_.m_9774_, keeping its own m_146908_ and m_146909_.
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_(),
											(entityiterator.m_20186_() + 3.5), entityiterator.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
							}
							entity.getPersistentData().m_128379_("OnGround", true);
						} else {
							{
								Entity _ent = entity;
								_ent.m_6021_(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.3), entityiterator.m_20189_());
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_(),
											(entityiterator.m_20186_() + 1.3), entityiterator.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
							}
							entity.getPersistentData().m_128379_("OnGround", false);
						}
						if (entity instanceof LivingEntity _entity)
							_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
						// This break leaves only the inner loop, so a later, larger pass can match
						// and place the entity again.
						break;
					}
					// Other cabins in range are removed when their code is 0 or equals this entity's,
					// and only where m_5776_ is false for their level.
					if (entityiterator instanceof ShadowViperCabinEntity && entityiterator != entity
							&& ((entityiterator instanceof ShadowViperCabinEntity _datEntI2
									? _datEntI2.m_20088_().m_135370_(ShadowViperCabinEntity.DATA_Code)
									: 0) == 0
									|| (entity instanceof ShadowViperCabinEntity _datEntI3
											? _datEntI3.m_20088_().m_135370_(ShadowViperCabinEntity.DATA_Code)
											: 0) == (entityiterator instanceof ShadowViperCabinEntity _datEntI4
													? _datEntI4.m_20088_().m_135370_(ShadowViperCabinEntity.DATA_Code)
													: 0))
							&& !entityiterator.m_9236_().m_5776_())
						entityiterator.m_146870_();
					// A match breaks before reaching this, so it runs only for non-matching
					// candidates, and a pass with no candidates never reaches it.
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
