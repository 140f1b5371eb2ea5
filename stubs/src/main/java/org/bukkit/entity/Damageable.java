// Stand-in for Bukkit's org.bukkit.entity.Damageable: health out of a maximum.
package org.bukkit.entity;

import org.bukkit.Location;

public class Damageable extends Entity {

	public double health = 20, maxHealth = 20;

	public Damageable(Location location) {
		super(location);
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}
}
