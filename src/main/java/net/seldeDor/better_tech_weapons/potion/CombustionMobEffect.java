/*
 * A harmful effect that passes each active tick to the combustion procedure, together with the
 * entity's level. Two item kinds cure it.
 */
package net.seldeDor.better_tech_weapons.potion;

import java.util.ArrayList;
import java.util.List;

import net.seldeDor.better_tech_weapons.procedures.CombustionOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CombustionMobEffect extends MobEffect {
	public CombustionMobEffect() {
		super(MobEffectCategory.HARMFUL, -65536);
	}

	@Override
	public List<ItemStack> getCurativeItems() {
	    ArrayList<ItemStack> cures = new ArrayList<ItemStack>();

        // Using a stack of either item kind as a cure clears this effect; each list is built fresh
        // on every call.
        cures.add(new ItemStack(Items.f_42455_));
        cures.add(new ItemStack(Items.f_42787_));

        return cures;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CombustionOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
