/*
 * Places a tech door at the block the entity clicked (x, y, z), or refuses if another door is
 * already close by. On success it picks one random code and, on the server, plays effects and
 * spawns a door entity one block above the click. It turns the door to match the user's facing,
 * breaks the 3x3 wall of blocks the door fills, and spawns two air entities at its sides. It then
 * writes the code into nearby door and air entities that have none yet, which links the parts, and
 * takes one door item from a non-creative player. On refusal it only sends a message and plays a
 * sound.
 */
package net.seldeDor.better_tech_weapons.procedures;

import java.util.Comparator;
import java.util.List;

import net.seldeDor.better_tech_weapons.entity.TechDoorAirEntity;
import net.seldeDor.better_tech_weapons.entity.TechDoorEntity;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsEntities;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class TechDoorItemRightclickedOnBlockProcedure {
	/**
	 * x, y and z are whole block coordinates passed as doubles, so each +0.5 below aims at a block
	 * centre; entity is the one using the item and must be non-null.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Holds the shared code; it stays 0 on the refusal path, where it is never read.
		double CustomCode = 0;
		// Placement is allowed only if no TechDoorEntity is inside a 6x6x6 box centred at (x+0.5,
		// y+2.5, z+0.5); for a click at (10, 64, 20) that box spans x 7.5 to 13.5, y 63.5 to 69.5
		// and z 17.5 to 23.5.
		if ((world.m_6443_(TechDoorEntity.class, AABB.m_165882_(new Vec3((x + 0.5), (y + 2.5), (z + 0.5)), 6, 6, 6), e -> true).isEmpty())) {
			// Mth.nextInt includes both bounds, so the code is an integer from -1000 to 1000.
			CustomCode = Mth.m_216271_(RandomSource.m_216327_(), -1000, 1000);
			// Sounds, particles, spawns and block breaking run only on the logical server; the
			// code tagging and item removal further down sit outside this check.
			if (!world.m_5776_()) {
				if (world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null, BlockPos.m_274561_((x + 0.5), (y + 1), (z + 0.5)),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.place")), SoundSource.BLOCKS, (float) 1, (float) 1);
					} else {
						((Level) world).m_7785_((x + 0.5), (y + 1), (z + 0.5),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.place")), SoundSource.BLOCKS, (float) 1, (float) 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123813_, (x + 0.5), (y + 2), (z + 0.5), 16, 0.8, 0.8, 0.8, 0);
				if (world instanceof ServerLevel _level) {
					// The door is spawned in the block above the clicked one, since
					// BlockPos.containing floors (x+0.5, y+1, z+0.5) to (x, y+1, z).
					Entity entityToSpawn = BetterTechWeaponsEntities.TECH_DOOR.get().m_262496_(_level, BlockPos.m_274561_((x + 0.5), (y + 1), (z + 0.5)), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						// The random yaw is only a starting value; the rotation data set below
						// decides how the door faces.
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
					}
				}
				// The orientation and clearing run only if a door is found in a 1x1x1 box at the
				// spawn point, so nothing is broken when the spawn returned null.
				if (!(world.m_6443_(TechDoorEntity.class, AABB.m_165882_(new Vec3((x + 0.5), (y + 1), (z + 0.5)), 1, 1, 1), e -> true).isEmpty())) {
					// The user's horizontal facing picks the door's plane: north or south gives a
					// wall running along the x axis, east or west one along the z axis.
					if (entity.m_6350_() == Direction.SOUTH || entity.m_6350_() == Direction.NORTH) {
						// Of the doors in the small box, the one nearest the spawn point gets
						// rotation 180.
						if (world.m_6443_(TechDoorEntity.class, AABB.m_165882_(new Vec3((x + 0.5), (y + 1), (z + 0.5)), 1, 1, 1), e -> true).stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf((x + 0.5), (y + 1), (z + 0.5))).findFirst().orElse(null) instanceof TechDoorEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(TechDoorEntity.DATA_Rotation, (int) (180));
						{
							// These nine blocks form the wall the door fills: columns x-1, x and
							// x+1, heights y+1 to y+3, at z. For a click at (10, 64, 20) that is x
							// 9 to 11, y 65 to 67, z 20. Each block's drops are spawned before it
							// is removed with its own drop turned off, so items come out once.
							BlockPos _pos = BlockPos.m_274561_((x + -0.5), (y + 1.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + -0.5), (y + 1.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 1.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 1.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 1.5), (y + 1.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 1.5), (y + 1.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + -0.5), (y + 2.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + -0.5), (y + 2.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 2.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 2.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 1.5), (y + 2.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 1.5), (y + 2.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + -0.5), (y + 3.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + -0.5), (y + 3.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 3.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 3.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 1.5), (y + 3.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 1.5), (y + 3.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						// The two air entities sit at ground height in the outer columns x+1 and
						// x-1, one at each side of the door.
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = BetterTechWeaponsEntities.TECH_DOOR_AIR.get().m_262496_(_level, BlockPos.m_274561_((x + 1.5), (y + 1), (z + 0.5)), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
							}
						}
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = BetterTechWeaponsEntities.TECH_DOOR_AIR.get().m_262496_(_level, BlockPos.m_274561_((x + -0.5), (y + 1), (z + 0.5)), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
							}
						}
					} else if (entity.m_6350_() == Direction.EAST || entity.m_6350_() == Direction.WEST) {
						// The east/west case mirrors the one above: rotation 90, and the wall runs
						// along z.
						if (world.m_6443_(TechDoorEntity.class, AABB.m_165882_(new Vec3((x + 0.5), (y + 1), (z + 0.5)), 1, 1, 1), e -> true).stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf((x + 0.5), (y + 1), (z + 0.5))).findFirst().orElse(null) instanceof TechDoorEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(TechDoorEntity.DATA_Rotation, (int) (90));
						{
							// The same nine-block clear, with columns at z-1, z and z+1 in place
							// of x.
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 1.5), (z + -0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 1.5), (z + -0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 1.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 1.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 1.5), (z + 1.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 1.5), (z + 1.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 2.5), (z + -0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 2.5), (z + -0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 2.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 2.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 2.5), (z + 1.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 2.5), (z + 1.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 3.5), (z + -0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 3.5), (z + -0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 3.5), (z + 0.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 3.5), (z + 0.5)), null);
							world.m_46961_(_pos, false);
						}
						{
							BlockPos _pos = BlockPos.m_274561_((x + 0.5), (y + 3.5), (z + 1.5));
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_((x + 0.5), (y + 3.5), (z + 1.5)), null);
							world.m_46961_(_pos, false);
						}
						// Air entities at z+1 and z-1 flank the door in this direction.
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = BetterTechWeaponsEntities.TECH_DOOR_AIR.get().m_262496_(_level, BlockPos.m_274561_((x + 0.5), (y + 1), (z + 1.5)), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
							}
						}
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = BetterTechWeaponsEntities.TECH_DOOR_AIR.get().m_262496_(_level, BlockPos.m_274561_((x + 0.5), (y + 1), (z + -0.5)), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
							}
						}
					}
				}
			}
			// tag nearby door parts with the shared random code
			{
				// The search box is centred at (x-0.5, y+1, z+0.5) and grown by 3 each way, so it
				// spans x-3.5 to x+2.5, y-2 to y+4 and z-2.5 to z+3.5 whatever the facing.
				Vec3 _center = new Vec3((x + -0.5), (y + 1), (z + 0.5));
				// Entities are sorted nearest first by squared distance to the centre, but every
				// match is tagged, so the order does not change the result.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Only parts whose code is still 0 are tagged, so parts that already carry
					// another door's code keep it.
					if (((entityiterator instanceof TechDoorEntity && (((entityiterator instanceof TechDoorEntity _datEntI ? _datEntI.m_20088_().m_135370_(TechDoorEntity.DATA_Code) : 0) == 0)))
							|| (entityiterator instanceof TechDoorAirEntity && (((entityiterator instanceof TechDoorAirEntity _datEntI ? _datEntI.m_20088_().m_135370_(TechDoorAirEntity.DATA_Code) : 0)) == 0)))) {
						if (entityiterator instanceof TechDoorEntity) {
							if (entityiterator instanceof TechDoorEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(TechDoorEntity.DATA_Code, (int) ((int) (CustomCode)));
						} else {
							if (entityiterator instanceof TechDoorAirEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(TechDoorAirEntity.DATA_Code, (int) ((int) (CustomCode)));
						}
					}
				}
			}
			// The item is taken only if the user is a Player and not in creative mode.
			if ((!new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						// On the server the player's game mode is read directly.
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
						// On the client the mode comes from the connection's player list entry,
						// and a missing entry counts as not creative.
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					}
					// Any other entity counts as not creative, but the Player test after this call
					// still skips it.
					return false;
				}
			}.checkGamemode(entity)) && entity instanceof Player _player) {
				// Builds a throwaway stack only so its item can be compared with the inventory
				// contents.
				ItemStack _stkToRemove = new ItemStack(BetterTechWeaponsItems.TECH_DOOR_ITEM.get());
				// Clears at most one matching item, also searching the inventory menu's crafting
				// slots; if the player holds none, nothing is removed.
				_player.m_150109_().m_36022_(p -> _stkToRemove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
		} else {
			// The message is sent only from the server side so the player sees it once; the
			// leading code shows it in dark grey.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A78There is not enough space to place this door!"), false);
			// The refusal sound plays at the user's position in the player sound category, not at
			// the clicked block.
			if (!world.m_5776_()) {
				if (world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.no")), SoundSource.PLAYERS, (float) 1, (float) 1);
					} else {
						((Level) world).m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.no")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
					}
				}
			}
		}
	}
}
