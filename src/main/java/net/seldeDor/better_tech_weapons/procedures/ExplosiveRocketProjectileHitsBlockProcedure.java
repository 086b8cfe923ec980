/*
 * Handles an explosive rocket striking a block, on the server only. A main rocket (no
 * NotMainExplosion flag) removes other ExplosiveRocketEntity nearby or relaunches a few as
 * secondaries. It then deals 26 damage close by, calls ExplodeProcedure.explode at power 2 with
 * block destruction, spawns particles and places Blocks.f_50083_ in a 5x5x5 pattern. A rocket
 * already flagged as secondary removes itself and calls explode at power 0.6 without destruction.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.ExplosiveRocketEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ExplosiveRocketProjectileHitsBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double r = 0;
		double i = 0;
		double j = 0;
		if (!world.m_5776_()) {
			// The NotMainExplosion flag marks rockets relaunched by an earlier blast, and only
			// unflagged rockets run the full sequence.
			if (!entity.getPersistentData().m_128471_("NotMainExplosion")) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Inflating by 8 searches a 16-block cube. About 80% of the rockets found are
					// removed; the rest become secondaries only if this rocket's own Age exceeds
					// 8, and are removed otherwise.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2 * 4D),
							e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof ExplosiveRocketEntity) {
							if (Math.random() > 0.2) {
								if (!entityiterator.m_9236_().m_5776_())
									entityiterator.m_146870_();
							} else if (entity.getPersistentData().m_128459_("Age") > 8) {
								entityiterator.getPersistentData().m_128379_("NotMainExplosion", true);
								entityiterator.m_20242_(false);
								// Secondary rockets get horizontal speeds from -0.3 to 0.3 in 0.1
								// steps and 0.4 upward.
								entityiterator.m_20256_(new Vec3(Mth.m_216271_(RandomSource.m_216327_(), (-3), 3) * 0.1, 0.4,
										Mth.m_216271_(RandomSource.m_216327_(), (-3), 3) * 0.1));
								entityiterator.f_19864_ = true;
							} else {
								if (!entityiterator.m_9236_().m_5776_())
									entityiterator.m_146870_();
							}
						}
					}
				}
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (!entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire")))) {
							entityiterator.f_19802_ = 0;
							// These 26 points land before explode, which then adds its own
							// distance-based damage, up to 12 at power 2, to the same entities.
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_)), 26);
							entityiterator.f_19802_ = 0;
						}
					}
				}
				{
					ExplodeProcedure.explode(world, 2, x, y, z, true, true);
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123783_, x, y, z, 80, 1.5, 1.5, 1.5, 0.3);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123755_, x, y, z, 20, 1.5, 1.5, 1.5, 0.3);
				r = -2;
				for (int index0 = 0; index0 < 5; index0++) {
					i = -2;
					for (int index1 = 0; index1 < 5; index1++) {
						j = -2;
						for (int index2 = 0; index2 < 5; index2++) {
							// Of the 125 offsets from -2 to 2, the 20 where both r and j are ±2
							// are skipped, trimming the column corners.
							if (!((Math.abs(r) == 2) && (Math.abs(j) == 2))) {
								if (Blocks.f_50083_.m_49966_().m_60710_(world, BlockPos.m_274561_(x + r, y + i, z + j))
										&& !(world.m_8055_(BlockPos.m_274561_(x + r, y + i, z + j)).m_60815_())) {
									world.m_7731_(BlockPos.m_274561_(x + r, y + i, z + j), Blocks.f_50083_.m_49966_(), 3);
									{
										// If the placed block has an integer age property that
										// allows 7, that property is set to 7.
										int _value = 7;
										BlockPos _pos = BlockPos.m_274561_(x + r, y + i, z + j);
										BlockState _bs = world.m_8055_(_pos);
										if (_bs.m_60734_().m_49965_().m_61081_("age") instanceof IntegerProperty _integerProp
												&& _integerProp.m_6908_().contains(_value))
											world.m_7731_(_pos, _bs.m_61124_(_integerProp, _value), 3);
									}
								}
							}
							j = j + 1;
						}
						i = i + 1;
					}
					r = r + 1;
				}
			} else {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
				ExplodeProcedure.explode(world, 0.6f, x, y, z, false, true);
			}
		}
	}
}
