/*
 * Opens an egg when a player with SurpriseEggs.use right-clicks a placed dragon egg block without
 * sneaking; a sneaking click is left untouched.
 */
package me.bridaza.SurpriseEggs.Listeners;

import me.bridaza.SurpriseEggs.Config;
import me.bridaza.SurpriseEggs.OpenEggs;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class OnPlayerInteractBlock implements Listener {

	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPlayerInteractEggs(PlayerInteractEvent event) {
		if (event.getClickedBlock().getType().equals(Material.DRAGON_EGG)
				&& event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
				&& event.getPlayer().hasPermission("SurpriseEggs.use") && !event.getPlayer().isSneaking()) {
			// Cancelling stops the block's normal right-click behavior from running.
			event.setCancelled(true);

			// A synthetic break event lets other plugins veto the removal; the block is cleared
			// and the egg opened only if none of them cancel it.
			BlockBreakEvent fakeevent = new BlockBreakEvent(event.getClickedBlock(), event.getPlayer());
			Bukkit.getPluginManager().callEvent(fakeevent);
			if (!fakeevent.isCancelled()) {
				event.getClickedBlock().setType(Material.AIR);
				OpenEggs.openEgg(event.getPlayer(), Config.eggSize);
			}
		}
	}

}
