/*
 * Cancels each block placement and each block break by a player without the permission "Bauen".
 * Players who have it edit freely.
 */
package de.welnelia.listener;

import de.welnelia.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class Events implements Listener {

	private static Main plugin;

	public Events(Main plugin) {
		Events.plugin = plugin;
	}

	// only who has "Bauen", given by /build on, may build
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(!e.getPlayer().hasPermission("Bauen")) {
			e.setCancelled(true);
		}
	}

	/**
	 * This is the same check as for placing, so one permission covers both building and breaking.
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(!e.getPlayer().hasPermission("Bauen")) {
			e.setCancelled(true);
		}
	}
}
