/* Stand-in for the mcstats.org MetricsLite client: that service is gone, so this sends nothing. */
package me.bridaza.SurpriseEggs.mcstats;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class MetricsLite {
	public MetricsLite(Plugin plugin) throws IOException {
	}

	public boolean start() {
		return true;
	}
}
