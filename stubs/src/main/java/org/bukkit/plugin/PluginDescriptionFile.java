/* Stand-in for Bukkit's PluginDescriptionFile: name and version out of plugin.yml. */
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	private final String name, version;

	public PluginDescriptionFile(Map<String, Object> yml) {
		name = String.valueOf(yml.get("name"));
		version = String.valueOf(yml.get("version"));
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}
}
