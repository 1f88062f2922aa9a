/*
 * Shared helpers for tagged chat messages, server logging and random indices.
 */
package me.bridaza.SurpriseEggs;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Util {
	private static final Logger log = Logger.getLogger("Minecraft");
	public static void msg(CommandSender target, String message){
		// The message may use & colour codes, which are translated before the green text follows
		// the tag.
		target.sendMessage(ChatColor.DARK_RED + "[" +
				ChatColor.DARK_GREEN + "SurpriseEggs" +
				ChatColor.DARK_RED + "]" +
				" " +
				ChatColor.GREEN +
				ChatColor.translateAlternateColorCodes('&', message));
	}
	public static void log(String message){
		log.info(message);
	}
	public static void warning(String message){
		log.warning(message);
	}
	public static int randomInt(int max){
		// Returns 0 to max-1, since Math.random() is below 1; a max of 0 gives 0.
		return (int)(Math.random()*max);
	}
}
