/*
 * Reads egg settings from the plugin config and turns the "Items" string list into item stacks.
 * Building a Config stores the plugin, writes the default file if absent and caches the parsed
 * list in itemList, which the egg opening code draws from. Size and chance are read live on each
 * call, but the item list only changes when a new Config is built.
 */
package me.bridaza.SurpriseEggs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Config {
	private static SurpriseEggs plugin;
	public static List<ItemStack> itemList;
	public Config(SurpriseEggs instance){
		plugin = instance;
		plugin.saveDefaultConfig();
		itemList = getItemStackList();
	}
	public static int getEggSize(){
		return plugin.getConfig().getInt("Size");
	}
	public static double getItemChance(){
		return plugin.getConfig().getDouble("Chance");
	}
	public static List<String> getItemList(){
		return plugin.getConfig().getStringList("Items");
	}
	public static List<ItemStack> getItemStackList(){
		List<String> items = plugin.getConfig().getStringList("Items");
		List<ItemStack> itemstacks = new ArrayList<ItemStack>();
		int row = 0, indexOfSubString = 0;
		for(; row<items.size(); row++){
			// Each entry is space separated: MATERIAL or MATERIAL:data, an amount, then optional
			// enchant:, name:, lore: and chance: tokens, e.g. "DIAMOND_SWORD 1 enchant:DAMAGE_ALL
			// 3 chance:2".
			String[] itemString = items.get(row).split(" ");
			String[] material = itemString[0].split(":");
			ItemStack item = new ItemStack(Material.getMaterial(material[0]));
			if(material.length == 2)
				item.setDurability((short) Integer.parseInt(material[1]));
			item.setAmount(Integer.parseInt(itemString[1]));
			for(indexOfSubString=2; indexOfSubString<itemString.length; indexOfSubString++){
				String itemSubString = itemString[indexOfSubString];
				if(itemSubString.indexOf("enchant:") != -1){
					int index = itemSubString.indexOf("enchant:") + "enchant:".length();
					Enchantment enchant = Enchantment.getByName(itemSubString.substring(index));
					// The token after an enchant name is its level, or 1 when the enchant is the
					// last token; the level token is then scanned as well but matches no prefix.
					item.addEnchantment(enchant, indexOfSubString+1 < itemString.length ? Integer.parseInt(itemString[indexOfSubString+1]) : 1);
				}
				else if(itemSubString.indexOf("name:") != -1){
					int index = itemSubString.indexOf("name:") + "name:".length();
					String name = itemSubString.substring(index);
					ItemMeta meta = item.getItemMeta();
					// Underscores stand for spaces because spaces separate tokens; & codes become
					// colours.
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name).replaceAll("_", " "));
					item.setItemMeta(meta);
				}
				else if(itemSubString.indexOf("lore:") != -1){
					int index = itemSubString.indexOf("lore:") + "lore:".length();
					ItemMeta meta = item.getItemMeta();
					List<String> lores;
					if(meta.getLore() == null){
						lores = new ArrayList<String>();
					}else{
						lores = meta.getLore();
					}
					lores.add(ChatColor.translateAlternateColorCodes('&', itemSubString.substring(index).replaceAll("_", " ")));
					meta.setLore(lores);
					item.setItemMeta(meta);
				}
				else if(itemSubString.indexOf("chance:") != -1){
					int index = itemSubString.indexOf("chance:") + "chance:".length();
					// weight the item by adding it to the list multiple times
					for(int chance=Integer.parseInt(itemSubString.substring(index)) - 1; chance>0; chance--)
						itemstacks.add(item);
				}
			}
			// This last add makes the number of entries equal the chance value: chance:3 adds two
			// copies above plus this one. All entries are the same object, so tokens after chance:
			// still change every copy.
			itemstacks.add(item);
		}
		return itemstacks;
	}
}
