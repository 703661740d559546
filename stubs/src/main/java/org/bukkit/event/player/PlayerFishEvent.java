// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;

public interface PlayerFishEvent {
	Entity getCaught();
}
