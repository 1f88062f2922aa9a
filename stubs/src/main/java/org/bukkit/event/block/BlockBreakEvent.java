/* Stand-in for Bukkit's BlockBreakEvent. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event implements Cancellable {
	/**
	 * Block and player are dropped here; Bukkit keeps them for getBlock and getPlayer.
	 */
	public BlockBreakEvent(Block block, Player player) {
	}
}
