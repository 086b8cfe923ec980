/*
 * Toggles the DATA_Player flag on a head entity near a point read from the acting entity's
 * persistent data keys BlockX, BlockY and BlockZ. The five head classes T1HeadEntity to
 * T5HeadEntity are tried in that order, and only the first class with any instance in the box
 * AABB.m_165882_ builds from that point with sizes 1, 1, 1 is touched. Within that class, the
 * instance closest to the point has its flag read and then flipped. The toggle and the closing
 * ButtonSoundProcedure call run only when world.m_5776_() is false.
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

public class ButtonPressedGui1Procedure {
    /**
     * A null entity returns early, so neither a toggle nor the button sound happens.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Everything, including the sound at the end, is inside this guard; when m_5776_() is true
        // the call has no effect at all.
        if (!world.m_5776_()) {

            // This emptiness test decides which head class is handled. Because the later classes
            // sit in else-if branches, a T1HeadEntity in the box shadows any T2 to T5 head at the
            // same point. The point and box are rebuilt from persistent data on every lookup
            // instead of being kept in locals, so all lookups in one call share them.
            if (!world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {

                // Reads DATA_Player from the nearest T1HeadEntity. The isEmpty test has just found
                // a head of this class, so the nearest one is normally present; orElse(null) makes
                // the instanceof fail instead of throwing when it is not. A true flag leads to the
                // false-setting branch, and a false one to the true-setting branch.
                if ((world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                        .sorted(new Object() {
                            // The anonymous object only builds a comparator from the stored point.
                            // Sorting in ascending m_20275_ order to that point puts the closest
                            // head first, so findFirst picks it. Heads at equal distance keep the
                            // order the query returned them in, because sorting an ordered stream
                            // is stable.
                            Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                            }
                        }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T1HeadEntity _datEntL0 && _datEntL0.m_20088_().m_135370_(T1HeadEntity.DATA_Player)) {
                    // Worked case: the nearest head read true, so this branch queries and sorts
                    // again, then writes false through m_135381_ on that head.
                    if ((world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T1HeadEntity _datEntSetB)
                        _datEntSetB.m_20088_().m_135381_(T1HeadEntity.DATA_Player, false);
                } else {
                    // Worked case: the nearest head read false, so it is written true; a second
                    // press with nothing else changed reads true and writes false again, so
                    // repeated presses alternate.
                    if ((world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T1HeadEntity _datEntSetT)
                        _datEntSetT.m_20088_().m_135381_(T1HeadEntity.DATA_Player, true);
                }
            } else if (!world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {

                // Reached only when no T1HeadEntity is in the box. The same read-then-flip pattern
                // is applied to the nearest T2HeadEntity, using the DATA_Player key declared on
                // T2HeadEntity.
                if ((world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                        .sorted(new Object() {
                            // This is the same distance comparator as in the T1 branch, rebuilt
                            // here because each anonymous object is local to its own expression.
                            Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                            }
                        }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T2HeadEntity _datEntL1
                        && _datEntL1.m_20088_().m_135370_(T2HeadEntity.DATA_Player)) {
                    // A true flag on the nearest T2HeadEntity is cleared to false after a fresh
                    // lookup with the same box and ordering.
                    if ((world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T2HeadEntity _datEntSetB)
                        _datEntSetB.m_20088_().m_135381_(T2HeadEntity.DATA_Player, false);
                } else {
                    // A false flag on the nearest T2HeadEntity is set to true; the query runs a
                    // third time for this write.
                    if ((world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T2HeadEntity _datEntSetT)
                        _datEntSetT.m_20088_().m_135381_(T2HeadEntity.DATA_Player, true);
                }
            } else if (!world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {

                // Reached only when the box holds neither a T1HeadEntity nor a T2HeadEntity; here
                // the nearest T3HeadEntity's DATA_Player is read.
                if ((world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                        .sorted(new Object() {
                            // Sorts T3 heads so the one closest to BlockX, BlockY, BlockZ comes
                            // first.
                            Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                            }
                        }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T3HeadEntity _datEntL2
                        && _datEntL2.m_20088_().m_135370_(T3HeadEntity.DATA_Player)) {
                    // Clears the flag on the nearest T3HeadEntity when it read true, looking the
                    // head up again with the same box and ordering.
                    if ((world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T3HeadEntity _datEntSetB)
                        _datEntSetB.m_20088_().m_135381_(T3HeadEntity.DATA_Player, false);
                } else {
                    // Sets the nearest T3HeadEntity's flag to true when it read false.
                    if ((world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T3HeadEntity _datEntSetT)
                        _datEntSetT.m_20088_().m_135381_(T3HeadEntity.DATA_Player, true);
                }
            } else if (!world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {

                // Reached only when no T1, T2 or T3 head is in the box; the nearest T4HeadEntity
                // is read.
                if ((world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                        .sorted(new Object() {
                            // Ascending m_20275_ order to the stored point, so the nearest comes
                            // first.
                            Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                            }
                        }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T4HeadEntity _datEntL3
                        && _datEntL3.m_20088_().m_135370_(T4HeadEntity.DATA_Player)) {
                    // A true flag on the nearest T4HeadEntity becomes false.
                    if ((world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T4HeadEntity _datEntSetB)
                        _datEntSetB.m_20088_().m_135381_(T4HeadEntity.DATA_Player, false);
                } else {
                    // A false flag on the nearest T4HeadEntity becomes true.
                    if ((world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T4HeadEntity _datEntSetT)
                        _datEntSetT.m_20088_().m_135381_(T4HeadEntity.DATA_Player, true);
                }
            } else if (!world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).isEmpty()) {

                // This is the last tier, reached only when no T1 to T4 head is in the box. If no
                // T5HeadEntity is there either, no flag changes, but the sound below still plays.
                if ((world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                        .sorted(new Object() {
                            // Same nearest-first ordering, measured from BlockX, BlockY, BlockZ.
                            Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                            }
                        }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T5HeadEntity _datEntL4
                        && _datEntL4.m_20088_().m_135370_(T5HeadEntity.DATA_Player)) {
                    // A true flag on the nearest T5HeadEntity is flipped to false.
                    if ((world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T5HeadEntity _datEntSetB)
                        _datEntSetB.m_20088_().m_135381_(T5HeadEntity.DATA_Player, false);
                } else {
                    // A false flag on the nearest T5HeadEntity is flipped to true.
                    if ((world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), 1, 1, 1), e -> true).stream()
                            .sorted(new Object() {
                                Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                                    return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
                                }
                            }.compareDistOf(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"))).findFirst().orElse(null)) instanceof T5HeadEntity _datEntSetT)
                        _datEntSetT.m_20088_().m_135381_(T5HeadEntity.DATA_Player, true);
                }
            }
            // Runs after the whole chain whether or not any head was found, so a press at a point
            // with no head still reaches ButtonSoundProcedure with the same world and entity.
            ButtonSoundProcedure.execute(world, entity);
        }
    }
}
