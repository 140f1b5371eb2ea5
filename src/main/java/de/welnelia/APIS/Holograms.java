/*
 * Shows a line of floating text for a limited time. The constructor fixes the point above the
 * location. spawntemp puts an invisible, gravity-free armor stand there with its name shown, then
 * removes it after the given ticks.
 */
package de.welnelia.APIS;

import de.welnelia.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class Holograms {

	private Location loc;
	private String text;

	public Holograms(Location loc, String text, double height) {
		// Cloning leaves the caller's Location as it was, because add changes the object it is
		// called on.
		this.loc = loc.clone().add(0, height, 0);
		this.text = text;
	}

	public void spawntemp(int ticks) {
		final ArmorStand stand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		stand.setVisible(false);
		stand.setGravity(false);
		stand.setCustomName(text);
		stand.setCustomNameVisible(true);
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				stand.remove();
			}
			
		}, ticks);
	}
}
