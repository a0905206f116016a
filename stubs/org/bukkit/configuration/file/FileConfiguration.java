// Stand-in for Bukkit's settings read from a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public FileConfiguration options() {
		return this;
	}

	// Nothing here saves the settings, so no defaults are copied.
	public void copyDefaults(boolean copyDefaults) {
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number number ? number.intValue() : 0;
	}
}
