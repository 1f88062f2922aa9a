/* Stand-in for Bukkit's ItemStack: material, amount, data, enchantments and a copied ItemMeta. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type);
		amount = stack.amount;
		durability = stack.durability;
		enchantments.putAll(stack.enchantments);
		meta = stack.meta;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/**
	 * Any enchantment is stored at any level, whereas Bukkit's addEnchantment throws
	 * IllegalArgumentException when the level is out of range or the enchantment does not fit the
	 * item.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	/** True once a name, lore or colour is set: the meta then prints as more than nothing. */
	public boolean hasItemMeta() {
		return meta != null && !meta.toString().isEmpty();
	}

	@Override
	public String toString() {
		return amount + " x " + type + (durability == 0 ? "" : ":" + durability)
				+ (enchantments.isEmpty() ? "" : " enchant " + enchantments) + (meta == null ? "" : meta);
	}
}
