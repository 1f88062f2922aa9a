/*
 * Copies the plugin's configuration into public static fields that the rest of the plugin reads
 * directly, so each new Config(...) replaces all values at once. The constructor writes the
 * default file if none exists, then parses the Items list into ItemStacks. Each entry is a
 * space-separated line: a material with an optional data value, an amount, then optional enchant:,
 * name:, lore:, color: and chance: tokens.
 */
package me.bridaza.SurpriseEggs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Config {

	/**
	 * Set by the constructor, and getItemStackList reads it, so a Config must be built before that
	 * method is called.
	 */
	private static SurpriseEggs plugin;

	/**
	 * Possible egg contents; an entry marked chance:N occurs N times here.
	 */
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
		/* declare used variables here rather than alot of .get() thorough out
		 * the code
		 */
		itemList = getItemStackList();
		eggSize = plugin.getConfig().getInt("Size");
		itemChance = plugin.getConfig().getDouble("Chance");
		invTitle = plugin.getConfig().getString("invTitle");
		rightClickToOpen = plugin.getConfig().getBoolean("rightClickToOpen");
		dropItemsOnClose = plugin.getConfig().getBoolean("dropItemsOnClose");
		useMetrics = plugin.getConfig().getBoolean("useMetrics");
		checkUpdate = plugin.getConfig().getBoolean("checkUpdate");
	}

	public static List<ItemStack> getItemStackList() {
		List<String> items = plugin.getConfig().getStringList("Items");
		List<ItemStack> itemstacks = new ArrayList<ItemStack>();
		for (int row = 0; row < items.size(); row++) {
			String[] itemString = items.get(row).split(" ");
			// "WOOL:14 3" gives material WOOL, data value 14 stored as durability, and amount 3
			// from the second token.
			String[] material = itemString[0].split(":");
			ItemStack item = new ItemStack(Material.getMaterial(material[0]));
			if (material.length == 2) {
				item.setDurability((short) Integer.parseInt(material[1]));
			}
			item.setAmount(Integer.parseInt(itemString[1]));
			// Tokens from the third one on are modifiers, matched case-insensitively anywhere in
			// the token and tested in the order enchant, name, lore, color, chance.
			for (int indexOfSubString = 2; indexOfSubString < itemString.length; indexOfSubString++) {
				String itemSubString = itemString[indexOfSubString];

				if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("enchant:") != -1) {
					int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("enchant:") + "enchant:".length();
					Enchantment enchant = Enchantment.getByName(itemSubString.substring(index));
					// An integer token straight after an enchant sets its level and is skipped by
					// the extra increment, so "enchant:DURABILITY 3" gives level 3 and a bare one
					// gives level 1.
					if (indexOfSubString + 1 < itemString.length && Util.isInt(itemString[indexOfSubString + 1])) {
						item.addEnchantment(enchant, Integer.parseInt(itemString[indexOfSubString + 1]));
						indexOfSubString++;
					} else {
						item.addEnchantment(enchant, 1);
					}

				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("name:") != -1) {
					int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("name:") + "name:".length();
					String name = itemSubString.substring(index);
					ItemMeta meta = item.getItemMeta();
					// Underscores stand for spaces, because a real space would split the token;
					// &-codes become colors.
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name).replaceAll("_", " "));
					item.setItemMeta(meta);
				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("lore:") != -1) {
					int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("lore:") + "lore:".length();
					ItemMeta meta = item.getItemMeta();
					List<String> lores;
					// Each lore: token appends one line, so repeated tokens build multi-line lore.
					if (meta.getLore() == null) {
						lores = new ArrayList<String>();
					} else {
						lores = meta.getLore();
					}
					lores.add(ChatColor.translateAlternateColorCodes('&',
							itemSubString.substring(index).replaceAll("_", " ")));
					meta.setLore(lores);
					item.setItemMeta(meta);
				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("color:") != -1) {
					int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("color:") + "color:".length();
					LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
					// Expects three comma-separated numbers, for example color:255,0,0.
					String[] RGB = itemSubString.substring(index).split(",");
					meta.setColor(Color.fromRGB(Integer.parseInt(RGB[0]), Integer.parseInt(RGB[1]),
							Integer.parseInt(RGB[2])));
					item.setItemMeta(meta);
				} else if (itemSubString.toLowerCase(Locale.ENGLISH).indexOf("chance:") != -1) {
					int index = itemSubString.toLowerCase(Locale.ENGLISH).indexOf("chance:") + "chance:".length();
					// Adds N-1 references here and one more after the loop, so chance:3 puts the
					// same ItemStack object in the list three times, and later modifier tokens
					// still change every copy.
					for (int chance = Integer.parseInt(itemSubString.substring(index)) - 1; chance > 0; chance--) {
						itemstacks.add(item);
					}
				}
			}
			itemstacks.add(item);
		}
		return itemstacks;
	}

}
