/* Stand-in for Bukkit's PlayerDropItemEvent. */
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event implements Cancellable {
	/**
	 * Player and item are dropped here; Bukkit keeps them for getPlayer and getItemDrop.
	 */
	public PlayerDropItemEvent(Player player, Item itemDrop) {
	}
}
