/*
 * Places a tech door with its item and checks that the door and its two frame entities carry the
 * same code in their synced data. It then checks how the door takes damage: each accepted hit
 * costs one point more than its damage, and a 12-tick hurt cooldown swallows a second hit. At 1
 * health, one hit breaks the door and removes its frame.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.core.BlockPos;

class TechDoorTest {
	@Test
	void placedDoorSharesItsCodeWithItsFrameAndBreaksAfterEnoughHits() {
		T3World.standAt(7500.5, 65, 5.5);
		T3World.useOn(BetterTechWeaponsItems.TECH_DOOR_ITEM.get(), new BlockPos(7500, 65, 0));
		HOST.runTicks(1);
		List<TechDoorEntity> doors = T3World.near(TechDoorEntity.class, 7500.5, 65, 0.5, 3);
		List<TechDoorAirEntity> parts = T3World.near(TechDoorAirEntity.class, 7500.5, 65, 0.5, 3);
		assertEquals(1, doors.size());
		assertEquals(2, parts.size());
		TechDoorEntity door = doors.get(0);
		// Each frame part must hold the same code number in its own synced data.
		int code = door.m_20088_().m_135370_(TechDoorEntity.DATA_Code);
		for (TechDoorAirEntity part : parts)
			assertEquals(code, part.m_20088_().m_135370_(TechDoorAirEntity.DATA_Code));

		float health = door.m_21223_();
		door.m_6469_(HOST.serverLevel.m_269111_().m_269264_(), 5);
		float hit = door.m_21223_();
		// For example, a hit of 5 takes 6 health.
		assertEquals(health - 6, hit, 0.001, "a point for the hit on top of the damage");
		door.m_6469_(HOST.serverLevel.m_269111_().m_269264_(), 5);
		assertEquals(hit, door.m_21223_(), 0.001, "the cooldown swallows a second hit");
		assertEquals(12, door.getPersistentData().m_128459_("HurtCooldown"));

		// Health is set to 1, and 13 ticks pass, which is more than the 12-tick cooldown, so the
		// next hit of 5 is taken and kills the door.
		door.m_21153_(1);
		HOST.runTicks(13);
		door.m_6469_(HOST.serverLevel.m_269111_().m_269264_(), 5);
		// 25 ticks give the death and the removal of the frame parts time to complete.
		HOST.runTicks(25);
		assertTrue(door.m_213877_() || !door.m_6084_(), "the last point breaks it");
		assertFalse(T3World.near(TechDoorAirEntity.class, 7500.5, 65, 0.5, 3).stream().anyMatch(p -> !p.m_213877_()), "its frame goes with it");
		T3World.clear(7500, 65, 0);
	}
}
