/* Stand-in for Bukkit's Color: an RGB colour. */
package org.bukkit;

public class Color {
	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * This stub accepts any ints with no 0 to 255 check, unlike Bukkit, which throws
	 * IllegalArgumentException.
	 */
	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red, green, blue);
	}

	@Override
	public String toString() {
		return red + "," + green + "," + blue;
	}
}
