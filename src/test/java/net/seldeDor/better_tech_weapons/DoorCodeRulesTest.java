/*
 * Builds a tech door from its item and checks how its air parts behave depending on whether a door
 * with the same DATA_Code exists and is closed. A part whose code matches the door passes hits on
 * to it and is solid while the door is shut. A part whose code matches no door does neither.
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

/** A door part answers only for the door that shares its DATA_Code (x 12800). */
class DoorCodeRulesTest {
	@Test
	void partsPassHitsAndStaySolidOnlyForTheDoorWithTheirCode() {
		// Stands the player five blocks south, so the door placed at z 0 is in front of them.
		T3World.standAt(12800.5, 65, 5.5);
		T3World.useOn(BetterTechWeaponsItems.TECH_DOOR_ITEM.get(), new BlockPos(12800, 65, 0));
		// One tick lets the door and its parts enter the level before they are searched for.
		HOST.runTicks(1);
		TechDoorEntity door = T3World.near(TechDoorEntity.class, 12800.5, 65, 0.5, 3).get(0);
		List<TechDoorAirEntity> parts = T3World.near(TechDoorAirEntity.class, 12800.5, 65, 0.5, 3);
		TechDoorAirEntity own = parts.get(0);
		TechDoorAirEntity stray = parts.get(1);
		// The door's code plus one matches no door, which turns the second part into a stray.
		stray.m_20088_().m_135381_(TechDoorAirEntity.DATA_Code, door.m_20088_().m_135370_(TechDoorEntity.DATA_Code) + 1);
		float health = door.m_21223_();

		stray.m_6469_(HOST.serverLevel.m_269111_().m_269264_(), 5);
		assertEquals(health, door.m_21223_(), 0.001, "another code's hit does not reach the door");
		assertFalse(stray.m_5829_(), "no door of its code: not solid");
		assertTrue(own.m_5829_(), "its closed door makes it solid");

		own.m_6469_(HOST.serverLevel.m_269111_().m_269264_(), 5);
		// A 5-point hit still costs the door only one point, and the door then carries a
		// HurtCooldown of 12.
		assertEquals(health - 1, door.m_21223_(), 0.001, "a hit on the door's own part costs it one point");
		assertEquals(12, door.getPersistentData().m_128459_("HurtCooldown"));
		// Setting OpenTheDoor to 50 stands for a half-open door, as the message below states.
		door.getPersistentData().m_128347_("OpenTheDoor", 50);
		assertFalse(own.m_5829_(), "half open: passable");
		// Removes what the test placed so the area is empty for later runs.
		T3World.clear(12800, 65, 0);
	}
}
