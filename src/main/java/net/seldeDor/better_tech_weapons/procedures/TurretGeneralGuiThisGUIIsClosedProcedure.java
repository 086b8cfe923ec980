/*
 * Copies a stored target string from a block entity into one turret head. The entity's persistent
 * BlockX, BlockY and BlockZ name the block, and a box of size 0.5 around that block's centre is
 * searched for T1HeadEntity, then T2, T3, T4 and T5 in that order. Only the first type found is
 * updated: its head nearest the centre gets DATA_Target set to the Target string in the block
 * entity's persistent data. When no block entity stands there, the head gets an empty string.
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

public class TurretGeneralGuiThisGUIIsClosedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// With a null entity there are no coordinates to read, so nothing is changed.
		if (entity == null)
			return;
		// Copy the block's stored target to the turret head standing on it
		if (!world.m_6443_(T1HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5), e -> true).isEmpty()) {
			// The search runs a second time to pick the nearest head; for BlockX 4, BlockY 70,
			// BlockZ 9 both searches centre on 4.5, 70.5, 9.5, while the block entity is read at
			// the position built from 4, 70, 9.
			if (world.m_6443_(T1HeadEntity.class,
					AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
					e -> true).stream().sorted(new Object() {
						// An anonymous object holds the comparator factory so the centre is passed
						// once; heads are ordered by m_20275_ to that centre, and findFirst keeps
						// the closest.
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
						}
					}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
					.findFirst().orElse(null) instanceof T1HeadEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(T1HeadEntity.DATA_Target, (new Object() {
					// Reads the Target text for the head; because it sits inside the instanceof
					// test, it runs only when a head was found.
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						// The position comes from the raw BlockX, BlockY and BlockZ values, not
						// the +0.5 centre used for the entity search.
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						// Without a block entity the head's target becomes the empty string rather
						// than keeping its old value.
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target")));
		} else if (!world
				.m_6443_(T2HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5), e -> true)
				.isEmpty()) {
			// Reached only when no T1HeadEntity is in the box; the same nearest-head choice and
			// Target copy is done for T2HeadEntity.
			if (world.m_6443_(T2HeadEntity.class,
					AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
					e -> true).stream().sorted(new Object() {
						// Same distance ordering as the T1 branch, here over T2HeadEntity results.
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
						}
					}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
					.findFirst().orElse(null) instanceof T2HeadEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(T2HeadEntity.DATA_Target, (new Object() {
					// Each branch carries its own copy of this helper, so a change to the lookup
					// must be made in all five.
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target")));
		} else if (!world
				.m_6443_(T3HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5), e -> true)
				.isEmpty()) {
			// Reached only when neither T1 nor T2 heads are in the box; a block with heads of
			// several types updates only the lowest-numbered one.
			if (world.m_6443_(T3HeadEntity.class,
					AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
					e -> true).stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
						}
					}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
					.findFirst().orElse(null) instanceof T3HeadEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(T3HeadEntity.DATA_Target, (new Object() {
					// Also gives the empty string when no block entity exists at the stored
					// position.
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target")));
		} else if (!world
				.m_6443_(T4HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5), e -> true)
				.isEmpty()) {
			// Runs when the box holds no T1, T2 or T3 head; the key written is T4HeadEntity's own
			// DATA_Target.
			if (world.m_6443_(T4HeadEntity.class,
					AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5),
					e -> true).stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
						}
					}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
					.findFirst().orElse(null) instanceof T4HeadEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(T4HeadEntity.DATA_Target, (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target")));
		} else if (!world
				.m_6443_(T5HeadEntity.class, AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5), e -> true)
				.isEmpty()) {
			// Last branch: with no head of any of the five types in the box, the method ends
			// without writing anything.
			if (world
					.m_6443_(T5HeadEntity.class,
							AABB.m_165882_(new Vec3((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)), 0.5, 0.5, 0.5), e -> true)
					.stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
						}
					}.compareDistOf((entity.getPersistentData().m_128459_("BlockX") + 0.5), (entity.getPersistentData().m_128459_("BlockY") + 0.5), (entity.getPersistentData().m_128459_("BlockZ") + 0.5)))
					.findFirst().orElse(null) instanceof T5HeadEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(T5HeadEntity.DATA_Target, (new Object() {
					// The Target string is read at call time, so whatever the block entity holds
					// when this runs is what the T5 head receives.
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "Target")));
		}
	}
}
