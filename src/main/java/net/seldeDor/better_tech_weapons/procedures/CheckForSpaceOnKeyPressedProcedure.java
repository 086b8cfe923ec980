/*
 * Writes true under the entity's persistent key "Trottle", but only while m_20159_ holds and the
 * entity returned by m_20201_ has a type tagged "btw:vehicles"; otherwise nothing changes.
 */
package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class CheckForSpaceOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20159_()
				&& entity.m_20201_().m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("btw:vehicles")))) {
			entity.getPersistentData().m_128379_("Trottle", true);
		}
	}
}
