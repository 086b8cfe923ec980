/*
 * Toggles the DATA_Forever flag on one T1 to T5 head entity found near a block position stored in
 * the calling entity's persistent data, then plays ButtonSoundProcedure. The position comes from
 * the BlockX, BlockY and BlockZ values, and the search uses the box AABB.m_165882_ builds around
 * that point with sizes 1, 1, 1. The head classes are tried in the order T1, T2, T3, T4, T5, and
 * only the first class with any match is touched. Within that class, matches are ordered by their
 * m_20275_ value against the stored point, and the first one is read and then written.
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
 * Holds only a static entry point and keeps no state, so every call reads Page and the coordinates
 * afresh from the entity's persistent data.
 */
public class ForeverButtonPressedProcedure {
	/**
	 * world serves both the side check and the entity searches; entity supplies Page, BlockX,
	 * BlockY and BlockZ and is passed on unchanged to ButtonSoundProcedure.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no persistent data to read, so the call ends before any search.
		if (entity == null)
			return;
		// Page is read as a double and compared exactly with 1, so any other stored value, such as
		// 2 or 1.5, makes the whole call do nothing, the sound included.
		if (entity.getPersistentData().m_128459_("Page") == 1) {
			// All work, the sound included, happens only when world.m_5776_() is false; when it is
			// true nothing changes.
			if (!world.m_5776_()) {
				// Each branch of this else-if chain first checks that the search for its head
				// class is non-empty. A T2 head is therefore looked at only when no T1 head is in
				// the box, and so on down to T5. With a T3 head and a T5 head both in the box,
				// only the T3 head is toggled.
				if (!world
						.m_6443_(
								T1HeadEntity.class, AABB
										.m_165882_(new Vec3(
												entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")), 1,
												1, 1),
								e -> true)
						.isEmpty()) {
					// The search is run again, sorted by the distance key, and its first entry is
					// tested. This branch runs only when that entry is a T1HeadEntity whose
					// DATA_Forever reads true through m_135370_, and it then sets the flag to
					// false. Any other outcome falls to the else branch, which sets it to true, so
					// the pair acts as a toggle.
					if ((world
							.m_6443_(T1HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								// Anonymous helper that captures the three stored coordinates and
								// returns a Comparator ordering entities by their m_20275_ value
								// against that point. It lets the coordinates be passed as
								// arguments inside one expression.
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									// comparingDouble sorts ascending, so findFirst yields the
									// entity with the smallest m_20275_ value. Ties keep the
									// search's order, because sorted is stable on an ordered
									// stream.
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
											_y, _z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null)) instanceof T1HeadEntity _datEntL0
							&& _datEntL0.m_20088_().m_135370_(T1HeadEntity.DATA_Forever)) {
						// A fresh search with the same box and ordering picks the head to write
						// to. With no change to the world between the two searches, it lands on
						// the head just tested, and m_135381_ stores false in its DATA_Forever.
						if ((world
								.m_6443_(
										T1HeadEntity.class, AABB
												.m_165882_(new Vec3(
														entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
														1, 1, 1),
										e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(
												_x, _y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T1HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Forever, (false));
					} else {
						// Reached when the first T1 head's flag reads false. The search is
						// repeated and that head's DATA_Forever is set to true.
						if ((world
								.m_6443_(T1HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
												_y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T1HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Forever, (true));
					}
				} else if (!world
						.m_6443_(
								T2HeadEntity.class, AABB
										.m_165882_(new Vec3(
												entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")), 1,
												1, 1),
								e -> true)
						.isEmpty()) {
					// Same test as the T1 branch, applied to the first T2 head. It is reached only
					// when the T1 search came back empty.
					if ((world
							.m_6443_(T2HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
											_y, _z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null)) instanceof T2HeadEntity _datEntL1
							&& _datEntL1.m_20088_().m_135370_(T2HeadEntity.DATA_Forever)) {
						// Writes false to the T2 head that the test above found with its flag set.
						if ((world
								.m_6443_(
										T2HeadEntity.class, AABB
												.m_165882_(new Vec3(
														entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
														1, 1, 1),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(
												_x, _y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T2HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Forever, (false));
					} else {
						// Writes true to the first T2 head when its flag read false.
						if ((world
								.m_6443_(T2HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
												_y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T2HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Forever, (true));
					}
				} else if (!world
						.m_6443_(
								T3HeadEntity.class, AABB
										.m_165882_(new Vec3(
												entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")), 1,
												1, 1),
								e -> true)
						.isEmpty()) {
					// T3 heads are considered only after both the T1 and T2 searches came back
					// empty.
					if ((world
							.m_6443_(T3HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
											_y, _z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null)) instanceof T3HeadEntity _datEntL2
							&& _datEntL2.m_20088_().m_135370_(T3HeadEntity.DATA_Forever)) {
						// Writes false to the T3 head whose flag was read as true.
						if ((world
								.m_6443_(
										T3HeadEntity.class, AABB
												.m_165882_(new Vec3(
														entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
														1, 1, 1),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(
												_x, _y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T3HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Forever, (false));
					} else {
						// Writes true to the first T3 head when its flag read false.
						if ((world
								.m_6443_(T3HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
												_y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T3HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Forever, (true));
					}
				} else if (!world
						.m_6443_(
								T4HeadEntity.class, AABB
										.m_165882_(new Vec3(
												entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")), 1,
												1, 1),
								e -> true)
						.isEmpty()) {
					// T4 heads are considered only when none of T1, T2 or T3 is in the box.
					if ((world
							.m_6443_(T4HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
											_y, _z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null)) instanceof T4HeadEntity _datEntL3
							&& _datEntL3.m_20088_().m_135370_(T4HeadEntity.DATA_Forever)) {
						// Writes false to the T4 head whose flag was read as true.
						if ((world
								.m_6443_(
										T4HeadEntity.class, AABB
												.m_165882_(new Vec3(
														entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
														1, 1, 1),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(
												_x, _y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T4HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Forever, (false));
					} else {
						// Writes true to the first T4 head when its flag read false.
						if ((world
								.m_6443_(T4HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
												_y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T4HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Forever, (true));
					}
				} else if (!world
						.m_6443_(
								T5HeadEntity.class, AABB
										.m_165882_(new Vec3(
												entity.getPersistentData().m_128459_("BlockX"),
												entity.getPersistentData().m_128459_("BlockY"),
												entity.getPersistentData().m_128459_("BlockZ")), 1,
												1, 1),
								e -> true)
						.isEmpty()) {
					// T5 is the last class in the chain. If this search is empty too, the chain
					// ends without writing any flag.
					if ((world
							.m_6443_(T5HeadEntity.class,
									AABB.m_165882_(
											new Vec3(entity.getPersistentData().m_128459_("BlockX"),
													entity.getPersistentData().m_128459_("BlockY"),
													entity.getPersistentData().m_128459_("BlockZ")),
											1, 1, 1),
									e -> true)
							.stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
											_y, _z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
									entity.getPersistentData().m_128459_("BlockY"),
									entity.getPersistentData().m_128459_("BlockZ")))
							.findFirst().orElse(null)) instanceof T5HeadEntity _datEntL4
							&& _datEntL4.m_20088_().m_135370_(T5HeadEntity.DATA_Forever)) {
						// Writes false to the T5 head whose flag was read as true.
						if ((world
								.m_6443_(
										T5HeadEntity.class, AABB
												.m_165882_(new Vec3(
														entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
														1, 1, 1),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(
												_x, _y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T5HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Forever, (false));
					} else {
						// Writes true to the first T5 head when its flag read false.
						if ((world
								.m_6443_(T5HeadEntity.class,
										AABB.m_165882_(
												new Vec3(entity.getPersistentData().m_128459_("BlockX"),
														entity.getPersistentData().m_128459_("BlockY"),
														entity.getPersistentData().m_128459_("BlockZ")),
												1, 1, 1),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x,
												_y, _z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"),
										entity.getPersistentData().m_128459_("BlockY"),
										entity.getPersistentData().m_128459_("BlockZ")))
								.findFirst().orElse(null)) instanceof T5HeadEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Forever, (true));
					}
				}
				// Runs after the chain on every call that passes the Page and m_5776_ checks, even
				// when no head was found or toggled.
				ButtonSoundProcedure.execute(world, entity);
			}
		}
	}
}
