/*
 * Builds a chest inventory with no holder, of the given size and with the configured title, fills
 * it with random loot and opens it for the player.
 */
package me.bridaza.SurpriseEggs;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OpenEggs {
	public static void openEgg( Player p, int size){
		Inventory inv = Bukkit.createInventory( null, size, Config.invTitle );
		inv.clear();
		for ( int slot = 0; slot < size;slot++) {
			// Each slot fills independently with probability itemChance; 0.25 over 27 slots gives
			// about 7 items.
			if (Config.itemChance > Math.random()) {
				List<ItemStack> items = Config.itemList;
				inv.setItem(slot, items.get(Util.randomInt(items.size())));
			}
		}
		p.openInventory( inv );
	}
}
