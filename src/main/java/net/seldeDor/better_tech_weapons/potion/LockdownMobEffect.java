/*
 * A neutral effect that weakens five attributes while active and runs three procedures: one when
 * its modifiers are added, one every tick, and one when they are removed. The add and remove hooks
 * each call super before their procedure, so the procedures see attribute values with the
 * modifiers already applied or already taken off. No item cures it.
 */
package net.seldeDor.better_tech_weapons.potion;

import java.util.ArrayList;
import java.util.List;

import net.seldeDor.better_tech_weapons.procedures.LockdownEffectExpiresProcedure;
import net.seldeDor.better_tech_weapons.procedures.LockdownEffectStartedappliedProcedure;
import net.seldeDor.better_tech_weapons.procedures.LockdownOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;

public class LockdownMobEffect extends MobEffect {
	public LockdownMobEffect() {
		super(MobEffectCategory.NEUTRAL, -256);
		// The first four modifiers scale the base value down by 10%, 50%, 20% and 40% per level;
		// for example, a base of 0.1 loses 0.01 at amplifier 0 and 0.02 at amplifier 1.
		this.m_19472_(Attributes.f_22279_, "67a423d9-218d-3d41-a6a3-dccf46f91545", (double)-0.1, AttributeModifier.Operation.MULTIPLY_BASE);
		this.m_19472_(Attributes.f_22281_, "35f7ab9c-e653-3e16-8102-398eaf70cecc", (double)-0.5, AttributeModifier.Operation.MULTIPLY_BASE);
		this.m_19472_((Attribute)ForgeMod.STEP_HEIGHT_ADDITION.get(), "72df763c-3e94-379f-93e9-6f2ad2bea2a6", (double)-0.2,
				AttributeModifier.Operation.MULTIPLY_BASE);
		this.m_19472_((Attribute)ForgeMod.SWIM_SPEED.get(), "4fcc3ca2-29ba-3940-bc57-4d2ff0e56610", (double)-0.4, AttributeModifier.Operation.MULTIPLY_BASE);
		// The last modifier adds a flat -0.3 per level, so amplifier 1 gives -0.6.
		this.m_19472_(Attributes.f_22288_, "58166a22-b820-349a-84f8-563dda9c9153", (double)-0.3, AttributeModifier.Operation.ADDITION);
	}

	@Override
	public List<ItemStack> getCurativeItems() {
	    // Empty, so no item clears the effect.
	    ArrayList<ItemStack> cures = new ArrayList<ItemStack>();

        return cures;
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// Calling super first means the attribute modifiers are in place before the start
		// procedure runs.
		super.m_6385_(entity, attributeMap, amplifier);
		LockdownEffectStartedappliedProcedure.execute(entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		LockdownOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		LockdownEffectExpiresProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
