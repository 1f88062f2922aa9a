/*
 * Turns right-clicking a placed dragon egg into opening it, for players with the use permission.
 */
package me.bridaza.SurpriseEggs;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class EventListener implements Listener{
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPlayerInteractEggs(PlayerInteractEvent event){
		if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && event.getClickedBlock().getType().equals(Material.DRAGON_EGG) && event.getPlayer().hasPermission("SurpriseEggs.use")){
			// Cancelling the interaction stops the normal click handling of the egg block.
			event.setCancelled(true);
			// A synthetic break event lets protection plugins veto the opening; if any cancels it,
			// the egg stays in place and nothing opens.
			BlockBreakEvent fakeevent = new BlockBreakEvent(event.getClickedBlock(), event.getPlayer());
			Bukkit.getPluginManager().callEvent(fakeevent);
			if(fakeevent.isCancelled())
				return;
			event.getClickedBlock().setType(Material.AIR);
			OpenEggs.openEgg(event.getPlayer(), Config.getEggSize());
		}
	}
}
