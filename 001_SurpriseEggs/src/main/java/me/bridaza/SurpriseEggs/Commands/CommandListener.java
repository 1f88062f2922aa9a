/*
 * Handles the plugin command with exactly one argument: "open" takes one dragon egg from the
 * player's hand and opens it through Eggs.open, and "reload" reloads the plugin config and then
 * rebuilds Config.
 */
package me.bridaza.SurpriseEggs.Commands;

import me.bridaza.SurpriseEggs.Config;
import me.bridaza.SurpriseEggs.Eggs;
import me.bridaza.SurpriseEggs.SurpriseEggs;
import me.bridaza.SurpriseEggs.Util;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandListener implements CommandExecutor {
	/**
	 * Static, so the instance passed to the most recently constructed listener is the one reload
	 * uses.
	 */
	private static SurpriseEggs plugin;

	public CommandListener(SurpriseEggs instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (args.length == 1) {
			if (args[0].equals("open")
					&& sender.hasPermission("SurpriseEggs.open")
					&& sender instanceof Player) {
				Player p = (Player) sender;
				ItemStack itemInHand = p.getItemInHand();
				if (itemInHand.getType() == Material.DRAGON_EGG) {
					// A held stack of 3 becomes 2, while a lone egg is replaced with air; holding
					// anything else does nothing.
					if (itemInHand.getAmount() > 1) {
						itemInHand.setAmount(itemInHand.getAmount() - 1);
						p.setItemInHand(itemInHand);
					} else {
						p.setItemInHand(new ItemStack(Material.AIR));
					}
					p.updateInventory();
					Eggs.open(p);
				}
			} else if (args[0].equals("reload")
					&& sender.hasPermission("SurpriseEggs.reload")) {
				plugin.reloadConfig();
				new Config(plugin);
				Util.msg(sender, "Configuration reloaded.");
			}
		}
		// Always true, so Bukkit never shows the usage text, even for unknown or unpermitted
		// arguments.
		return true;
	}
}
