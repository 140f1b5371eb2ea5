/*
 * Drives the kit menu: a right click with an item named like the selector opens an 18-slot menu of
 * one named chest per kit, and clicking one of those chests runs that kit's name as a command for
 * the player. Both handlers recognise the menu only by its title string.
 */
package de.welnelia.listener;

import de.welnelia.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitSelector implements Listener{

	private static Main plugin;

  public KitSelector(Main plugin)
  {
      KitSelector.plugin = plugin;
  }

	/**
	 * A name's index is its slot, so these 14 names fill slots 0 to 13 of 18; each name must also
	 * work as a command, since a click runs it.
	 */
	public static String[] Kits = {"PvP", "Kangourou", "Gladiator", "Fisherman", "Grappler", "Viper", "Stomper", "Phantom", "Fireman", "Archer", "Enderman", "Tryharder", "Anchor", "Blink"};

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// The null and meta checks come first, since an empty hand gives no item to read a name
		// from.
		if(e.getItem() == null || !e.getItem().hasItemMeta() || !"§6§lKit Selector".equals(e.getItem().getItemMeta().getDisplayName())) {
			return;
		}
		
		Inventory inv = Bukkit.createInventory(null, 9*2, "§6§lKit Selector");
		
		for(int i = 0; i < Kits.length; i++) {
			ItemStack kit = new ItemStack(Material.CHEST);
			ItemMeta kitmeta = kit.getItemMeta();
			kitmeta.setDisplayName("§6§l" + Kits[i]);
			kit.setItemMeta(kitmeta);
			inv.setItem(i, kit);
		}
		
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(!"§6§lKit Selector".equals(e.getInventory().getTitle())) {
			return;
		}
		// Cancelling before the slot check keeps every item in place, even for clicks outside the
		// menu.
		e.setCancelled(true);
		
		if(e.getRawSlot() < e.getInventory().getSize() && e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
			Player p = (Player) e.getWhoClicked();
			// The colour codes are stripped, so the chest "§6§lBlink" runs the command Blink.
			p.performCommand(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
		}
	}
}
