/*
 * Handles a pellet hitting a target. First it removes every LightSpikeEntity within 0.6 of the
 * pellet's position, on the side where m_5776_() is false. Then, for a living target other than
 * the shooter, it writes Hit = 3 to the shooter's capability unless m_20145_() is true, marks the
 * target Armored when m_21230_ is above 0, and applies ARMOR_SHRED. The ARMOR_SHRED duration
 * builds on any existing instance, so repeated hits extend it.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.LightSpikeEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DesertRerperProjectileHitsLivingEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		{
			Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
			// The search box is the pellet's point grown by 0.6 on each side. Sorting by distance
			// does not change the result, since every spike in the box is removed.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.6), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof LightSpikeEntity) {
					if (!(entityiterator.m_9236_().m_5776_())) {
						entityiterator.m_146870_();
					}
				}
			}
		}
		if (sourceentity != entity && entity instanceof LivingEntity == true) {
			if (!(entity.m_20145_())) {
				{
					double _setval = (double) 3;
					sourceentity.getCapability(BetterTechWeaponsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Hit = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			}
			if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21230_() : 0) > 0) {
				entity.getPersistentData().m_128379_("Armored", true);
			}
			// Duration is 5 + the existing ARMOR_SHRED m_19557_ value + 2 × the AbilityLevel of
			// the shooter's main-hand stack, and the amplifier is AbilityLevel truncated to an
			// int. For example, 10 remaining and AbilityLevel 2 give 5 + 10 + 4 = 19 at amplifier
			// 2.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(BetterTechWeaponsModMobEffects.ARMOR_SHRED.get(),
							(int) (5
									+ ((entity instanceof LivingEntity _livEnt7 && _livEnt7.m_21023_(BetterTechWeaponsModMobEffects.ARMOR_SHRED.get())) ? _livEnt7.m_21124_(BetterTechWeaponsModMobEffects.ARMOR_SHRED.get()).m_19557_() : 0)
									+ ((sourceentity instanceof LivingEntity _livEnt9 ? _livEnt9.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("AbilityLevel") * 2)),
							(int) ((sourceentity instanceof LivingEntity _livEnt12 ? _livEnt12.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("AbilityLevel")), false, false));
		}
	}
}
