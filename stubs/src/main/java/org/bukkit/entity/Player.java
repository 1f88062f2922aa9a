/* Stand-in for Bukkit's Player: a player of the stand-in server, who prints what he sees. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<String>();
	public boolean sneaking;
	/** The block in front of the player. */
	public Block target;
	/** The inventory the player has open, or null. */
	public Inventory open;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
		target = new Block(Material.AIR, new Location(Bukkit.getServer().world, 0, 64, 1));
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	/** A node that plugin.yml gives by default (true, false, op, not op); an op has any other. */
	public boolean hasPermission(String node) {
		String given = String.valueOf(Bukkit.getServer().permissions.get(node.toLowerCase()));
		if (given.equals("true") || given.equals("false")) {
			return given.equals("true");
		}
		return given.equals("not op") ? !op : op;
	}

	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		return target;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public void updateInventory() {
		System.out.println(name + " holds " + getItemInHand());
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(name + " opens " + inventory);
	}

	public boolean isSneaking() {
		return sneaking;
	}
}
