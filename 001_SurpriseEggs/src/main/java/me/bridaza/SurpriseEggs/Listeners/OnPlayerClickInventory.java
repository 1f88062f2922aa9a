/*
 * Pays out money items clicked inside the plugin's egg chest. Such a click is cancelled, the
 * clicker is credited Util.moneyAmount of the item, and the stack shrinks by one. The chest is
 * recognised by the configured title, a null holder and chest type, and only items with lore are
 * considered; other clicks pass untouched.
 */
package me.bridaza.SurpriseEggs.Listeners;

import java.util.List;

import me.bridaza.SurpriseEggs.Config;
import me.bridaza.SurpriseEggs.SurpriseEggs;
import me.bridaza.SurpriseEggs.Util;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OnPlayerClickInventory implements Listener {
    @EventHandler
    public void onPlayerClickInventory(InventoryClickEvent event) {
        Inventory inv = event.getInventory();
        ItemStack item = event.getCurrentItem();
        if (!inv.getTitle().equals(Config.invTitle) || inv.getHolder() != null || inv.getType() != InventoryType.CHEST || item == null || !item.hasItemMeta() || !item.getItemMeta().hasLore())
            return;
        // only items inside the egg chest itself are paid out
        if (event.getRawSlot() < 0 || event.getRawSlot() >= inv.getSize())
            return;
        List<String> lores = item.getItemMeta().getLore();
        boolean containMoney=false;
        // Lore is searched from the last line up; the first line containing "$" triggers a single
        // deposit, and the loop then stops.
        for(int row = lores.size()-1;row>=0;row--){
            if(lores.get(row).contains("$")){
                SurpriseEggs.economy.depositPlayer(event.getWhoClicked().getName(), Util.moneyAmount(item));
                containMoney=true;
                break;
            }
        }
        if (containMoney){
            // Cancelling keeps the item from moving to the cursor; with 3 in the stack, one click
            // pays once and leaves 2 in the slot.
            event.setCancelled(true);
            if(item.getAmount()>1){
                item.setAmount(item.getAmount()-1);
            } else {
                event.setCurrentItem(new ItemStack(Material.AIR));
            }
        }
    }
}
