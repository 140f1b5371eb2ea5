/*
 * Turns pressure plates into launch pads. When a player steps on a stone, wood, gold or iron
 * plate, their velocity becomes twice their look direction, with the upward part set to 1.
 */
package de.welnelia.listener;

import de.welnelia.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Feature_Druckplatte implements Listener {

	private static Main plugin;

	public Feature_Druckplatte(Main plugin) {
		Feature_Druckplatte.plugin = plugin;
	}

	@EventHandler
	public void onPlate(PlayerInteractEvent e) {
		// Clicks give other actions and return here; only stepping onto blocks such as plates
		// passes.
		if(e.getAction() != Action.PHYSICAL) {
			return;
		}
		Material type = e.getClickedBlock().getType();
		if(type == Material.STONE_PLATE || type == Material.WOOD_PLATE || type == Material.GOLD_PLATE || type == Material.IRON_PLATE) {
			Player p = e.getPlayer();
			// Looking straight along x gives (2, 1, 0). setY replaces the vertical part, so a
			// player looking down is still lifted.
			p.setVelocity(p.getLocation().getDirection().multiply(2).setY(1));
		}
	}
}
