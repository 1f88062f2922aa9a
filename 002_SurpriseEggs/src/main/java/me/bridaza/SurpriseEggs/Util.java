/*
 * Shared helpers: chat messages with a colored plugin prefix, sent to one sender or to everyone,
 * logging to the "Minecraft" logger, and small number helpers.
 */
package me.bridaza.SurpriseEggs;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Util {
	private static final Logger log = Logger.getLogger("Minecraft");

	public static void msg(CommandSender target, String message) {
		// '&' color codes in the message are converted to chat colors, after the green prefix.
		target.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.DARK_GREEN + "SurpriseEggs" + ChatColor.DARK_RED + "] " + ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&',message));
	}
	
	public static void log(String message) {
		log.info(message);
	}
	
	public static void warning(String message) {
		log.warning(message);
	}
	
	public static void broadcast(String message) {
		Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "[" + ChatColor.DARK_GREEN + "SurpriseEggs" + ChatColor.DARK_RED + "] " + ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&',message));
	}
	
	public static boolean isInt(String str){  
	     // Only unsigned digit strings match, so "12" is true while "-1" and "1.5" are false.
	     Pattern pattern = Pattern.compile("[0-9]+");  
	     Matcher isNum = pattern.matcher(str);     
	     return isNum.matches();     
	} 
	
	// random index in [0, max)
	public static int randomInt(int max){
		// Math.random() is below 1, so with max 27 the product truncates to a value from 0 to 26.
		return(int)(Math.random()*max);
	}
}
