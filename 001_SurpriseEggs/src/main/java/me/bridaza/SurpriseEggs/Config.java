/*
 * Loads the plugin's config into static fields that other classes read directly; for example, Eggs
 * uses eggSize, invTitle, itemChance, itemList and chances. Each "Items" entry is a
 * space-separated line: a material with an optional ":data", then an amount, then optional tokens
 * such as enchant:, name:, lore:, color:, money:, x: and chance:. The item and chance lists are
 * built by two separate passes over the same lines and must stay index-aligned, because Eggs draws
 * an index into itemList and uses the same index into chances. Building a Config also swaps the
 * registered event listeners to match the loaded flags.
 */
package me.bridaza.SurpriseEggs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.bridaza.SurpriseEggs.Listeners.OnPlayerClickInventory;
import me.bridaza.SurpriseEggs.Listeners.OnPlayerCloseInventory;
import me.bridaza.SurpriseEggs.Listeners.OnPlayerInteractBlock;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Config
{
	/**
	 * Set by the constructor; both list builders need it, so they must only run after it is
	 * assigned.
	 */
	private static SurpriseEggs plugin;

	public static List<ItemStack> itemList;

	public static List<Double> chances;

	public static int eggSize;

	public static double itemChance;

	public static String invTitle;

	public static boolean rightClickToOpen;

	public static boolean dropItemsOnClose;

	public static boolean useMetrics;

	public static boolean checkUpdate;

	public Config(SurpriseEggs instance)
	{
		plugin = instance;
		// Copies the bundled default config to disk when no file exists yet, so the getters below
		// find their keys on first start.
		plugin.saveDefaultConfig();

		// Cache Frequently used references
		itemList = getItemStackList();
		// Must yield exactly one entry per itemList entry; both builders expand "x:" the same way
		// to keep the indexes equal.
		chances = getItemChances();
		eggSize = plugin.getConfig().getInt("Size");
		itemChance = plugin.getConfig().getDouble("Chance");
		// Turns '&' colour codes in the configured title into real chat colour codes.
		invTitle = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("invTitle"));
		rightClickToOpen = plugin.getConfig().getBoolean("rightClickToOpen");
		dropItemsOnClose = plugin.getConfig().getBoolean("dropItemsOnClose");
		useMetrics = plugin.getConfig().getBoolean("useMetrics");

		checkUpdate = plugin.getConfig().getBoolean("checkUpdate");

		// Removes every listener this plugin registered, so building Config again does not leave
		// duplicate handlers.
		HandlerList.unregisterAll(plugin);
		// The click listener is always registered, unlike the two optional ones below.
		Bukkit.getServer().getPluginManager().registerEvents(new OnPlayerClickInventory(), plugin);
		// If we are set to drop items onClose then register the events
		if (dropItemsOnClose)
		{
			Bukkit.getServer().getPluginManager().registerEvents(new OnPlayerCloseInventory(), plugin);
		}
		// If set to open on right then register the events
		if (rightClickToOpen)
		{
			Bukkit.getServer().getPluginManager().registerEvents(new OnPlayerInteractBlock(), plugin);
		}
	}

	/* ==== CONFIG GETTERS ==== */

	// Load Chances

	private static List<Double> getItemChances()
	{
		final List<String> items = plugin.getConfig().getStringList("Items");
		final List<Double> chances = new ArrayList<Double>();
		for (int row = 0; row < items.size(); row++)
		{
			final String[] itemString = items.get(row).split(" ");
			// The defaults are one copy and chance 1; since Math.random() is always below 1, an
			// entry without "chance:" never fails its roll in Eggs.
			int x = 1;
			double chance = 1;
			// Tokens 0 and 1 are the material and the amount, so option scanning starts at index
			// 2, as in getItemStackList().
			for (int indexOfSubString = 2; indexOfSubString < itemString.length; indexOfSubString++)
			{
				final String itemSubString = itemString[indexOfSubString];
				if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("chance:") != -1)
				{
					final int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("chance:") + "chance:".length();
					// For example, "chance:0.25" gives 0.25, and a value that is not a number
					// throws NumberFormatException.
					chance = Double.parseDouble(itemSubString.substring(index));
				}
				if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("x:") != -1)
				{
					final int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("x:") + "x:".length();
					x = Integer.parseInt(itemSubString.substring(index));
				}
			}

			// Appended in the same order as getItemStackList() so indexes line up
			for (; x > 0; x--)
			{
				chances.add(chance);
			}
		}

		return chances;
	}

	// Load ItemStack

	private static List<ItemStack> getItemStackList()
	{
		final List<String> items = plugin.getConfig().getStringList("Items");

		final List<ItemStack> itemStacks = new ArrayList<ItemStack>();
		for (int row = 0; row < items.size(); row++)
		{
			final String[] itemString = items.get(row).split(" ");
			final String[] material = itemString[0].split(":");
			// The material name must match a Material constant exactly, such as "WOOL" in "WOOL:14
			// 1".
			final ItemStack item = new ItemStack(Material.getMaterial(material[0]));
			int x = 1;
			// Set Data or Durability
			if (material.length == 2)
			{
				// In "WOOL:14" the part after the colon becomes durability 14.
				item.setDurability((short) Integer.parseInt(material[1]));
			}
			// Set Amount
			item.setAmount(Integer.parseInt(itemString[1]));

			for (int indexOfSubString = 2; indexOfSubString < itemString.length; indexOfSubString++)
			{
				final String itemSubString = itemString[indexOfSubString];
				if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("enchant:") != -1)
				{
					final int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("enchant:") + "enchant:".length();
					final Enchantment enchant = Enchantment.getByName(itemSubString.substring(index));
					// An optional level may follow as the next token
					if (indexOfSubString + 1 < itemString.length && !itemString[indexOfSubString + 1].isEmpty() && Util.isInt(itemString[indexOfSubString + 1]))
					{
						item.addEnchantment(enchant, Integer.parseInt(itemString[indexOfSubString + 1]));
						indexOfSubString++;
					} else
					{
						item.addEnchantment(enchant, 1);
					}
				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("name:") != -1)
				{
					final int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("name:") + "name:".length();
					final String name = itemSubString.substring(index);
					final ItemMeta meta = item.getItemMeta();
					// Tokens cannot hold spaces, so underscores stand in for them:
					// "name:Big_Sword" becomes "Big Sword".
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name.replaceAll("_", " ")));
					item.setItemMeta(meta);
				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("lore:") != -1)
				{
					final int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("lore:") + "lore:".length();
					List<String> lores;
					final ItemMeta meta = item.getItemMeta();
					if (meta.hasLore())
					{
						lores = meta.getLore();
					} else
					{
						lores = new ArrayList<String>();
					}
					// Each lore: token appends one line after any existing lore, so several tokens
					// build a multi-line lore in their written order.
					lores.add(ChatColor.translateAlternateColorCodes('&', itemSubString.substring(index).replaceAll("_", " ")));
					meta.setLore(lores);
					item.setItemMeta(meta);
				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("color:") != -1)
				{
					final int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("color:") + "color:".length();
					// The cast only works on leather armour meta; the value is written as
					// "color:255,0,0".
					final LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
					final String[] RGB = itemSubString.substring(index).split(",");
					meta.setColor(Color.fromRGB(Integer.parseInt(RGB[0]), Integer.parseInt(RGB[1]), Integer.parseInt(RGB[2])));
					item.setItemMeta(meta);
				}
				// Set custom item Note see Util.moneyAmount(); for notes about this
				else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("money:") != -1)
				{
					final int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("money:") + "money:".length();
					final ItemMeta meta = item.getItemMeta();
					final double money = Double.parseDouble(itemSubString.substring(index));
					List<String> lores;
					if (meta.hasLore())
					{
						lores = meta.getLore();
					} else
					{
						lores = new ArrayList<String>();
					}
					// Written as a dark-green "$" line; Util.moneyAmount() parses the text after
					// each "$" and adds the values, so "money:5" is read back as 5.0.
					lores.add(ChatColor.DARK_GREEN + "$" + money);
					meta.setLore(lores);
					item.setItemMeta(meta);

				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("x:") != -1)
				{
					final int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("x:") + "x:".length();
					x = Integer.parseInt(itemSubString.substring(index));
				}
			}

			for (; x > 0; x--)
			{
				// The same ItemStack object is added x times, so "x:3" makes the entry three times
				// as likely to be picked in Eggs.
				itemStacks.add(item);
			}
		}
		return itemStacks;
	}
}
