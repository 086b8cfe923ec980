/*
 * Flips a boolean entity-data flag, DATA_Creatures, on a head entity found near a block position
 * that is saved as doubles in the calling entity's persistent data under BlockX, BlockY and
 * BlockZ, then plays the button sound. Tiers T1 to T5 are tried in that order. The chosen tier is
 * the first with any entity in a box built from the saved point and the sizes 1, 1, 1. In that
 * tier, the entity sorted first by its m_20275_ value against the saved point is the one changed.
 * Each test and each change rebuilds the box and queries the world again, so the saved coordinates
 * must stay the same for the whole call.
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
 * Holds only the static entry point and keeps no state, so every call depends only on the level,
 * the entity's persistent data and the heads present in the level at that moment.
 */
public class ButtonPressedGui2Procedure {
	/**
	 * The entity is the one whose persistent data holds the target coordinates, and it is also
	 * passed on to the sound procedure. The change reaches at most one head entity in one tier per
	 * call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any coordinates are read, and in that case no sound
		// is played either.
		if (entity == null)
			return;
		// When this level check is true the method returns at once, so no head is changed and no
		// sound plays.
		if (world.m_5776_())
			return;
		// Only the first head tier found at the stored block position is toggled
		if (!world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
			// The emptiness test at the branch above guarantees that this list has at least one
			// element, so findFirst never yields null here. The instanceof pattern therefore fails
			// only if the flag read is false. Example: nearest T1 head flag true → this branch
			// clears it.
			if (world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						// The anonymous object exists only to carry a comparator factory. The
						// comparator orders entities by ascending m_20275_ result for the saved
						// point, so findFirst picks the smallest value.
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T1HeadEntity _datEntL0
					&& (boolean) _datEntL0.m_20088_().m_135370_(T1HeadEntity.DATA_Creatures)) {
				// Same query and ordering as the condition above, repeated to get a typed
				// reference for the write. It selects the same entity as long as nothing between
				// the two calls changes the level.
				if (world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
						.sorted(new Object() {
							// Same comparator factory as in the test above, rebuilt for this
							// second query.
							Comparator<Entity> compareDistOf(double x, double y, double z) {
								return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
							}
						}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T1HeadEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Creatures, false);
			} else if (world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						// Reached when the sorted-first T1 head's flag is false. It sets the flag
						// to true, so repeated presses alternate true, false, true.
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T1HeadEntity _datEntSetL)
				_datEntSetL.m_20088_().m_135381_(T1HeadEntity.DATA_Creatures, true);
		} else if (!world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
			// Runs only when no T1 head is in the box. A T2 head beside a T1 head is therefore
			// never toggled. The rest is the same test-and-flip logic as for T1.
			if (world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T2HeadEntity _datEntL2
					&& (boolean) _datEntL2.m_20088_().m_135370_(T2HeadEntity.DATA_Creatures)) {
				// Clears the T2 flag on the same sorted-first entity whose true value was just
				// read.
				if (world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double x, double y, double z) {
								return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
							}
						}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T2HeadEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Creatures, false);
			} else if (world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						// The flag was false, so the sorted-first T2 head gets it set to true.
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T2HeadEntity _datEntSetL)
				_datEntSetL.m_20088_().m_135381_(T2HeadEntity.DATA_Creatures, true);
		} else if (!world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
			// Reached only when both the T1 and T2 lookups found nothing in the box. The same
			// ordering decides which T3 entity is read.
			if (world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T3HeadEntity _datEntL4
					&& (boolean) _datEntL4.m_20088_().m_135370_(T3HeadEntity.DATA_Creatures)) {
				// Writes false to the sorted-first T3 head after its flag was read as true.
				if (world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double x, double y, double z) {
								return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
							}
						}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T3HeadEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Creatures, false);
			} else if (world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						// The else path for T3 writes true, which turns the earlier false reading
						// into its opposite.
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T3HeadEntity _datEntSetL)
				_datEntSetL.m_20088_().m_135381_(T3HeadEntity.DATA_Creatures, true);
		} else if (!world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
			// The T4 lookup is reached only after the three lower tiers are all empty in the box.
			// Each tier uses its own DATA_Creatures key from its own entity class.
			if (world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T4HeadEntity _datEntL6
					&& (boolean) _datEntL6.m_20088_().m_135370_(T4HeadEntity.DATA_Creatures)) {
				// Writes false to the sorted-first T4 head, whose flag was just found to be true.
				if (world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double x, double y, double z) {
								return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
							}
						}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T4HeadEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Creatures, false);
			} else if (world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						// The false flag on the sorted-first T4 head becomes true.
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T4HeadEntity _datEntSetL)
				_datEntSetL.m_20088_().m_135381_(T4HeadEntity.DATA_Creatures, true);
		} else if (!world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {
			// This is the last tier tried. If no T5 head is in the box either, the whole chain
			// makes no change.
			if (world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T5HeadEntity _datEntL8
					&& (boolean) _datEntL8.m_20088_().m_135370_(T5HeadEntity.DATA_Creatures)) {
				// Writes false to the sorted-first T5 head, whose flag was read as true.
				if (world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double x, double y, double z) {
								return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
							}
						}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T5HeadEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Creatures, false);
			} else if (world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
					.sorted(new Object() {
						// The false flag on the sorted-first T5 head becomes true. This ends the
						// flip for the final tier.
						Comparator<Entity> compareDistOf(double x, double y, double z) {
							return Comparator.comparingDouble(entcnd -> entcnd.m_20275_(x, y, z));
						}
					}.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null) instanceof T5HeadEntity _datEntSetL)
				_datEntSetL.m_20088_().m_135381_(T5HeadEntity.DATA_Creatures, true);
		}
		// This call sits outside the tier chain. It runs once per call that passed both early
		// returns, whether or not any head was found and changed.
		ButtonSoundProcedure.execute(world, entity);
	}
}
