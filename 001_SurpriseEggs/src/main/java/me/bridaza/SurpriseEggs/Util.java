package me.bridaza.SurpriseEggs;

import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Util
{
	private static final Logger log = Logger.getLogger("Minecraft");

	/** Sends a message to a player with pretty prefix. **/
	public static void msg(CommandSender target, String message)
	{
		target.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.DARK_GREEN + "SurpriseEggs" + ChatColor.DARK_RED + "] " + ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', message));
	}

	/** Logs a message to the server. **/
	public static void log(String message)
	{
		log.info(message);
	}

	/** Logs a warning to the server. **/
	public static void warning(String message)
	{
		log.warning(message);
	}

	/** Broadcasts a message with pretty prefix to whole server. **/
	public static void broadcast(String message)
	{
		Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "[" + ChatColor.DARK_GREEN + "SurpriseEggs" + ChatColor.DARK_RED + "] " + ChatColor.GREEN
				+ ChatColor.translateAlternateColorCodes('&', message));
	}

	/** Checks whether the string consists only of digits. **/
	public static boolean isInt(String str)
	{
		// The * also matches zero digits, so "" returns true. Signs are rejected, and long digit
		// strings can still overflow parseInt.
		final Pattern pattern = Pattern.compile("[0-9]*");
		final Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}

	/** Returns a random number from 0 to maxNum-1 **/
	public static int randomInt(final int maxNum)
	{
		// Result is in [0, maxNum). A maxNum of 0 always gives 0.
		return (int) (Math.random() * maxNum);
	}

	/**
	 * Reads the amount of money on an item from lore provided by the config
	 **/
	public static double moneyAmount(ItemStack item)
	{
		// Every lore line containing "$" is summed, so lore like "$50.0" and "$2.5" gives 52.5.
		// Any "$" line must be followed only by a number, or parseDouble throws.
		final List<String> lores = item.getItemMeta().getLore();
		double money = 0;
		for (int row = lores.size() - 1; row >= 0; row--)
		{
			if (lores.get(row).contains("$"))
			{
				final int index = lores.get(row).indexOf("$") + "$".length();
				money += Double.parseDouble(lores.get(row).substring(index));
			}
		}
		return money;
	}

}
