// Stand-in for Bukkit's plugin base: its folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private Path file;
	private FileConfiguration config;

	public void setDataFolder(Path dataFolder) {
		file = dataFolder.resolve("config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// A saved file is read alone; Bukkit also falls back to the bundled config.yml for
			// missing keys.
			try (InputStream in = Files.exists(file) ? Files.newInputStream(file)
					: getClass().getResourceAsStream("/config.yml")) {
				config = new FileConfiguration(new Yaml().load(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!Files.exists(file)) {
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.createDirectories(file.getParent());
				Files.copy(in, file);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
