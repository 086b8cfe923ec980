/*
 * Fills a turret block's "Target" text when its GUI opens, copying it from the head entity found
 * at that block. The player's persistent data holds the block position under BlockX, BlockY and
 * BlockZ, and "Page" is reset to 0 here. The head classes are tried in order from T1 to T5, each
 * with a small box query at the block centre. The first class that has an entity there wins, and
 * later classes are not checked. Its DATA_Target value is written into the block entity's
 * persistent data, where other procedures such as UnderscorePressedProcedure read and edit it.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TurretGeneralGuiThisGUIIsOpenedProcedure {
	/**
	 * A null entity returns at once. Without an entity there is no stored block position to read.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Resetting Page to 0 means that page-gated handlers like UnderscorePressedProcedure,
		// which needs Page == 1, do nothing until something sets the page again.
		entity.getPersistentData().m_128347_("Page", 0);
		// The box is centred on the middle of the stored block, so BlockX 10, BlockY 64 and BlockZ
		// -3 give a centre of (10.5, 64.5, -2.5). Only heads inside that small box count. A T1
		// head takes precedence even if a T2 to T5 head is also there.
		if (!world
				.m_6443_(T1HeadEntity.class,
						AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5),
								(entity.getPersistentData().m_128459_("BlockY") + 0.5),
								(entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
						e -> true)
				.isEmpty()) {
			// The write and the block update are guarded by this flag, so the branch changes
			// nothing on the other side. A head found there still stops the later tiers from being
			// tried.
			if (!world.m_5776_()) {
				// The position is rebuilt from the stored doubles, without the +0.5 used for the
				// box centre.
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// If no block entity exists at the position, nothing is stored, yet the level
				// update below still runs.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Target",
							((world
									.m_6443_(
											T1HeadEntity.class, AABB
													.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")
															+ 0.5),
															(entity.getPersistentData().m_128459_("BlockY") + 0.5),
															(entity.getPersistentData().m_128459_("BlockZ") + 0.5)),
															0.5, 0.5, 0.5),
											e -> true)
									.stream().sorted(new Object() {
										// A throwaway object supplies a comparator by squared
										// distance to the block centre, so that findFirst yields
										// the head nearest the centre. The list was just found
										// non-empty, so null is not expected there. The ""
										// fallback covers that case anyway.
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5),
											(entity.getPersistentData().m_128459_("BlockY") + 0.5),
											(entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
									.findFirst().orElse(null)) instanceof T1HeadEntity _datEntS
											? _datEntS.m_20088_().m_135370_(T1HeadEntity.DATA_Target)
											: ""));
				// The same state is passed as both old and new with flag 3. This signals the block
				// update without changing the block itself.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		} else if (!world
				.m_6443_(T2HeadEntity.class,
						AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5),
								(entity.getPersistentData().m_128459_("BlockY") + 0.5),
								(entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
						e -> true)
				.isEmpty()) {
			// The T2 branch repeats the T1 steps, but queries T2HeadEntity and copies its
			// DATA_Target.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Target",
							((world
									.m_6443_(
											T2HeadEntity.class, AABB
													.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")
															+ 0.5),
															(entity.getPersistentData().m_128459_("BlockY") + 0.5),
															(entity.getPersistentData().m_128459_("BlockZ") + 0.5)),
															0.5, 0.5, 0.5),
											e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5),
											(entity.getPersistentData().m_128459_("BlockY") + 0.5),
											(entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
									.findFirst().orElse(null)) instanceof T2HeadEntity _datEntS
											? _datEntS.m_20088_().m_135370_(T2HeadEntity.DATA_Target)
											: ""));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		} else if (!world
				.m_6443_(T3HeadEntity.class,
						AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5),
								(entity.getPersistentData().m_128459_("BlockY") + 0.5),
								(entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
						e -> true)
				.isEmpty()) {
			// The T3 branch repeats the same steps for T3HeadEntity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Target",
							((world
									.m_6443_(
											T3HeadEntity.class, AABB
													.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")
															+ 0.5),
															(entity.getPersistentData().m_128459_("BlockY") + 0.5),
															(entity.getPersistentData().m_128459_("BlockZ") + 0.5)),
															0.5, 0.5, 0.5),
											e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5),
											(entity.getPersistentData().m_128459_("BlockY") + 0.5),
											(entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
									.findFirst().orElse(null)) instanceof T3HeadEntity _datEntS
											? _datEntS.m_20088_().m_135370_(T3HeadEntity.DATA_Target)
											: ""));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		} else if (!world
				.m_6443_(T4HeadEntity.class,
						AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5),
								(entity.getPersistentData().m_128459_("BlockY") + 0.5),
								(entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
						e -> true)
				.isEmpty()) {
			// The T4 branch repeats the same steps for T4HeadEntity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Target",
							((world
									.m_6443_(
											T4HeadEntity.class, AABB
													.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")
															+ 0.5),
															(entity.getPersistentData().m_128459_("BlockY") + 0.5),
															(entity.getPersistentData().m_128459_("BlockZ") + 0.5)),
															0.5, 0.5, 0.5),
											e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5),
											(entity.getPersistentData().m_128459_("BlockY") + 0.5),
											(entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
									.findFirst().orElse(null)) instanceof T4HeadEntity _datEntS
											? _datEntS.m_20088_().m_135370_(T4HeadEntity.DATA_Target)
											: ""));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		} else if (!world
				.m_6443_(T5HeadEntity.class,
						AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5),
								(entity.getPersistentData().m_128459_("BlockY") + 0.5),
								(entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
						e -> true)
				.isEmpty()) {
			// The T5 branch is the last tier. If no head of any tier is in the box, only the Page
			// reset happens.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"),
						entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ"));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Target",
							((world
									.m_6443_(
											T5HeadEntity.class, AABB
													.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX")
															+ 0.5),
															(entity.getPersistentData().m_128459_("BlockY") + 0.5),
															(entity.getPersistentData().m_128459_("BlockZ") + 0.5)),
															0.5, 0.5, 0.5),
											e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5),
											(entity.getPersistentData().m_128459_("BlockY") + 0.5),
											(entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
									.findFirst().orElse(null)) instanceof T5HeadEntity _datEntS
											? _datEntS.m_20088_().m_135370_(T5HeadEntity.DATA_Target)
											: ""));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
	}
}
