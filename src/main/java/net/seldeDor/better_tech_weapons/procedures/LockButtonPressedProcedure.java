/*
 * Toggles the DATA_Lock flag on one head entity near a stored block position, but only for the
 * owner: the "OwnerName" string tag on the block entity at that position must equal the caller's
 * m_5446_() text. The position comes from the BlockX, BlockY and BlockZ doubles in the calling
 * entity's persistent data, so those keys must be set before execute runs. T1HeadEntity to
 * T5HeadEntity are tried in that order in a box around the position, and only the first type found
 * is flipped, on its nearest instance. ButtonSoundProcedure.execute then runs once if the owner
 * matched and world.m_5776_() is false.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;

import net.seldeDor.better_tech_weapons.entity.T1HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T2HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T3HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T4HeadEntity;
import net.seldeDor.better_tech_weapons.entity.T5HeadEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static execute and keeps no state between presses, so each call works everything
 * out again from the world and the caller's persistent data.
 */
public class LockButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call at once, since every later step reads its persistent data
		// and display name.
		if (entity == null)
			return;
		// The anonymous getValue returns the tag from the block entity's persistent data, or ""
		// when m_7702_ gives null. The comparison with the caller's name uses exact String.equals,
		// so any difference in case or spacing refuses the press.
		if (new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "OwnerName")
				.equals(entity.m_5446_().getString())) {
			// The lock change and the sound both sit under this test, so when world.m_5776_() is
			// true nothing happens after the owner check.
			if (!world.m_5776_()) {
				// Every query uses AABB.m_165882_ centred on (BlockX, BlockY, BlockZ) with
				// arguments 1, 1, 1, and a filter that accepts all entities. A non-empty
				// T1HeadEntity list takes this branch and skips the whole else-if chain, even if
				// T2 to T5 heads are also in the box.
				if (!world
						.m_6443_(
								T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
						.isEmpty()) {
					// The list is queried and sorted again here. If that second query finds
					// nothing, orElse(null) fails the instanceof, the ternary yields false, and
					// control goes to the else branch, whose own query decides whether anything is
					// written.
					if ((Boolean) ((world
							.m_6443_(
									T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								// Orders entities by m_20275_ against the stored coordinates,
								// smallest first, so findFirst picks the head with the lowest
								// value. With values 0.25 and 0.81, the 0.25 head wins; equal
								// values keep list order because sorted is stable on this ordered
								// stream.
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									// comparingDouble calls the lambda on every comparison, so the
									// distance is computed again during sorting rather than stored
									// per entity.
									return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T1HeadEntity _datEntL
							? _datEntL.m_20088_().m_135370_(T1HeadEntity.DATA_Lock)
							: false)) == true) {
						// The lock read as true, so false is written. The nearest head is looked
						// up a third time instead of being reused, and the instanceof pattern
						// skips the write when no head is found.
						if ((world
								.m_6443_(
										T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T1HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Lock, (false));
					} else {
						// The lock read as false, or no head turned up on the re-query, so true is
						// written. Repeated presses alternate the flag: false becomes true on one
						// press, and true becomes false on the next.
						if ((world
								.m_6443_(
										T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T1HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Lock, (true));
					}
				} else if (!world
						.m_6443_(
								T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
						.isEmpty()) {
					// Reached only when the T1HeadEntity query is empty. It reads the lock and
					// writes the opposite value, mirroring the T1 steps with
					// T2HeadEntity.DATA_Lock.
					if ((Boolean) ((world
							.m_6443_(
									T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T2HeadEntity _datEntL
							? _datEntL.m_20088_().m_135370_(T2HeadEntity.DATA_Lock)
							: false)) == true) {
						// A locked T2 head is unlocked by writing false.
						if ((world
								.m_6443_(
										T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T2HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Lock, (false));
					} else {
						// An unlocked T2 head is locked by writing true.
						if ((world
								.m_6443_(
										T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T2HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Lock, (true));
					}
				} else if (!world
						.m_6443_(
								T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
						.isEmpty()) {
					// Reached only when neither T1 nor T2 heads are in the box; the same toggle is
					// applied to T3HeadEntity.DATA_Lock.
					if ((Boolean) ((world
							.m_6443_(
									T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T3HeadEntity _datEntL
							? _datEntL.m_20088_().m_135370_(T3HeadEntity.DATA_Lock)
							: false)) == true) {
						// A locked T3 head gets false.
						if ((world
								.m_6443_(
										T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T3HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Lock, (false));
					} else {
						// An unlocked T3 head gets true.
						if ((world
								.m_6443_(
										T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T3HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Lock, (true));
					}
				} else if (!world
						.m_6443_(
								T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
						.isEmpty()) {
					// The fourth choice, used only when no T1, T2 or T3 head is in the box.
					if ((Boolean) ((world
							.m_6443_(
									T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T4HeadEntity _datEntL
							? _datEntL.m_20088_().m_135370_(T4HeadEntity.DATA_Lock)
							: false)) == true) {
						// A locked T4 head gets false.
						if ((world
								.m_6443_(
										T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T4HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Lock, (false));
					} else {
						// An unlocked T4 head gets true.
						if ((world
								.m_6443_(
										T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T4HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Lock, (true));
					}
				} else if (!world
						.m_6443_(
								T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
						.isEmpty()) {
					// The last choice. When no head of any of the five types is in the box, no
					// flag changes, but the sound below still plays.
					if ((Boolean) ((world
							.m_6443_(
									T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1),
									e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
								}
							}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T5HeadEntity _datEntL
							? _datEntL.m_20088_().m_135370_(T5HeadEntity.DATA_Lock)
							: false)) == true) {
						// A locked T5 head gets false.
						if ((world
								.m_6443_(
										T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T5HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Lock, (false));
					} else {
						// An unlocked T5 head gets true.
						if ((world
								.m_6443_(
										T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double x, double y, double z) {
										return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
									}
								}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T5HeadEntity _datEntSetL))
							_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Lock, (true));
					}
				}
				// Runs after whichever branch ran, or none, and gets the same world and entity.
				ButtonSoundProcedure.execute(world, entity);
			}
		}
	}
}
