// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Item implements Entity {
	public interface Location { Block getBlock(); }
	public interface ItemStack { Material getType(); }

	Block block;
	Material type;
	Vector velocity = new Vector(0, 0, 0);
	Set<String> metadata = new HashSet<>();

	public Item(Block block, Material type) {
		this.block = block;
		this.type = type;
	}

	public Location getLocation() { return () -> block; }
	public ItemStack getItemStack() { return () -> type; }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public boolean hasMetadata(String key) { return metadata.contains(key); }
	/**
	 * Only the key is kept here, whereas Bukkit also stores the value for each plugin.
	 */
	public void setMetadata(String key, FixedMetadataValue value) { metadata.add(key); }
}
