/*
 * A beneficial effect that runs the immortality procedure every tick. It runs an expiry procedure
 * when its attribute modifiers are taken off, and no curative item removes it.
 */
package net.seldeDor.better_tech_weapons.potion;

import java.util.ArrayList;
import java.util.List;

import net.seldeDor.better_tech_weapons.procedures.ImmortalityEffectExpiresProcedure;
import net.seldeDor.better_tech_weapons.procedures.ImmortalityOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;

public class ImmortalityMobEffect extends MobEffect {
	public ImmortalityMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -19175);
	}

	@Override
	public List<ItemStack> getCurativeItems() {
	    // An empty list means no item, milk included, clears this effect.
	    ArrayList<ItemStack> cures = new ArrayList<ItemStack>();

        return cures;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		ImmortalityOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// super runs first, so the base modifier removal is finished before the expiry procedure
		// runs. This hook is reached both on natural expiry and when the effect is removed early,
		// so the procedure runs however the effect ends.
		super.m_6386_(entity, attributeMap, amplifier);
		ImmortalityEffectExpiresProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
