/*
 * Handles clicks in menus whose title, with colors stripped, starts with "Kit: ", and reads the
 * rest of the title as the kit name. Each click in such a menu is cancelled. The cancel item
 * closes the menu. The buy item reads the kit's price from Main's field of that name, takes that
 * many points through the PointsAPI plugin, and replaces the player's inventory with an iron
 * sword.
 */
package de.welnelia.kitselectmenu;

import de.welnelia.main.Main;

import me.BukkitPVP.PointsAPI.PointsAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class AllInvsgive implements Listener {

	private static Main plugin;

	public AllInvsgive(Main plugin) {
		AllInvsgive.plugin = plugin;
	}
	
	/**
	 * This is looked up once, when the listener is constructed, and the buy branch calls it.
	 */
	PointsAPI points = (PointsAPI) Bukkit.getPluginManager().getPlugin("PointsAPI");

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String title = ChatColor.stripColor(e.getInventory().getTitle());
		if(!title.startsWith("Kit: ")) {
			return;
		}
		// The click is cancelled before the item check, so clicks on empty slots or on plain items
		// are blocked too.
		e.setCancelled(true);
		
		if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// Offset 5 is the length of "Kit: ", so the title "Kit: Archer" gives the kit "Archer".
		String kit = title.substring(5);
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		
		if(name.equals("§c§lAbbrechen")) {
			p.closeInventory();
		}
		else if(name.equals("§a§lKaufen")) {
			int preis;
			try {
				// the price stands in Main's field of the kit's name, as the menus show it
				preis = Integer.parseInt((String) Main.class.getField(kit).get(null));
			} catch (ReflectiveOperationException ex) {
				// A kit with no public static field of that name in Main ends the click here,
				// after the trace is printed.
				ex.printStackTrace();
				return;
			}
			
			if(points.getPoints(p) >= preis) {
				points.removePoints(p, preis);
				p.getInventory().clear();
				p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
				p.closeInventory();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §aDu hast das Kit §6" + kit + " §afür §6" + preis + " §aCoins gekauft!");
			}
			else {
				// With 300 points and a price of 500, the message says 200 Coins are missing.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §cDir fehlen §4" + (preis - points.getPoints(p)) + " §cCoins für das Kit §6" + kit + "§c!");
			}
		}
	}
}
