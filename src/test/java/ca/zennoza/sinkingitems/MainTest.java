/*
 * Runs the plugin on the stub server. Each test starts it, drops items onto chosen blocks in the
 * one world, runs one tick of its scheduled tasks, and checks each item's vertical speed: 0 when
 * left alone and -0.01 when sunk.
 */
package ca.zennoza.sinkingitems;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.event.player.PlayerFishEvent;
import org.junit.Test;

public class MainTest {

	/**
	 * The timestamp in the name gives each test instance a fresh folder with no saved config.
	 */
	File plugins = new File("target/plugins/" + System.nanoTime());

	Item drop(Material type, Material block, boolean waterlogged) {
		Item item = new Item(new Block(block, waterlogged), type);
		Bukkit.getWorlds().get(0).getEntities().add(item);
		return item;
	}

	void assertSpeedAfterTick(double speed, Item... items) {
		Bukkit.tick();
		// A delta of 0 requires the exact double.
		for(Item item : items) assertEquals(speed, item.getVelocity().getY(), 0);
	}

	@Test
	public void firstStartSinksItemsInWater() throws Exception {
		Bukkit.start(plugins);
		// These must stay still: a dry slab, a bone in water, and netherite in lava.
		assertSpeedAfterTick(0, drop(DIAMOND, OAK_SLAB, false), drop(BONE, WATER, false), drop(NETHERITE_INGOT, LAVA, false));
		// These must sink: plain water, a waterlogged slab, and kelp.
		assertSpeedAfterTick(-0.01, drop(DIAMOND, WATER, false), drop(DIAMOND, OAK_SLAB, true), drop(DIAMOND, KELP_PLANT, false));
	}

	@Test
	public void fishedItemsDoNotSink() throws Exception {
		Bukkit.start(plugins);
		Item fished = drop(DIAMOND, WATER, false);
		Item other = drop(DIAMOND, WATER, false);
		Bukkit.callEvent((PlayerFishEvent)() -> fished);
		// A null catch must be handled without effect.
		Bukkit.callEvent((PlayerFishEvent)() -> null);
		assertSpeedAfterTick(-0.01, other);
		assertSpeedAfterTick(0, fished);
	}

	@Test
	public void savedConfigIsRead() throws Exception {
		Bukkit.start(plugins);
		Path config = plugins.toPath().resolve("SinkingItems/config.yml");
		Files.writeString(config, "enabled: false");
		Bukkit.start(plugins);
		assertSpeedAfterTick(0, drop(DIAMOND, WATER, false));
		// This is malformed YAML. The error message goes to stdout, which is captured here, and
		// the stick must still sink.
		Files.writeString(config, "enabled: [");
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Bukkit.start(plugins);
		System.setOut(console);
		assertTrue(out.toString().contains("Sinking Items Exception"));
		assertSpeedAfterTick(-0.01, drop(STICK, WATER, false));
	}
}
