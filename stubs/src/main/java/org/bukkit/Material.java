/* Stand-in for Bukkit's Material: AIR, DRAGON_EGG and the materials of the parts' config.yml files. */
package org.bukkit;

public enum Material {
	AIR, DRAGON_EGG, DIAMOND, DIAMOND_SWORD, EMERALD, GOLD_INGOT, WOOL, BOW, PAPER, LEATHER_CHESTPLATE;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
