/*
 * Starts the plugin by loading Config first, because every later step reads its static flags. It
 * then sets the command executor, and starts metrics if enabled. It also schedules an asynchronous
 * update check if enabled. Finally it tries to hook a Vault economy provider into the static
 * economy field.
 */
package me.bridaza.SurpriseEggs;

import java.io.IOException;

import me.bridaza.SurpriseEggs.Commands.CommandListener;
import me.bridaza.SurpriseEggs.mcstats.MetricsLite;
import me.bridaza.SurpriseEggs.updater.Updater;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class SurpriseEggs extends JavaPlugin
{
	/**
	 * Stays null when Vault is absent or provides no economy, so any code using it must check
	 * first.
	 */
	public static Economy economy = null;

	@Override
	public void onEnable()
	{
		// Handle Config
		new Config(this);
		// Handle Commands
		Bukkit.getPluginCommand("SurpriseEggs").setExecutor(new CommandListener(this));
		// Initialize Metrics
		if (Config.useMetrics)
		{
			try
			{
				final MetricsLite metrics = new MetricsLite(this);
				metrics.start();
				Util.log("[SurpriseEggs] Thank you for enabling Metrics! :-)");
			} catch (final IOException e)
			{
				Util.warning("[SurpriseEggs] Unable to send data to Metrics. Something went wrong ;(");
			}
		}

		// Inside the anonymous Runnable, "this" would mean the Runnable, so the plugin is captured
		// in a local variable.
		final SurpriseEggs plugin = this;

		if (Config.checkUpdate)
		{
			/* Checks to see if there are any updates in the later thread */
			// Initialize Runnable
			final Runnable updateChecker = new Runnable()
			{
				@Override
				public void run()
				{
					// NO_DOWNLOAD only checks for an update and downloads nothing. Running on the
					// asynchronous task keeps this remote lookup off the main server thread.
					final Updater updater = new Updater(plugin, 77942, plugin.getFile(), Updater.UpdateType.NO_DOWNLOAD, true); // Go get latest version
					if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE)
					{
						// Prints the second space-separated word of the latest file's name.
						Util.log("[SurpriseEggs] New version " + updater.getLatestName().split(" ")[1] + " for " + updater.getLatestGameVersion() + " is available!");
						Util.log(updater.getLatestFileLink());
					}
				}
			};
			// Run updateChecker in a seperate thread
			Bukkit.getScheduler().runTaskAsynchronously(this, updateChecker);
		}
		// Initialize Vault
		if (Bukkit.getServer().getPluginManager().getPlugin("Vault") == null)
		{
			Util.log("[SurpriseEggs] Vault not found. Economy support disabled.");
		} else if (setupEconomy())
		{
			Util.log("[SurpriseEggs] Hooked into Vault successfully.");
		} else
		{
			Util.warning("[SurpriseEggs] Unable to hook into Vault. Economy support disabled.");
		}

		Util.log("[SurpriseEggs] SurpriseEggs v" + getDescription().getVersion() + " enabled.");

	}

	@Override
	public void onDisable()
	{
		Util.log("[SurpriseEggs] SurpriseEggs v" + getDescription().getVersion() + " disabled.");
	}

	/**
	 * Attemp to retrieve a Vault Economy Service object.
	 **/
	private boolean setupEconomy()
	{
		final RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null)
		{
			economy = economyProvider.getProvider();
		}

		// True only when a registered provider returned a non-null Economy.
		return (economy != null);
	}
}
