// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.*;

public record Block(Material type, boolean waterlogged) {
	public Material getType() { return type; }
	/**
	 * Every block's data is Waterlogged here, unlike Bukkit, where only some block types have such
	 * data.
	 */
	public BlockData getBlockData() { return (Waterlogged)() -> waterlogged; }
}
