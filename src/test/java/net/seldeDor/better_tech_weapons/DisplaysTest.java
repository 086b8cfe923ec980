/*
 * Checks two client procedures: the one that picks which entity the bench display shows, and the
 * one that decides when a spark particle expires. The display choice is read from three numbers in
 * the local player's persistent data, so each case writes all three before asking.
 */
package net.seldeDor.better_tech_weapons;

import static net.seldeDor.better_tech_weapons.T3World.HOST;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.seldeDor.better_tech_weapons.entity.CryoCellsBoxDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.FireStormItemDisplayEntity;
import net.seldeDor.better_tech_weapons.entity.StunnerEntityEntity;
import net.seldeDor.better_tech_weapons.procedures.EntityDisplayProcedure;
import net.seldeDor.better_tech_weapons.procedures.SparkAdditionalParticleExpiryConditionProcedure;
import net.seldeDor.better_tech_weapons.procedures.StunnerDisplayProcedure;
import net.minecraft.nbt.CompoundTag;

class DisplaysTest {
	/**
	 * Writes tab, slide and button into the local player's data and returns whatever entity
	 * EntityDisplayProcedure picks. All three values are overwritten on every call, so no earlier
	 * case leaks into the next.
	 */
	private static Object shown(int tab, int slide, int button) {
		CompoundTag data = HOST.localPlayer.getPersistentData();
		data.m_128347_("Tab", tab);
		data.m_128347_("Slide", slide);
		data.m_128347_("Button", button);
		return EntityDisplayProcedure.execute(HOST.clientLevel, HOST.localPlayer);
	}

	@Test
	void benchDisplayShowsTheSelectedItemsEntity() {
		assertInstanceOf(FireStormItemDisplayEntity.class, shown(0, 0, 0));
		assertInstanceOf(CryoCellsBoxDisplayEntity.class, shown(2, 0, 1));
		// Tab 1 and an unmatched button such as 9 both give null rather than a default entity.
		assertNull(shown(1, 0, 0), "tab 1 shows nothing");
		assertNull(shown(0, 0, 9));
		assertInstanceOf(StunnerEntityEntity.class, StunnerDisplayProcedure.execute(HOST.clientLevel));
	}

	@Test
	void sparkExpiresFromAgeFive() {
		// Age 4 is the last age that still lives; 5 is the first that expires.
		assertFalse(SparkAdditionalParticleExpiryConditionProcedure.execute(4));
		assertTrue(SparkAdditionalParticleExpiryConditionProcedure.execute(5));
	}
}
