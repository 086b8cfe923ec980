/*
 * Pairs a resupplier with a rebel in need of ammo through a numeric Code shared in their
 * persistent data, where 0 means unpaired. While unpaired, the resupplier occasionally searches
 * outward for a tagged partner it can path to and writes the same Code into both. While paired, it
 * walks toward the partner and drops the pairing if the partner is gone. On contact it shows
 * particles and sound, gives both a short strong effect, zeroes the partner's ammo counters and
 * clears both Codes.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.AmmunitionResupplierEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AmmunitionResupplierOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean CodeFound = false;
		double Nearest = 0;
		if (entity.getPersistentData().m_128459_("Code") == 0) {
			// A random integer from 1 to 30 inclusive equals 3 about once in 30 calls, which
			// throttles this costly search.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 30) == 3) {
				// Each pass widens the search: Nearest grows by 1, so the box half-width runs 0.5,
				// 1.0 and so on up to 40 on the 80th pass, and nearer candidates are met in
				// earlier passes.
				for (int index0 = 0; index0 < 80; index0++) {
					Nearest = Nearest + 1;
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(Nearest / 2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// A partner must carry the btw:rebels type tag and be another entity. It
						// must have NeedAmmo set and share this entity's Code, which is 0 while
						// unpaired. It must also be reachable: this entity must be a Mob whose
						// navigation builds a path to the partner's block.
						if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels")))
								&& (entityiterator != entity && (entityiterator.getPersistentData().m_128471_("NeedAmmo")
										&& (entityiterator.getPersistentData().m_128459_("Code") == entity.getPersistentData().m_128459_("Code"))
										&& entity instanceof Mob _mobPathfinding && _mobPathfinding.m_21573_()
												.m_7864_(BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), 0) != null))) {
							// The new Code is the partner's x times this entity's z; for example,
							// x 12.5 and z -4 give -50. Once set, other unpaired rebels stop
							// matching unless the product is 0. Later passes that meet the same
							// partner write the same value again.
							entity.getPersistentData().m_128347_("Code", entityiterator.m_20185_() * entity.m_20189_());
							entityiterator.getPersistentData().m_128347_("Code", entity.getPersistentData().m_128459_("Code"));
						}
					}
				}
			}
		} else {
			Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((double) 40), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels")))) {
					if ((entityiterator != entity && (entityiterator.getPersistentData().m_128471_("NeedAmmo")
							&& entityiterator.getPersistentData().m_128459_("Code") == entity.getPersistentData().m_128459_("Code")))) {
						CodeFound = true;
						// If this resupplier is no longer alive, the partner's Code returns to 0
						// and it matches unpaired searches again.
						if (!(entity.m_6084_())) {
							entityiterator.getPersistentData().m_128347_("Code", 0);
						}
						if (entity instanceof Mob _entity) {
							// Walks toward the partner at speed 1.5. The list is sorted nearest
							// first, so with several matches the farthest one gives the last move
							// order.
							_entity.m_21573_().m_26519_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 1.5);
						}
					}
				}
			}
			// With no partner in range, this clears Code and Path and stops navigation, so the
			// next tick takes the unpaired search branch.
			if (!(CodeFound)) {
				entity.getPersistentData().m_128347_("Code", 0);
				entity.getPersistentData().m_128347_("Path", 0);
				if (entity instanceof Mob _entity) {
					_entity.m_21573_().m_26573_();
				}
			} else {
				Vec3 _center1 = new Vec3(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_());
				List<Entity> _entfound1 = world.m_6443_(Entity.class, new AABB(_center1, _center1).m_82400_((double) 1.4), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center1))).toList();
				for (Entity entityiterator : _entfound1) {
					if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:rebels")))
							&& (entityiterator != entity && (entityiterator.getPersistentData().m_128459_("Code") == entity.getPersistentData().m_128459_("Code")
									&& entityiterator.getPersistentData().m_128471_("NeedAmmo")))) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123748_, entityiterator.m_20185_(), entityiterator.m_20186_() + 0.6, entityiterator.m_20189_(), 26, 0.2, 0.7,
									0.2, 0);
						// Plays the pickup sound twice. On the server it is broadcast; on a client
						// it plays locally with no distance delay.
						for (int index1 = 0; index1 < 2; index1++) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.pickup")), SoundSource.NEUTRAL, 1.2f, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.pickup")), SoundSource.NEUTRAL, 1.2f, 1, false);
								}
							}
						}
						// Both entities get a 25-tick effect at amplifier 254, applied only on the
						// server side.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 254, false, false));
						if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 254, false, false));
						if (entity instanceof AmmunitionResupplierEntity supplier) {
                            supplier.playAnimation("to");
                        }

						// Zeroing the partner's Code, MaxMagazines, Ammo and Magazine, and this
						// entity's own Code, ends the pairing; NeedAmmo is not changed here.
						entityiterator.getPersistentData().m_128347_("Code", 0);
						entityiterator.getPersistentData().m_128347_("MaxMagazines", 0);
						entityiterator.getPersistentData().m_128347_("Ammo", 0);
						entityiterator.getPersistentData().m_128347_("Magazine", 0);
						entity.getPersistentData().m_128347_("Code", 0);

						if (entity instanceof Mob _entity) {
							_entity.m_21573_().m_26573_();
						}
					}
				}
			}
		}
	}
}
