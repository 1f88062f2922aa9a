/*
 * Right-clicking a dragon egg block, with the use permission and while not sneaking, removes the
 * block and opens an egg for the player.
 */
package me.bridaza.SurpriseEggs.Listeners;

import me.bridaza.SurpriseEggs.Eggs;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class OnPlayerInteractBlock implements Listener {
    /**
     * LOWEST runs before other handlers, and interactions that are already cancelled are skipped.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onPlayerInteractBlock(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (event.getClickedBlock() != null && event.getClickedBlock().getType().equals(Material.DRAGON_EGG) && event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
                && player.hasPermission("SurpriseEggs.use")&&!player.isSneaking()) {
            // A synthetic BlockBreakEvent lets protection plugins refuse; only if it is not
            // cancelled is the interaction cancelled, the block set to air and the egg opened.
            BlockBreakEvent fakeevent = new BlockBreakEvent(event.getClickedBlock(), player);
            Bukkit.getPluginManager().callEvent(fakeevent);
            if (!fakeevent.isCancelled()) {
                event.setCancelled(true);
                event.getClickedBlock().setType(Material.AIR);
                Eggs.open(player);
            }
        }
    }
}
