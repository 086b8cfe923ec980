/*
 * A target goal that picks the best visible, living Monster inside a box around the turret,
 * preferring flying ones and then the nearest. The start check stores the candidate, and the start
 * hook gives it to the turret and arms a cooldown. Each time the cooldown runs out, tick switches
 * targets if the current one is lost, if a flying monster appears while a ground target is held,
 * or if a closer monster appears. Continuing requires the current target to be alive, visible and
 * within the squared-distance limit.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AntiAircraftTurretGoalProcedure extends TargetGoal {

    private final Mob turret;
    private final double rangeXZ;
    private final double rangeY;
    private final int retargetEveryTicks;

    /**
     * Counts calls to the tick method, not game ticks. It is reset to retargetEveryTicks on start
     * and after each re-evaluation.
     */
    private int retargetCooldown = 0;
    private LivingEntity candidate;

    public AntiAircraftTurretGoalProcedure(Mob turret, double rangeXZ, double rangeY, int retargetEveryTicks) {
        super(turret, true);
        this.turret = turret;
        this.rangeXZ = rangeXZ;
        this.rangeY = rangeY;
        // Clamped to at least 1, so 0 or a negative value re-evaluates on every tick call.
        this.retargetEveryTicks = Math.max(1, retargetEveryTicks);
    }

    @Override
    public boolean m_8036_() {
        candidate = findBestTarget();
        return candidate != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity current = turret.m_5448_();
        if (current == null || !current.m_6084_()) return false;
        if (!turret.m_142582_(current)) return false;
        return turret.m_20280_(current) <= maxDistanceSqr();
    }

    @Override
    public void m_8056_() {
        turret.m_6710_(candidate);
        retargetCooldown = retargetEveryTicks;
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        candidate = null;
    }

    @Override
    public void m_8037_() {
        // This is a pre-decrement: with an interval of 5, the first four calls return and the
        // fifth re-evaluates.
        if (--retargetCooldown > 0) return;
        retargetCooldown = retargetEveryTicks;

        // 現在targetが無い/死んでいる/見えないなら即再取得
        LivingEntity best = findBestTarget();
        LivingEntity current = turret.m_5448_();

        // A non-null best always replaces a missing, dead or unseen current target.
        if (best != null && (current == null || !current.m_6084_() || !turret.m_142582_(current))) {
            turret.m_6710_(best);
            return;
        }

        // 飛行モンスターを優先したい場合はここで乗り換え
        if (best != null && isFlyingMonster(best) && current != null && !isFlyingMonster(current)) {
            turret.m_6710_(best);
            return;
        }

        // 今の目標より近いのが出たら乗り換え（我慢させない）
        if (best != null && current != null && turret.m_20280_(best) < turret.m_20280_(current)) {
            turret.m_6710_(best);
        }
    }

    private LivingEntity findBestTarget() {
        Level level = turret.m_9236_();
        if (level == null) return null;

        // The box grows the turret's bounds by rangeXZ on x and z and by rangeY on y, so it is a
        // cuboid, not a sphere.
        AABB box = turret.m_20191_().m_82377_(rangeXZ, rangeY, rangeXZ);

        // Monster を全部拾ってから飛行優先で選ぶ
        List<Monster> nearby = level.m_6443_(Monster.class, box, e ->
                e.m_6084_()
                        && turret.m_142582_(e)          // 見える（壁貫通しない）
        );

        if (nearby.isEmpty()) return null;

        // 飛行モンスター優先、次に近い
        LivingEntity best = null;
        for (Monster m : nearby) {
            // The first monster seeds best. After that, a flying monster beats a non-flying one,
            // and between equals the strictly closer one wins, so a tie keeps the earlier monster.
            if (best == null) { best = m; continue; }

            boolean mf = isFlyingMonster(m);
            boolean bf = isFlyingMonster(best);

            if (mf && !bf) { best = m; continue; }
            if (bf && !mf) continue;

            if (turret.m_20280_(m) < turret.m_20280_(best)) best = m;
        }
        return best;
    }

    private double maxDistanceSqr() {
        // 3D最大（斜めも）
        return (rangeXZ * rangeXZ) + (rangeY * rangeY) + (rangeXZ * rangeXZ);
    }

    private boolean isFlyingMonster(LivingEntity e) {
        // The category check comes first, so a type outside the monster category never counts as
        // flying, even with gravity off.
        if (e.m_6095_().m_20674_() != MobCategory.MONSTER) return false;

        // 重力無効のもの、または代表的な飛行っぽい敵
        return e.m_20068_()
                || e instanceof Phantom
                || e instanceof Ghast
                || e instanceof Blaze
                || e instanceof Vex
                || e instanceof WitherBoss;
    }

    @Override
    public boolean m_183429_() { return false; }
}
