/* Stand-in for Bukkit's Item: a stack dropped in a world. */
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Item {
	private final World world;
	private final ItemStack stack;

	public Item(World world, ItemStack stack) {
		this.world = world;
		this.stack = stack;
	}

	public void remove() {
		world.drops.remove(this);
		System.out.println("removed " + this);
	}

	@Override
	public String toString() {
		return stack.toString();
	}
}
