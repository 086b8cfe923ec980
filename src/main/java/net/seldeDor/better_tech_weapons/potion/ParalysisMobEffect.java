/*
 * A neutral effect with no curative items. It runs the paralysis procedure every tick and the
 * paralysis expiry procedure once its modifiers are removed.
 */
package net.seldeDor.better_tech_weapons.potion;

import java.util.ArrayList;
import java.util.List;

import net.seldeDor.better_tech_weapons.procedures.ParalysisActiveTickProcedure;
import net.seldeDor.better_tech_weapons.procedures.ParalysisEffectExpiresProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;

public class ParalysisMobEffect extends MobEffect {
	public ParalysisMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16764109);
	}

	@Override
	public List<ItemStack> getCurativeItems() {
	    ArrayList<ItemStack> cures = new ArrayList<ItemStack>();

        return cures;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		ParalysisActiveTickProcedure.execute(entity);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// super runs before the expiry procedure. This hook is reached on expiry and on early
		// removal alike, so the expiry procedure runs however the effect ends.
		super.m_6386_(entity, attributeMap, amplifier);
		ParalysisEffectExpiresProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
