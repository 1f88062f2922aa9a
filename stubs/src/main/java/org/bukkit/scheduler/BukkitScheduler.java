/* Stand-in for Bukkit's BukkitScheduler. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	/**
	 * Plugin ignored; Bukkit rejects null or disabled plugins.
	 */
	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		new Thread(task).start();
	}
}
