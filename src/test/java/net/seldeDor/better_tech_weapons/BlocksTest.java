/*
 * Places mod blocks through their items in the shared test world and checks, by registry id, which
 * block ends up at each spot. A plain decorative item must place the block of the same name. An
 * animated item must place a block whose id adds "_e", carry a GeckoLib block entity and keep the
 * facing it was given. Every position is built from its own x offset inside the file's range, so
 * no test overwrites another's blocks.
 */
package net.seldeDor.better_tech_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import standin.Launcher;

/** Blocks at x 4000..4099. */
class BlocksTest {
	/**
	 * Shares the launcher that BlockPlay holds, so these tests act on the same server player and
	 * level as the other block tests.
	 */
	private final Launcher host = BlockPlay.host;

	private static ResourceLocation id(String name) {
		return new ResourceLocation(BTW.MODID, name);
	}

	@Test
	void decorativeBlocksArePlacedByTheirItems() {
		String[] names = {"improved_glass", "improved_glass_pane", "glass_plate", "glass_plate_pane", "grate", "safety_markings", "safety_marking_slab",
				"safety_marking_stairs", "venting_panel", "venting_panel_slab", "venting_panel_stairs", "quantum_plating", "quantum_plating_slab",
				"quantum_plating_stairs", "anti_aircraft_turret_base"};
		for (int i = 0; i < names.length; i++) {
			// Steps of two in x leave a free column between blocks, so the fifteen names use x
			// 4000 to 4028.
			BlockPos pos = new BlockPos(4000 + 2 * i, 65, 0);
			BlockPlay.place(host.serverPlayer, ForgeRegistries.ITEMS.getValue(id(names[i])), pos);
			// Reads the block now standing at pos and compares registry ids, with the name as the
			// failure message so a wrong entry can be identified.
			assertEquals(id(names[i]), ForgeRegistries.BLOCKS.getKey(host.serverLevel.m_8055_(pos).m_60734_()), names[i]);
		}
	}

	@Test
	void animatedBlocksSwapToTheirGeckoLibFormWhenPlaced() {
		String[] names = {"circuit_trim", "incubator", "robotic_console"};
		host.serverPlayer.m_146922_(90); // looking west
		for (int i = 0; i < names.length; i++) {
			// The three names give x 4050, 4052 and 4054, so robotic_console lands at 4054, the
			// spot checked after the loop.
			BlockPos pos = new BlockPos(4050 + 2 * i, 65, 0);
			BlockPlay.place(host.serverPlayer, ForgeRegistries.ITEMS.getValue(id(names[i])), pos);
			// Placing the item must yield the "_e" variant rather than the block of the plain
			// name.
			assertEquals(id(names[i] + "_e"), ForgeRegistries.BLOCKS.getKey(host.serverLevel.m_8055_(pos).m_60734_()), names[i]);
			assertInstanceOf(GeoBlockEntity.class, host.serverLevel.m_7702_(pos), names[i]);
		}
		// the console faced the player (east) and keeps facing so
		assertEquals(Direction.EAST, host.serverLevel.m_8055_(new BlockPos(4054, 65, 0)).m_61143_(HorizontalDirectionalBlock.f_54117_));
		// the robotic light hangs on the side it was placed against and keeps that side
		BlockPos light = new BlockPos(4061, 65, 0);
		// Placed against the east face of the block at x 4060, so the light appears one block
		// east, at 4061, the position read next.
		BlockPlay.placeOn(host.serverPlayer, ForgeRegistries.ITEMS.getValue(id("robotic_light")), new BlockPos(4060, 65, 0), Direction.EAST);
		BlockState state = host.serverLevel.m_8055_(light);
		assertEquals(id("robotic_light_e"), ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
		assertEquals(Direction.EAST, state.m_61143_(HorizontalDirectionalBlock.f_54117_));
		assertInstanceOf(GeoBlockEntity.class, host.serverLevel.m_7702_(light));
	}
}
