/* Stand-in for Bukkit's Enchantment: the enchantments of the parts' config.yml files, found by name. */
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, DURABILITY, ARROW_DAMAGE;

	public static Enchantment getByName(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
