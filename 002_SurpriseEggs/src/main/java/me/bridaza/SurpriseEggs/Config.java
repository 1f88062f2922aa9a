/*
 * Loads the plugin's settings into static fields that the command, the listeners and OpenEggs
 * read, and parses the "Items" list into the pool of loot stacks. Building a Config is the load
 * step: it runs at enable and again on reload. It also unregisters every listener of the plugin,
 * then re-registers the close and right-click listeners only if their flags are on, so changing a
 * flag takes effect on reload.
 */
package me.bridaza.SurpriseEggs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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

public class Config {
	private static SurpriseEggs plugin;

	public static List<ItemStack> itemList;
	public static int eggSize;
	public static double itemChance;
	public static String invTitle;
	public static boolean rightClickToOpen;
	public static boolean dropItemsOnClose;
	public static boolean useMetrics;
	public static boolean checkUpdate;

	public Config(SurpriseEggs instance) {
		plugin = instance;
		plugin.saveDefaultConfig();

		itemList = getItemStackList();
		eggSize = plugin.getConfig().getInt("Size");
		itemChance = plugin.getConfig().getDouble("Chance");
		invTitle = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("invTitle"));
		rightClickToOpen = plugin.getConfig().getBoolean("rightClickToOpen");
		dropItemsOnClose = plugin.getConfig().getBoolean("dropItemsOnClose");
		useMetrics = plugin.getConfig().getBoolean("useMetrics");
		checkUpdate = plugin.getConfig().getBoolean("checkUpdate");
		
		// Unregistering first keeps a reload from stacking a second copy of each listener.
		HandlerList.unregisterAll(plugin);
		if (Config.dropItemsOnClose) {
			Bukkit.getServer().getPluginManager().registerEvents(new OnPlayerCloseInventory(), plugin);
		}

		if (Config.rightClickToOpen) {
			Bukkit.getServer().getPluginManager().registerEvents(new OnPlayerInteractBlock(), plugin);
		}
		
	}

	/**
	 * Each "Items" line is split on spaces: MATERIAL or MATERIAL:data, then an amount, then
	 * optional tokens enchant:NAME [level], name:Text, lore:Text, color:r,g,b and chance:n. For
	 * example "LEATHER_HELMET 1 color:255,0,0 chance:2" yields one red helmet stack that is added
	 * to the list twice.
	 */
	@SuppressWarnings("deprecation")
	public static List<ItemStack> getItemStackList() {
		List<String> items = plugin.getConfig().getStringList("Items");
		List<ItemStack> itemstacks = new ArrayList<ItemStack>();
		int row = 0;

		while (row < items.size()) {

			String[] itemString = items.get(row).split(" ");

			String[] material = itemString[0].split(":");
			ItemStack item = new ItemStack(Material.getMaterial(material[0]));
			int chance = 1;

			if (material.length == 2) {
				item.setDurability((short) Integer.parseInt(material[1]));
			}

			item.setAmount(Integer.parseInt(itemString[1]));

			int indexOfSubString = 2;

			while (indexOfSubString < itemString.length) {
				String itemSubString = itemString[indexOfSubString];
				int index;

				// Keys match case-insensitively anywhere in the token, and the value is cut from
				// the original token, so its case is kept. The first key that matches in this
				// chain wins.
				if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("enchant:") != -1) {
					index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("enchant:") + "enchant:".length();

					Enchantment enchant = Enchantment.getByName(itemSubString.substring(index));

					// The level is taken only when the next token is all digits, and that token is
					// then skipped; otherwise level 1 is used.
					if (indexOfSubString + 1 < itemString.length && Util.isInt(itemString[indexOfSubString + 1])) {
						item.addEnchantment(enchant, Integer.parseInt(itemString[indexOfSubString + 1]));
						indexOfSubString += 1;
					} else {
						item.addEnchantment(enchant, 1);
					}

				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("name:") != -1) {
					index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("name:") + "name:".length();
					String name = itemSubString.substring(index);
					ItemMeta meta = item.getItemMeta();
					// Underscores stand for spaces, because tokens are split on spaces.
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',name).replaceAll("_", " "));
					item.setItemMeta(meta);

				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("lore:") != -1) {
					index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("lore:") + "lore:".length();
					ItemMeta meta = item.getItemMeta();
					List<String> lores;
					// Each lore: token appends one more line after any lines already there.
					if (meta.getLore() == null) {
						lores = new ArrayList<String>();
					} else {
						lores = meta.getLore();
					}
					lores.add(ChatColor.translateAlternateColorCodes('&',itemSubString.substring(index).replaceAll("_", " ")));
					meta.setLore(lores);
					item.setItemMeta(meta);

				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("color:") != -1) {
					index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("color:") + "color:".length();
					LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
					String[] RGB = itemSubString.substring(index).split(",");
					meta.setColor(Color.fromRGB(Integer.parseInt(RGB[0]), Integer.parseInt(RGB[1]), Integer.parseInt(RGB[2])));
					item.setItemMeta(meta);

				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("chance:") != -1) {
					index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("chance:") + "chance:".length();
					chance = Integer.parseInt(itemSubString.substring(index));
				}

				indexOfSubString++;
			}

			// The same ItemStack object is added chance times, so chance:3 makes an item three
			// times as likely as a default one. A chance of 0 or less leaves the item out.
			while (chance > 0) {
				itemstacks.add(item);
				chance--;
			}

			row++;
		}

		return itemstacks;
	}
}
