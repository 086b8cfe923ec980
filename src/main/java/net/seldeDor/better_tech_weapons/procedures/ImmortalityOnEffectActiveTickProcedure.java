package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ImmortalityOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// No damage gets through while the effect lasts, and health never drops below one heart
		entity.m_20331_(true);
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21223_() < 2)
			_livEnt.m_21153_(2);
	}
}
