/*
 * Plugin entry point: on enable it loads the config and item list first, since the command and
 * event handlers read them, then registers both.
 */
package me.bridaza.SurpriseEggs;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SurpriseEggs extends JavaPlugin{
	public void onEnable(){
		new Config(this);
		Bukkit.getPluginCommand("SurpriseEggs").setExecutor(new CommandListener(this));
		Bukkit.getServer().getPluginManager().registerEvents(new EventListener() ,this);
		Util.log("[SurpriseEggs] SurpriseEggs v1.0 enabled.");
	}
	public void onDisable(){
		Util.log("[SurpriseEggs] SurpriseEggs v1.0 disabled.");
	}
}
