/* Stand-in for Bukkit's static Bukkit class: it hands on to the one stand-in Server. */
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		// Takes any size; Bukkit requires a multiple of 9.
		return new Inventory(holder, size, title);
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}
}
