// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	Map<String, Object> values = new HashMap<>();

	public String getString(String key) { return Objects.toString(values.get(key), null); }
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }

	public void load(File file) throws IOException, InvalidConfigurationException {
		load(new FileInputStream(file));
	}

	public void load(InputStream in) throws IOException, InvalidConfigurationException {
		try(in) {
			// An empty file fails here as invalid, whereas Bukkit loads it as empty.
			values.putAll(new Yaml().load(in));
		} catch(RuntimeException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
	}
}
