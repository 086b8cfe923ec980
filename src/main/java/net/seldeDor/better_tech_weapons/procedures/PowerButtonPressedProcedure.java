/*
 * Toggles the DATA_Power flag on one head entity found around a block position stored in the
 * pressing entity's persistent data, then plays the button sound. Every lookup rebuilds the point
 * from the "BlockX", "BlockY" and "BlockZ" keys and the same box around it. Head types are tried
 * in the fixed order T1 to T5, and only the first type with any instance in the box is handled.
 * Within that type, only the entity sorted first by its m_20275_ value against the stored point
 * has its flag flipped.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;

import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T2HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T3HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T4HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T5HeadEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only a static entry point and keeps no state between presses, since the target is re-read
 * from the entity's persistent data each time.
 */
public class PowerButtonPressedProcedure {
	/**
	 * entity supplies the stored coordinates; world is searched for heads and is also passed on to
	 * the sound procedure.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any query, so no flag changes and no sound plays.
		if (entity == null)
			return;
		// The toggle and the sound both run only when world.m_5776_() is false; otherwise the
		// method does nothing.
		if (!world.m_5776_()) {
			// Example: stored values 10, 64 and -3 give the point (10, 64, -3) and a box from
			// AABB.m_165882_ with arguments 1, 1, 1. If this T1 list is non-empty, T2 to T5 are
			// never examined, even when they are also in the box.
			if (!world.m_6443_(T1HeadEntity.class,
					AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
							entity.getPersistentData().m_128459_("BlockY"),
							entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
				// Reads the flag of the first entity in the sorted list. A true flag leads to
				// switching it off, and anything else leads to the else branch, which switches it
				// on.
				if (((world.m_6443_(T1HeadEntity.class,
						AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
								entity.getPersistentData().m_128459_("BlockY"),
								entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
						.sorted(new Object() {
							// Builds a comparator from the three stored coordinates so that
							// entities with smaller m_20275_ values sort first, and findFirst
							// yields the one with the least value.
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
							}
						}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
								entity.getPersistentData().m_128459_("BlockY"),
								entity.getPersistentData().m_128459_("BlockZ")))
						.findFirst().orElse(null)) instanceof T1HeadEntity _datEntL9
						&& _datEntL9.m_20088_().m_135370_(T1HeadEntity.DATA_Power))) {
					// The list is queried and sorted again rather than reused, so the entity
					// written here is picked by the same rule as the one read above. Any change to
					// the box or the ordering has to be made in every copy.
					if ((world.m_6443_(T1HeadEntity.class,
							AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null)) instanceof T1HeadEntity _datEntSetL)
						_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Power, false);
				} else {
					// Reached when the read flag was false, so a press turns an off head on; two
					// presses with no other change between them return it to where it started.
					if ((world.m_6443_(T1HeadEntity.class,
							AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null)) instanceof T1HeadEntity _datEntSetL)
						_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Power, true);
				}
			} else {
				// Only reached when no T1 head lies in the box; T2 then gets the same check, read
				// and flip, keyed by T2HeadEntity.DATA_Power.
				if (!world.m_6443_(T2HeadEntity.class,
						AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
								entity.getPersistentData().m_128459_("BlockY"),
								entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
					// The pattern variable is typed T2HeadEntity so that the flag key read matches
					// the class that was queried.
					if (((world.m_6443_(T2HeadEntity.class,
							AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null)) instanceof T2HeadEntity _datEntL28
							&& _datEntL28.m_20088_().m_135370_(T2HeadEntity.DATA_Power))) {
						// Turns a powered T2 head off, reselecting the target with a fresh query
						// instead of carrying it over from the condition.
						if ((world.m_6443_(T2HeadEntity.class,
								AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T2HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Power, false);
					} else {
						// Turns the selected T2 head on when its flag was not true.
						if ((world.m_6443_(T2HeadEntity.class,
								AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T2HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Power, true);
					}
				} else {
					// Falls through to T3 only when the box holds neither T1 nor T2 heads.
					if (!world.m_6443_(T3HeadEntity.class,
							AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
						// If several T3 heads share the box, only the first in m_20275_ order is
						// read here and flipped below; the others are left unchanged.
						if (((world.m_6443_(T3HeadEntity.class,
								AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T3HeadEntity _datEntL47
								&& _datEntL47.m_20088_().m_135370_(T3HeadEntity.DATA_Power))) {
							// Switches the selected T3 head off after its flag was read as true.
							if ((world.m_6443_(T3HeadEntity.class,
									AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")))
									.findFirst().orElse(null)) instanceof T3HeadEntity _datEntSetL)
								_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Power, false);
						} else {
							// Switches the selected T3 head on when its flag was not true.
							if ((world.m_6443_(T3HeadEntity.class,
									AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")))
									.findFirst().orElse(null)) instanceof T3HeadEntity _datEntSetL)
								_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Power, true);
						}
					} else {
						// T4 is checked only after the T1, T2 and T3 lists all came back empty for
						// this box.
						if (!world.m_6443_(T4HeadEntity.class,
								AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
							// Same first-by-m_20275_ read of DATA_Power, here on T4HeadEntity.
							if (((world.m_6443_(T4HeadEntity.class,
									AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")))
									.findFirst().orElse(null)) instanceof T4HeadEntity _datEntL66
									&& _datEntL66.m_20088_().m_135370_(T4HeadEntity.DATA_Power))) {
								// Switches the selected T4 head off.
								if ((world.m_6443_(T4HeadEntity.class,
										AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
										.stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")))
										.findFirst().orElse(null)) instanceof T4HeadEntity _datEntSetL)
									_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Power, false);
							} else {
								// Switches the selected T4 head on.
								if ((world.m_6443_(T4HeadEntity.class,
										AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
										.stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")))
										.findFirst().orElse(null)) instanceof T4HeadEntity _datEntSetL)
									_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Power, true);
							}
						} else {
							// Last tier: if no T5 head is in the box either, nothing is toggled,
							// but the sound below still plays.
							if (!world.m_6443_(T5HeadEntity.class,
									AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
								// Same read for T5HeadEntity, deciding whether the flip below goes
								// to false or to true.
								if (((world.m_6443_(T5HeadEntity.class,
										AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
										.stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")))
										.findFirst().orElse(null)) instanceof T5HeadEntity _datEntL85
										&& _datEntL85.m_20088_().m_135370_(T5HeadEntity.DATA_Power))) {
									// Switches the selected T5 head off.
									if ((world.m_6443_(T5HeadEntity.class,
											AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
											.stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
												}
											}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")))
											.findFirst().orElse(null)) instanceof T5HeadEntity _datEntSetL)
										_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Power, false);
								} else {
									// Switches the selected T5 head on.
									if ((world.m_6443_(T5HeadEntity.class,
											AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
											.stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
												}
											}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")))
											.findFirst().orElse(null)) instanceof T5HeadEntity _datEntSetL)
										_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Power, true);
								}
							}
						}
					}
				}
			}
			// Runs after whichever branch was taken, including when no head of any type was found,
			// but only inside the m_5776_() false block.
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
