/*
 * Toggles a boolean DATA_AttackerEntities entry on one head entity found at a point read from the
 * calling entity's persistent data under BlockX, BlockY and BlockZ. The tiers T1HeadEntity to
 * T5HeadEntity are tried in that order, and only the first tier with any entity in the box that
 * AABB.m_165882_ builds from that point with sizes 1, 1, 1 is changed. Within that tier, the
 * entity with the smallest m_20275_ value for the point is picked. Its entry is read with
 * m_135370_ and written back inverted with m_135381_. ButtonSoundProcedure runs afterwards whether
 * or not anything was toggled.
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
 * Holds no state of its own. Every call re-reads the coordinates from persistent data, so calling
 * it twice with the same world and entity flips the same head's flag back again.
 */
public class ButtonPressedGui4Procedure {
    /**
     * world is the level searched for heads, and entity supplies the target coordinates. Nothing
     * is returned, so a caller cannot tell whether a head was found or which tier was toggled.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call before any lookup or sound, because every coordinate comes
        // from its persistent data.
        if (entity == null)
            return;
        // The whole toggle and the sound are skipped when world.m_5776_() returns true.
        if (!world.m_5776_()) {
            // T1HeadEntity is checked first, and because the tiers form an else-if chain, a T1
            // head in the box hides any T2 to T5 heads there. Example: with one T1 head and one T3
            // head in the box, only the T1 head's entry changes.
            if (!world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true).isEmpty()) {
                // Reads the current entry of the chosen head. The list is non-empty here because
                // the check above passed, so findFirst yields an element rather than the null
                // fallback.
                if (world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                        .stream().sorted(new Object() {
                            // Anonymous helper that builds a comparator ordering entities by
                            // ascending m_20275_ at the given point, so sorted plus findFirst
                            // picks the smallest value. Example: values 0.81 and 0.25 pick the
                            // 0.25 entity. Ties keep list order, because sorted on an ordered
                            // stream is stable.
                            Comparator<Entity> compareDistOf(double x, double y, double z) {
                                return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                            }
                        }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                        .orElse(null) instanceof T1HeadEntity _datEntL106 && (boolean) _datEntL106.m_20088_().m_135370_(T1HeadEntity.DATA_AttackerEntities)) {
                    // The flag was true, so false is written. The list and its order are fetched
                    // and sorted again rather than reused, which means the head written is
                    // whichever one is first at this moment.
                    if (world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T1HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T1HeadEntity.DATA_AttackerEntities, false);
                } else {
                    // The flag was false, so true is written, and two presses in a row return a
                    // head to its starting value. Example: a head starting at false gets true on
                    // the first call and false on the second.
                    if (world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T1HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T1HeadEntity.DATA_AttackerEntities, true);
                }
            } else if (!world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                    .isEmpty()) {
                // Reached only when no T1HeadEntity is in the box. T2 heads get the same read,
                // invert and write toggle using T2HeadEntity's own key.
                if (world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                        .stream().sorted(new Object() {
                            Comparator<Entity> compareDistOf(double x, double y, double z) {
                                return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                            }
                        }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                        .orElse(null) instanceof T2HeadEntity _datEntL268 && (boolean) _datEntL268.m_20088_().m_135370_(T2HeadEntity.DATA_AttackerEntities)) {
                    // Each of the three queries in a tier repeats the full box and sort, so a
                    // change to the box size or coordinate keys must be made in all of them to
                    // keep the read and the writes aimed at the same entity.
                    if (world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T2HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T2HeadEntity.DATA_AttackerEntities, false);
                } else {
                    if (world.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T2HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T2HeadEntity.DATA_AttackerEntities, true);
                }
            } else if (!world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                    .isEmpty()) {
                // Reached only when neither T1 nor T2 heads are in the box.
                if (world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                        .stream().sorted(new Object() {
                            Comparator<Entity> compareDistOf(double x, double y, double z) {
                                return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                            }
                        }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                        .orElse(null) instanceof T3HeadEntity _datEntL433 && (boolean) _datEntL433.m_20088_().m_135370_(T3HeadEntity.DATA_AttackerEntities)) {
                    if (world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T3HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T3HeadEntity.DATA_AttackerEntities, false);
                } else {
                    if (world.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T3HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T3HeadEntity.DATA_AttackerEntities, true);
                }
            } else if (!world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                    .isEmpty()) {
                // Reached only when no T1, T2 or T3 head is in the box.
                if (world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                        .stream().sorted(new Object() {
                            Comparator<Entity> compareDistOf(double x, double y, double z) {
                                return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                            }
                        }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                        .orElse(null) instanceof T4HeadEntity _datEntL598 && (boolean) _datEntL598.m_20088_().m_135370_(T4HeadEntity.DATA_AttackerEntities)) {
                    // Each tier reads and writes its own class's DATA_AttackerEntities key. Adding
                    // a tier needs a new else-if block that uses its class in the emptiness check,
                    // the read query and both write queries.
                    if (world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T4HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T4HeadEntity.DATA_AttackerEntities, false);
                } else {
                    if (world.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T4HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T4HeadEntity.DATA_AttackerEntities, true);
                }
            } else if (!world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                    .isEmpty()) {
                // Last tier. If no T5 head is in the box either, nothing is toggled and control
                // goes straight to the sound.
                if (world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                        .stream().sorted(new Object() {
                            Comparator<Entity> compareDistOf(double x, double y, double z) {
                                return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                            }
                        }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                        .orElse(null) instanceof T5HeadEntity _datEntL763 && (boolean) _datEntL763.m_20088_().m_135370_(T5HeadEntity.DATA_AttackerEntities)) {
                    if (world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T5HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T5HeadEntity.DATA_AttackerEntities, false);
                } else {
                    if (world.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ"))), 1, 1, 1), e -> true)
                            .stream().sorted(new Object() {
                                Comparator<Entity> compareDistOf(double x, double y, double z) {
                                    return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
                                }
                            }.compareDistOf((entity.getPersistentData().m_128459_("BlockX")), (entity.getPersistentData().m_128459_("BlockY")), (entity.getPersistentData().m_128459_("BlockZ")))).findFirst()
                            .orElse(null) instanceof T5HeadEntity _datEntSetBL)
                        _datEntSetBL.m_20088_().m_135381_(T5HeadEntity.DATA_AttackerEntities, true);
                }
            }
            // Runs for every call that passed the m_5776_ check, including calls where the box
            // held no head at all.
            ButtonSoundProcedure.execute(world, entity);
        }
    }
}
