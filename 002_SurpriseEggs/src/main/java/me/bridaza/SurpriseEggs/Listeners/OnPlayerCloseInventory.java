/*
 * When a player closes an egg inventory, drops every item still in it into the world.
 */
package me.bridaza.SurpriseEggs.Listeners;

import me.bridaza.SurpriseEggs.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.Inventory;

public class OnPlayerCloseInventory implements Listener {
	@EventHandler
	public void onPlayerCloseEggs(InventoryCloseEvent event) {
		Inventory inv = event.getInventory();
		// make sure it's the right inventory
		if ((inv.getTitle().equals(Config.invTitle)) && (inv.getHolder() == null) && (inv.getType() == InventoryType.CHEST)) {
			// Items land at the block the player is looking at, up to 5 blocks away.
			Location location = event.getPlayer().getTargetBlock(null, 5).getLocation();
			// These match how OpenEggs builds the inventory: a chest with no holder and the
			// configured title.
			for (int slot = inv.getSize() - 1; slot >= 0; --slot) {
				if (inv.getItem(slot) != null) {
					Item item = location.getWorld().dropItemNaturally(location, inv.getItem(slot));
					// Each drop is reported as a PlayerDropItemEvent so that other plugins can
					// veto it. A cancelled drop is removed from the world again.
					PlayerDropItemEvent fakeevent = new PlayerDropItemEvent((Player) event.getPlayer(), item);
					Bukkit.getServer().getPluginManager().callEvent( fakeevent );
					if ( fakeevent.isCancelled() ) {
						item.remove();
					}

				}
			}
		}
	}

}
