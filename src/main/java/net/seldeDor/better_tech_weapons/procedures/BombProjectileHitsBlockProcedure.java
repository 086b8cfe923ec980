/*
 * Handles a bomb projectile landing on a block: it removes the projectile, sprays particles, then
 * picks a small or a large blast depending on whether the blocks two to five below the impact all
 * occlude. Both blasts damage nearby entities outside the no_entities and btw:empire tags, turn
 * the blocks of a sphere into falling blocks, and finish with ExplodeProcedure.explode and the
 * mod's EXPLOSION particle. Only the ground check runs on the client as well, while all world
 * changes run server-side. One BlockState variable is reused for each converted cell.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BombProjectileHitsBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		// Holds the state of the cell being converted; the air default is overwritten before every
		// use.
		BlockState CustomFallingBlock = Blocks.f_50016_.m_49966_();
		if (!world.m_5776_()) {
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123778_, x, y, z, 100, 0.3, 0.3, 0.3, 0.3);
			if (world instanceof ServerLevel _particleLevel1)
				_particleLevel1.m_8767_(ParticleTypes.f_123783_, x, y, z, 120, 1.5, 1.5, 1.5, 0.3);
			if (world instanceof ServerLevel _particleLevel2)
				_particleLevel2.m_8767_(ParticleTypes.f_123755_, x, y, z, 60, 1.5, 1.5, 1.5, 0.3);
		}
		// Solid ground from y-2 to y-5 selects the small blast: a radius 2 sphere and 12 damage
		// within half-size 5. A gap anywhere in that column selects the large blast: radius 4, 80
		// damage and half-size 6.
		if ((world.m_8055_(BlockPos.m_274561_(x, y - 2, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y - 3, z)).m_60815_()) && world.m_8055_(BlockPos.m_274561_(x, y - 4, z)).m_60815_()
				&& world.m_8055_(BlockPos.m_274561_(x, y - 5, z)).m_60815_()) {
			if (!world.m_5776_()) {
				{
					Vec3 _center = new Vec3(x, y + 2, z);
					// The box is centred two blocks above the impact; the nearest-first sort does
					// not change which entities are hit.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (!entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))
								&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire")))) {
							// The invulnerability timer is cleared before the hit, so an entity
							// that was just damaged still takes this one.
							entityiterator.f_19802_ = 0;
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_)), 12);
						}
					}
				}
				int horizontalRadiusSphere = 2;
				int verticalRadiusSphere = 2;
				int yIterationsSphere = verticalRadiusSphere;
				for (int i = -yIterationsSphere; i <= yIterationsSphere; i++) {
					for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
						for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
							// Normalised ellipsoid test around the cell one above the impact: with
							// radius 2, offset (1,1,1) gives 0.75 and is included, while (2,1,0)
							// gives 1.25 and is skipped.
							double distanceSq = (xi * xi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere) + (i * i) / (double) (verticalRadiusSphere * verticalRadiusSphere) + (zi * zi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere);
							if (distanceSq <= 1) {
								if (!world.m_5776_()) {
									// Liquids stay in place. Every other block, air included, is
									// set to air and respawned as a falling block in the same cell.
									if (!(world.m_8055_(BlockPos.m_274561_(x + xi, y + i + 1, z + zi)).m_60734_() instanceof LiquidBlock)) {
										CustomFallingBlock = world.m_8055_(BlockPos.m_274561_(x + xi, y + i + 1, z + zi));
										// The cell is set to air with flag 3 first, and the
										// falling block then takes the state saved from it.
										world.m_7731_(BlockPos.m_274561_(x + xi, y + i + 1, z + zi), Blocks.f_50016_.m_49966_(), 3);
										if (world instanceof ServerLevel _level)
											FallingBlockEntity.m_201971_(_level, BlockPos.m_274561_(x + xi, y + i + 1, z + zi), CustomFallingBlock);
									}
								}
							}
						}
					}
				}
				// The explosion comes only after the whole sphere has been emptied into falling
				// blocks.
				ExplodeProcedure.explode(world, (float) 0.85, x, y + 0.5, z, false, true);
				if (world instanceof ServerLevel _level)
					_level.m_8767_((SimpleParticleType) (BetterTechWeaponsModParticleTypes.EXPLOSION.get()), x, y + 1, z, 3, 1, 0.2, 1, 0);
			}
		} else {
			if (!world.m_5776_()) {
				{
					Vec3 _center = new Vec3(x, y + 2, z);
					// A wider box of half-size 6 and 80 damage are used when the ground under the
					// impact has a gap.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (!entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:no_entities")))
								&& !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:empire")))) {
							entityiterator.f_19802_ = 0;
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_)), 80);
						}
					}
				}
				// Radius 4 sphere. Falling blocks respawn only 0.7 above their old cell, against
				// the same cell in the small branch.
				int horizontalRadiusSphere = 4;
				int verticalRadiusSphere = 4;
				int yIterationsSphere = verticalRadiusSphere;
				for (int i = -yIterationsSphere; i <= yIterationsSphere; i++) {
					for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
						for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
							// With radius 4, offset (2,2,2) gives 0.75 and is included, while
							// (4,1,0) gives 1.0625 and is not.
							double distanceSq = (xi * xi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere) + (i * i) / (double) (verticalRadiusSphere * verticalRadiusSphere) + (zi * zi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere);
							if (distanceSq <= 1) {
								if (!world.m_5776_()) {
									if (!(world.m_8055_(BlockPos.m_274561_(x + xi, y + i + 1, z + zi)).m_60734_() instanceof LiquidBlock)) {
										CustomFallingBlock = world.m_8055_(BlockPos.m_274561_(x + xi, y + i + 1, z + zi));
										world.m_7731_(BlockPos.m_274561_(x + xi, y + i + 1, z + zi), Blocks.f_50016_.m_49966_(), 3);
										if (world instanceof ServerLevel _level)
											FallingBlockEntity.m_201971_(_level, BlockPos.m_274561_(x + xi, y + i + 1.7, z + zi), CustomFallingBlock);
									}
								}
							}
						}
					}
				}
				// Power 1.35 at y+0.3, against 0.85 at y+0.5 in the small branch.
				ExplodeProcedure.explode(world, (float) 1.35, x, y + 0.3, z, false, true);
				// Five particles over a wider spread than the small blast's three.
				if (world instanceof ServerLevel _level)
					_level.m_8767_((SimpleParticleType) (BetterTechWeaponsModParticleTypes.EXPLOSION.get()), x, y + 1.4, z, 5, 1.3, 0.2, 1.3, 0);
			}
		}
	}
}
