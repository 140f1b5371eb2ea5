/*
 * Respawns each dying player one tick after death through the Spigot API, so the death screen is
 * skipped.
 */
package de.welnelia.listener;

import de.welnelia.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class AutoRespawn implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		
		// The one-tick delay lets the death event finish before the respawn runs.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				p.spigot().respawn();
			}
			
		}, 1L);
	}
}
