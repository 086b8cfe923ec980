/*
 * A harmful effect whose per-tick procedure receives the level, the entity and the amplifier, so
 * that procedure can react to the effect's level. A single item kind cures it.
 */
package net.seldeDor.better_tech_weapons.potion;

import java.util.ArrayList;
import java.util.List;

import net.seldeDor.better_tech_weapons.procedures.FreezingCombustionOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FreezingCombustionMobEffect extends MobEffect {
	public FreezingCombustionMobEffect() {
		super(MobEffectCategory.HARMFUL, -8055750);
	}

	@Override
	public List<ItemStack> getCurativeItems() {
	    ArrayList<ItemStack> cures = new ArrayList<ItemStack>();

        // Only one curative item kind, which is also one of the two accepted by the plain
        // combustion effect.
        cures.add(new ItemStack(Items.f_42787_));

        return cures;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		FreezingCombustionOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity, amplifier);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
