package me.bridaza.SurpriseEggs;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Eggs
{
	public static void open(Player p)
	{
		// Create new inventory
		final Inventory inv = Bukkit.createInventory(null, Config.eggSize, Config.invTitle);
		inv.clear();
		// Fill inventory with items
		for (int slot = 0; slot < Config.eggSize; slot++)
		{
			// If random chance has been applied
			if (Config.itemChance > Math.random())
			{
				// Pick a random item index
				final int random = Util.randomInt(Config.itemList.size());
				// If the item's own chance roll succeeds
				if (Config.chances.get(random) > Math.random())
				{
					// Add item to the inventory
					inv.setItem(slot, Config.itemList.get(random));
				}
			}
		}
		// Open inventory to player
		p.openInventory(inv);
	}
}
