/* Stand-in for Bukkit's PlayerInventory: the item in hand and the stacks the player took. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private ItemStack hand = new ItemStack(Material.AIR);
	public final List<ItemStack> taken = new ArrayList<ItemStack>();

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack item) {
		hand = item;
	}

	/**
	 * Matches by type alone and returns nothing; Bukkit also compares data and meta and returns
	 * what it could not remove.
	 */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			List<ItemStack> stacks = new ArrayList<ItemStack>(taken);
			stacks.add(0, hand);
			int left = item.getAmount();
			for (ItemStack stack : stacks) {
				int removed = stack.getType() == item.getType() ? Math.min(left, stack.getAmount()) : 0;
				stack.setAmount(stack.getAmount() - removed);
				left -= removed;
			}
		}
		if (hand.getAmount() == 0) {
			hand = new ItemStack(Material.AIR);
		}
		for (int i = taken.size() - 1; i >= 0; i--) {
			if (taken.get(i).getAmount() == 0) {
				taken.remove(i);
			}
		}
	}
}
