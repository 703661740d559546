/*
 * Tags each entity that a fishing event reports as caught with the metadata key "isFished", owned
 * by the plugin and set to true. Events whose catch is null tag nothing.
 */
package ca.zennoza.sinkingitems.Events;

import ca.zennoza.sinkingitems.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class MainEvents implements Listener {

	Main plugin;

	public MainEvents(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onFish(PlayerFishEvent event) {
		if(event.getCaught() != null)
			event.getCaught().setMetadata("isFished", new FixedMetadataValue(plugin, true));
	}
}
