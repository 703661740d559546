// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.metadata.FixedMetadataValue;

public interface Entity {
	boolean hasMetadata(String key);
	/**
	 * Takes only FixedMetadataValue, while Bukkit's Entity accepts any MetadataValue.
	 */
	void setMetadata(String key, FixedMetadataValue value);
}
