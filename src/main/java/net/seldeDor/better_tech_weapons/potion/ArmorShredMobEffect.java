/*
 * A harmful effect that applies two attribute modifiers while active. It runs the armor-shred
 * procedure on every tick and lists no curative items.
 */
package net.seldeDor.better_tech_weapons.potion;

import java.util.ArrayList;
import java.util.List;

import net.seldeDor.better_tech_weapons.procedures.ArmorShredOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class ArmorShredMobEffect extends MobEffect {
	public ArmorShredMobEffect() {
		super(MobEffectCategory.HARMFUL, -8884918);
		// A flat -1 on the first attribute; the amount is multiplied by amplifier + 1, so
		// amplifier 1 subtracts 2.
		this.m_19472_(Attributes.f_22284_, "5314934b-fdff-3927-9776-5b8c11945ce6", (double)-1, AttributeModifier.Operation.ADDITION);
		// Subtracts 5% of the base value per level; for example, a base of 8 loses 0.4 at
		// amplifier 0 and 0.8 at amplifier 1.
		this.m_19472_(Attributes.f_22285_, "d630bbe3-5d74-3a81-a5bc-851a97003d43", (double)-0.05, AttributeModifier.Operation.MULTIPLY_BASE);
	}

	@Override
	public List<ItemStack> getCurativeItems() {
	    ArrayList<ItemStack> cures = new ArrayList<ItemStack>();

        return cures;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		ArmorShredOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
