/*
 * Shows a kit purchase screen for Blink: a 45-slot inventory of glass panes with the kit chest at
 * slot 4, the price sign at 22, Kaufen wool at 29 and Abbrechen wool at 33.
 */
package de.welnelia.kitselectmenu;

import de.welnelia.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

	public class Blink implements CommandExecutor{

	      public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("Blink")){
	    	    // Only players can receive the menu. Other senders get a console notice and true
	    	    // is returned, so no usage text follows.
	    	    if (!(sender instanceof Player)) {
		System.out.println("Dieses Command können nur Spieler nutzen");
		return true;
		}
		Player p = (Player) sender;
		// The inventory has five rows of nine. Slot 22 is the exact centre, and 29 and 33 lie two
		// columns left and right of the centre column, one row lower.
		Inventory Blink = Bukkit.createInventory(null, 45, "§b§lKit§7§l:§6§l Blink");
		ItemStack spawn = new ItemStack(Material.CHEST);
		ItemMeta spawnmeta = spawn.getItemMeta();
		spawnmeta.setDisplayName("§b§lKit§7§l: §6§lBlink");
		spawn.setItemMeta(spawnmeta);

		ItemStack spiel1 = new ItemStack(Material.WOOL, 1, (short) 14);
		ItemMeta spiel1meta = spiel1.getItemMeta();
		spiel1meta.setDisplayName("§c§lAbbrechen");
		spiel1.setItemMeta(spiel1meta);

		ItemStack spiel2 = new ItemStack(Material.WOOL, 1, (short) 13);
		ItemMeta spiel2meta = spiel2.getItemMeta();
		spiel2meta.setDisplayName("§a§lKaufen");
		spiel2.setItemMeta(spiel2meta);

		ItemStack spiel3 = new ItemStack(Material.SIGN);
		ItemMeta spiel3meta = spiel3.getItemMeta();
		spiel3meta.setDisplayName("§6§lPreis§7: §c" + Main.Blink + " §6§lCoins");
		spiel3.setItemMeta(spiel3meta);

		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta glassmeta = glass.getItemMeta();
		glassmeta.setDisplayName("§6");
		glass.setItemMeta(glassmeta);
		// One pane, named with only a formatting code, is reused for every slot before the four
		// menu items are placed over it.
		for (int i = 0; i != 45; i++) {
		Blink.setItem(i, glass);
		}
		Blink.setItem(4, spawn);
		Blink.setItem(33, spiel1);
		Blink.setItem(29, spiel2);
		Blink.setItem(22, spiel3);
		p.openInventory(Blink);
		return true;
	}
		return false;
	}

	}
