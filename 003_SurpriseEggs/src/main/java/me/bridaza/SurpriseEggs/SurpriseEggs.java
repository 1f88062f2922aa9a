/*
 * Enables the plugin by loading Config first, because the listener registrations, metrics and
 * update checks all read its static values. The dropItemsOnClose and rightClickToOpen flags are
 * read only here, so the reload command neither registers nor unregisters these listeners.
 */
package me.bridaza.SurpriseEggs;

import java.io.IOException;

import me.bridaza.SurpriseEggs.Commands.CommandListener;
import me.bridaza.SurpriseEggs.Listeners.OnPlayerCloseInventory;
import me.bridaza.SurpriseEggs.Listeners.OnPlayerInteractBlock;
import me.bridaza.SurpriseEggs.mcstats.MetricsLite;
import me.bridaza.SurpriseEggs.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SurpriseEggs extends JavaPlugin {

	public void onEnable() {
		new Config(this);

		// Register command
		Bukkit.getPluginCommand("SurpriseEggs").setExecutor(new CommandListener(this));

		// Register listeners
		if (Config.dropItemsOnClose) {
			Bukkit.getServer().getPluginManager().registerEvents(new OnPlayerCloseInventory(), this);
		}
		if (Config.rightClickToOpen) {
			Bukkit.getServer().getPluginManager().registerEvents(new OnPlayerInteractBlock(), this);
		}

		// Metrics
		if (Config.useMetrics) {
			// If metrics fail to start, only a warning is logged and enabling continues.
			try {
				MetricsLite metrics = new MetricsLite(this);
				metrics.start();
				Util.log("[SurpriseEggs] Thank you for enabling Metrics! :-)");
			} catch (IOException e) {
				Util.warning("[SurpriseEggs] Unable to send data to Metrics. Something went wrong ;(");
			}
		}

		// Update checking
		if (Config.checkUpdate) {
			final SurpriseEggs plugin = this;

			// Scheduled as an asynchronous task, so the update query runs off the main server
			// thread.
			Runnable updateChecker = new Runnable() {
				@Override
				public void run() {
					Updater updater = new Updater(plugin, 77942, plugin.getFile(), Updater.UpdateType.NO_DOWNLOAD,
	                        true);
					// When an update is reported, the second space-separated word of the latest
					// file name is logged as the version, followed by the file link.
					if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
						Util.log("[SurpriseEggs] New version " + updater.getLatestName().split(" ")[1] + " for "
								+ updater.getLatestGameVersion() + " is available!");
						Util.log(updater.getLatestFileLink());
					}

				}
			};
			Bukkit.getScheduler().runTaskAsynchronously(this, updateChecker);
		}

		Util.log("[SurpriseEggs] SurpriseEggs v" + this.getDescription().getVersion() + " enabled.");
	}

	public void onDisable() {
		Util.log("[SurpriseEggs] SurpriseEggs v" + this.getDescription().getVersion() + " disabled.");
	}

}
