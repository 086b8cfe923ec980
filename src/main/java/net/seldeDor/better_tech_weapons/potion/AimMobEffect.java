package net.seldeDor.better_tech_weapons.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

/**
 * Given for one tick while a weapon aims; the slower movement also narrows the view.
 */
public class AimMobEffect extends MobEffect {
	public AimMobEffect() {
		super(MobEffectCategory.NEUTRAL, -6710887);
		// MULTIPLY_TOTAL scales with the amplifier: amplifier 2 gives -0.3, amplifier 7 gives -0.8.
		this.m_19472_(Attributes.f_22279_, "d2a5e3c1-7b4f-4f0e-9c8a-3e6b1f2a9d47", (double)-0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}

	/**
	 * An empty list means no curative item clears this effect.
	 */
	@Override
	public List<ItemStack> getCurativeItems() {
	    ArrayList<ItemStack> cures = new ArrayList<ItemStack>();

        return cures;
	}
}
