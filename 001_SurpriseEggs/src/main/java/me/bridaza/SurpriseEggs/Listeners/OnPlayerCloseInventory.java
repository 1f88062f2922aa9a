/*
 * When the egg chest closes, every slot is emptied. Items with a lore line containing "$" are
 * credited to the player through the economy, and the rest are dropped at the block the player is
 * looking at. Each drop is announced as a PlayerDropItemEvent so that other listeners can veto it.
 */
package me.bridaza.SurpriseEggs.Listeners;

import java.util.List;

import me.bridaza.SurpriseEggs.Config;
import me.bridaza.SurpriseEggs.SurpriseEggs;
import me.bridaza.SurpriseEggs.Util;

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
import org.bukkit.inventory.ItemStack;

public class OnPlayerCloseInventory implements Listener {
    @EventHandler
    public void onPlayerCloseInventory(InventoryCloseEvent event) {
        Inventory inv = event.getInventory();
        if (!inv.getTitle().equals(Config.invTitle) || inv.getHolder() != null || inv.getType() != InventoryType.CHEST) return;
        // The drop point is the block targeted within 5 blocks; with a null set, only air is
        // looked through.
        Location location = event.getPlayer().getTargetBlock(null, 5).getLocation();
        for(int slot = inv.getSize()-1; slot>=0; slot--) {
            ItemStack item = inv.getItem(slot);
            if (item != null){
                if(item.hasItemMeta()&&item.getItemMeta().hasLore()){
                    List<String> lores = item.getItemMeta().getLore();
                    boolean containMoney=false;
                    for(int row = lores.size()-1;row>=0;row--){
                        if(lores.get(row).contains("$")){
                            // One deposit per slot, of whatever Util.moneyAmount returns for that
                            // stack.
                            SurpriseEggs.economy.depositPlayer(event.getPlayer().getName(), Util.moneyAmount(item));
                            containMoney=true;
                            break;
                        }
                    }
                    // money items are paid out instead of dropped
                    if (containMoney) {
                        inv.setItem(slot, null);
                        continue;
                    }
                }
                Item itemEntity = location.getWorld().dropItemNaturally(location, item);
                // The slot is cleared right after dropping, so the stack is neither dropped again
                // nor left in the chest.
                inv.setItem(slot, null);
                PlayerDropItemEvent fakeevent = new PlayerDropItemEvent((Player) event.getPlayer(), itemEntity);
                Bukkit.getServer().getPluginManager().callEvent(fakeevent);
                // A vetoed drop removes the entity; since the slot is already empty, that item is
                // gone.
                if (fakeevent.isCancelled())
                    itemEntity.remove();
            }
        }

    }
}
