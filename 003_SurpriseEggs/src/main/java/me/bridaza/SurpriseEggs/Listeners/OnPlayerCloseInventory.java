/*
 * Drops whatever is left in an egg inventory when it closes, recognising that inventory only by a
 * title equal to Config.invTitle.
 */
package me.bridaza.SurpriseEggs.Listeners;

import me.bridaza.SurpriseEggs.Config;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class OnPlayerCloseInventory implements Listener {

	@EventHandler
	public void onPlayerCloseEggs(InventoryCloseEvent event) {
		if (event.getInventory().getTitle().equals(Config.invTitle)) {
			// Items land at the block the player is looking at, up to 6 blocks away.
			Location location = event.getPlayer().getTargetBlock(null, 6).getLocation();
			Inventory inv = event.getInventory();
			for (int slot = inv.getSize() - 1; slot >= 0; slot--) {
				if (inv.getItem(slot) != null) {
					location.getWorld().dropItemNaturally(location, inv.getItem(slot));
				}
			}
		}
	}
}
