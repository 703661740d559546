// Bukkit stand-in.
package org.bukkit.metadata;

public class FixedMetadataValue {
	/**
	 * Both arguments are ignored here, whereas Bukkit's class keeps them.
	 */
	public FixedMetadataValue(Object plugin, Object value) {
	}
}
