/*
 * Flips a boolean DATA_Monsters entry on one head entity found at a position stored in the acting
 * entity's persistent data, then runs ButtonSoundProcedure. The position comes from the doubles
 * under BlockX, BlockY and BlockZ, and each world query uses a box that AABB.m_165882_ builds from
 * that point with the sizes 1, 1, 1. The five head classes are tried in a fixed order, T1 through
 * T5, and only the first class with any match in the box is changed, so later classes are never
 * queried once one matches. Within that class, the match that sorts first by m_20275_ against the
 * stored point is read and then written with the opposite value. No state is kept between calls,
 * and every query is rebuilt from the persistent data.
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
 * Holds no fields, so each call works only from its two arguments and the world queries they lead
 * to.
 */
public class ButtonPressedGui3Procedure {
	// Toggles the Monsters flag of the nearest head entity at the stored block position
	public static void execute(LevelAccessor world, Entity entity) {
		// Every coordinate is read from entity.getPersistentData(), so a null entity returns here
		// before any query runs, and the sound is skipped too.
		if (entity == null)
			return;
		// All work, including the sound at the end, runs only when world.m_5776_() returns false;
		// when it returns true the method does nothing.
		if (!world.m_5776_()) {
			// The match-all predicate e -> true keeps every T1HeadEntity in the box. A non-empty
			// list means T1 wins and none of T2 to T5 is looked at, even if such heads also sit in
			// the box.
			if (!world
					.m_6443_(T1HeadEntity.class,
							AABB.m_165882_(
									new Vec3(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")),
									1, 1, 1),
							e -> true)
					.isEmpty()) {
				// The same query runs again, the list is sorted by the comparator below and the
				// first element is taken. orElse(null) cannot yield null here because the check
				// above found the list non-empty. The instanceof test casts and binds _datEntS, so
				// the flag is only read from a T1HeadEntity. Example: with two T1 heads in the box
				// whose m_20275_ values against the stored point are 0.7 and 0.2, the one with 0.2
				// is read.
				if ((Entity) world
						.m_6443_(T1HeadEntity.class,
								AABB.m_165882_(
										new Vec3(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")),
										1, 1, 1),
								e -> true)
						.stream().sorted(new Object() {
							// The anonymous object only carries this helper, which returns a
							// comparator ordering entities by m_20275_ evaluated at x, y, z in
							// ascending order, so the smallest value ends up first after sorting.
							// The stored coordinates are passed in as arguments on every use.
							Comparator<Entity> compareDistOf(double x, double y, double z) {
								return Comparator.comparingDouble(
										_entcnd -> _entcnd.m_20275_(x,
												y,
												z));
							}
						}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
								entity.getPersistentData().m_128459_("BlockY"),
								entity.getPersistentData().m_128459_("BlockZ")))
						.findFirst().orElse(null) instanceof T1HeadEntity _datEntS
						&& _datEntS.m_20088_()
								.m_135370_(T1HeadEntity.DATA_Monsters)) {
					// Reached when the flag read was true. The nearest T1 head is selected again
					// with the same query and sort, so the false value is written to the head
					// whose value was just read.
					if ((Entity) world
							.m_6443_(T1HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(
											_entcnd -> _entcnd.m_20275_(x,
													y,
													z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null) instanceof T1HeadEntity _datEntSetL)
						_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Monsters, false);
				} else {
					// Reached when the flag read was false, and it is now set to true. Traced over
					// presses: false becomes true, the next press turns true back into false, so
					// two presses restore the starting value.
					if ((Entity) world
							.m_6443_(T1HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(
											_entcnd -> _entcnd.m_20275_(x,
													y,
													z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null) instanceof T1HeadEntity _datEntSetL)
						_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Monsters, true);
				}
			} else {
				// Reached only when no T1HeadEntity is in the box. T2 repeats the same three
				// steps: check the list is non-empty, read the flag on the first sorted match,
				// write the opposite.
				if (!world
						.m_6443_(T2HeadEntity.class,
								AABB.m_165882_(
										new Vec3(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")),
										1, 1, 1),
								e -> true)
						.isEmpty()) {
					// Each tier names one class in its check, its read and its write, and uses
					// that class's own DATA_Monsters key. All of these must name the same class,
					// or the instanceof pattern fails and the flag is not changed as intended.
					if ((Entity) world
							.m_6443_(T2HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(
											_entcnd -> _entcnd.m_20275_(x,
													y,
													z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null) instanceof T2HeadEntity _datEntS
							&& _datEntS.m_20088_()
									.m_135370_(T2HeadEntity.DATA_Monsters)) {
						// Flag on the nearest T2 head was true, so it is cleared.
						if ((Entity) world
								.m_6443_(T2HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(
												_entcnd -> _entcnd.m_20275_(x,
														y,
														z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null) instanceof T2HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Monsters, false);
					} else {
						// Flag on the nearest T2 head was false, so it is set.
						if ((Entity) world
								.m_6443_(T2HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(
												_entcnd -> _entcnd.m_20275_(x,
														y,
														z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null) instanceof T2HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Monsters, true);
					}
				} else {
					// Reached only when neither a T1 nor a T2 head is in the box. Example: if the
					// box holds one T3 and one T5 head, the T3 head is toggled and the T5 head is
					// left as it was.
					if (!world
							.m_6443_(T3HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.isEmpty()) {
						// Reads the flag on the first T3 head in sorted order, using
						// T3HeadEntity.DATA_Monsters.
						if ((Entity) world
								.m_6443_(T3HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(
												_entcnd -> _entcnd.m_20275_(x,
														y,
														z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null) instanceof T3HeadEntity _datEntS
								&& _datEntS.m_20088_()
										.m_135370_(T3HeadEntity.DATA_Monsters)) {
							// Nearest T3 flag was true, so false is written.
							if ((Entity) world
									.m_6443_(T3HeadEntity.class,
											AABB.m_165882_(
													new Vec3(entity.getPersistentData().m_128459_("BlockX"),
															entity.getPersistentData().m_128459_("BlockY"),
															entity.getPersistentData().m_128459_("BlockZ")),
													1, 1, 1),
											e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double x, double y, double z) {
											return Comparator.comparingDouble(
													_entcnd -> _entcnd.m_20275_(x,
															y,
															z));
										}
									}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")))
									.findFirst().orElse(null) instanceof T3HeadEntity _datEntSetL)
								_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Monsters, false);
						} else {
							// Nearest T3 flag was false, so true is written.
							if ((Entity) world
									.m_6443_(T3HeadEntity.class,
											AABB.m_165882_(
													new Vec3(entity.getPersistentData().m_128459_("BlockX"),
															entity.getPersistentData().m_128459_("BlockY"),
															entity.getPersistentData().m_128459_("BlockZ")),
													1, 1, 1),
											e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double x, double y, double z) {
											return Comparator.comparingDouble(
													_entcnd -> _entcnd.m_20275_(x,
															y,
															z));
										}
									}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")))
									.findFirst().orElse(null) instanceof T3HeadEntity _datEntSetL)
								_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Monsters, true);
						}
					} else {
						// Reached only when no T1, T2 or T3 head is in the box. The box comes from
						// the same three persistent doubles every time.
						if (!world
								.m_6443_(T4HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.isEmpty()) {
							// Reads the flag on the first T4 head in sorted order.
							if ((Entity) world
									.m_6443_(T4HeadEntity.class,
											AABB.m_165882_(
													new Vec3(entity.getPersistentData().m_128459_("BlockX"),
															entity.getPersistentData().m_128459_("BlockY"),
															entity.getPersistentData().m_128459_("BlockZ")),
													1, 1, 1),
											e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double x, double y, double z) {
											return Comparator.comparingDouble(
													_entcnd -> _entcnd.m_20275_(x,
															y,
															z));
										}
									}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
											entity.getPersistentData().m_128459_("BlockY"),
											entity.getPersistentData().m_128459_("BlockZ")))
									.findFirst().orElse(null) instanceof T4HeadEntity _datEntS
									&& _datEntS.m_20088_()
											.m_135370_(T4HeadEntity.DATA_Monsters)) {
								// Clears the T4 flag that was read as true.
								if ((Entity) world
										.m_6443_(T4HeadEntity.class,
												AABB.m_165882_(
														new Vec3(entity.getPersistentData().m_128459_("BlockX"),
																entity.getPersistentData().m_128459_("BlockY"),
																entity.getPersistentData().m_128459_("BlockZ")),
														1, 1, 1),
												e -> true)
										.stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double x, double y, double z) {
												return Comparator.comparingDouble(
														_entcnd -> _entcnd.m_20275_(x,
																y,
																z));
											}
										}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")))
										.findFirst().orElse(null) instanceof T4HeadEntity _datEntSetL)
									_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Monsters, false);
							} else {
								// Sets the T4 flag that was read as false.
								if ((Entity) world
										.m_6443_(T4HeadEntity.class,
												AABB.m_165882_(
														new Vec3(entity.getPersistentData().m_128459_("BlockX"),
																entity.getPersistentData().m_128459_("BlockY"),
																entity.getPersistentData().m_128459_("BlockZ")),
														1, 1, 1),
												e -> true)
										.stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double x, double y, double z) {
												return Comparator.comparingDouble(
														_entcnd -> _entcnd.m_20275_(x,
																y,
																z));
											}
										}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")))
										.findFirst().orElse(null) instanceof T4HeadEntity _datEntSetL)
									_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Monsters, true);
							}
						} else {
							// T5 is the last class tried. If no T5 head is in the box either, no
							// entity is changed, but the sound below still runs.
							if (!world
									.m_6443_(T5HeadEntity.class,
											AABB.m_165882_(
													new Vec3(entity.getPersistentData().m_128459_("BlockX"),
															entity.getPersistentData().m_128459_("BlockY"),
															entity.getPersistentData().m_128459_("BlockZ")),
													1, 1, 1),
											e -> true)
									.isEmpty()) {
								// Reads the flag on the first T5 head in sorted order, using
								// T5HeadEntity.DATA_Monsters.
								if ((Entity) world
										.m_6443_(T5HeadEntity.class,
												AABB.m_165882_(
														new Vec3(entity.getPersistentData().m_128459_("BlockX"),
																entity.getPersistentData().m_128459_("BlockY"),
																entity.getPersistentData().m_128459_("BlockZ")),
														1, 1, 1),
												e -> true)
										.stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double x, double y, double z) {
												return Comparator.comparingDouble(
														_entcnd -> _entcnd.m_20275_(x,
																y,
																z));
											}
										}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")))
										.findFirst().orElse(null) instanceof T5HeadEntity _datEntS
										&& _datEntS.m_20088_()
												.m_135370_(T5HeadEntity.DATA_Monsters)) {
									// Clears the T5 flag that was read as true.
									if ((Entity) world
											.m_6443_(T5HeadEntity.class,
													AABB.m_165882_(
															new Vec3(entity.getPersistentData().m_128459_("BlockX"),
																	entity.getPersistentData().m_128459_("BlockY"),
																	entity.getPersistentData().m_128459_("BlockZ")),
															1, 1, 1),
													e -> true)
											.stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double x, double y, double z) {
													return Comparator.comparingDouble(
															_entcnd -> _entcnd.m_20275_(x,
																	y,
																	z));
												}
											}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")))
											.findFirst().orElse(null) instanceof T5HeadEntity _datEntSetL)
										_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Monsters, false);
								} else {
									// Sets the T5 flag that was read as false.
									if ((Entity) world
											.m_6443_(T5HeadEntity.class,
													AABB.m_165882_(
															new Vec3(entity.getPersistentData().m_128459_("BlockX"),
																	entity.getPersistentData().m_128459_("BlockY"),
																	entity.getPersistentData().m_128459_("BlockZ")),
															1, 1, 1),
													e -> true)
											.stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double x, double y, double z) {
													return Comparator.comparingDouble(
															_entcnd -> _entcnd.m_20275_(x,
																	y,
																	z));
												}
											}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")))
											.findFirst().orElse(null) instanceof T5HeadEntity _datEntSetL)
										_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Monsters, true);
								}
							}
						}
					}
				}
			}
			// Runs after whichever branch was taken, including when no head was found, but only
			// when the entity is non-null and world.m_5776_() is false.
			ButtonSoundProcedure.execute(world, entity);
		}
	}
}
