// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.*;

public class JavaPlugin {

	public void onEnable() {
	}

	public File getDataFolder() { return Bukkit.dataFolder; }

	public FileConfiguration getConfig() {
		// A new config is read on each call here, whereas Bukkit caches it until reloadConfig.
		FileConfiguration config = new YamlConfiguration();
		File file = new File(getDataFolder(), "config.yml");
		try {
			config.load(getClass().getResourceAsStream("/config.yml"));
			if(file.exists()) config.load(file);
		} catch(Exception e) {
			Bukkit.getConsoleSender().sendMessage(e.getMessage());
		}
		return config;
	}

	public void saveDefaultConfig() {
		getDataFolder().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(getDataFolder(), "config.yml").toPath());
		} catch(IOException e) {
		}
	}
}
