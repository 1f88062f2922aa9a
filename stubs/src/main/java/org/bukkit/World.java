/* Stand-in for Bukkit's World: it keeps and prints the items dropped in it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	public final List<Item> drops = new ArrayList<Item>();

	public Item dropItemNaturally(Location location, ItemStack stack) {
		Item item = new Item(this, new ItemStack(stack));
		drops.add(item);
		System.out.println("dropped " + item + " at " + location);
		return item;
	}
}
