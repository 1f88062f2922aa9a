/* Stand-in for Bukkit's JavaPlugin: description, file, data folder and config.yml of a loaded plug-in. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private File file, dataFolder;
	private FileConfiguration config;

	/** Called by the server that loads the plug-in from file, a jar or a classes folder. */
	public void init(PluginDescriptionFile description, File file) {
		this.description = description;
		this.file = file;
		dataFolder = new File(file.getAbsoluteFile().getParentFile(), description.getName());
	}

	/** A file inside the plug-in's jar or classes folder. */
	public static InputStream open(File file, String name) throws IOException {
		return file.isDirectory() ? new FileInputStream(new File(file, name)) : new URL("jar:" + file.toURI() + "!/" + name).openStream();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getFile() {
		return file;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void saveDefaultConfig() {
		File config = new File(dataFolder, "config.yml");
		if (!config.exists()) {
			config.getParentFile().mkdirs();
			try (InputStream in = open(file, "config.yml")) {
				Files.copy(in, config.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}
}
