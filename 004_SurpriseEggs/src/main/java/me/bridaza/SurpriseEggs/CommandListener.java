/*
 * Handles the plugin command's two subcommands: "open" takes a dragon egg from a player holding
 * one and shows a random egg inventory, and "reload" rereads the config file and rebuilds the
 * cached item list. Every path returns true, so the server never prints the command usage text.
 */
package me.bridaza.SurpriseEggs;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandListener implements CommandExecutor {
	private static SurpriseEggs plugin;
	public CommandListener(SurpriseEggs instance){
		plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(args.length == 1){
			if(args[0].equals("open")){
				if(!(sender.hasPermission("SurpriseEggs.open")) || !(sender instanceof Player))
					return true;
				Player p = (Player)sender;
				ItemStack itemstack = p.getInventory().getItemInHand();
				if(!(itemstack.getType() == Material.DRAGON_EGG))
					return true;
				// Removes one dragon egg from the inventory, then resends the inventory so the
				// client shows the change.
				p.getInventory().removeItem(new ItemStack(Material.DRAGON_EGG));
				p.updateInventory();
				OpenEggs.openEgg(p, Config.getEggSize());
			}
			else if(args[0].equals("reload")){
				if(!(sender.hasPermission("SurpriseEggs.reload")))
						return true;
				plugin.reloadConfig();
				new Config(plugin);
				Util.msg(sender, "Configuration reloaded.");
			}
		}
		return true;
	}
}
