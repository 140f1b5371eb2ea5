// Stand-in for Bukkit's org.bukkit.entity.LivingEntity: the last damage and the player who killed it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;

public class LivingEntity extends Damageable {

	public EntityDamageEvent lastDamageCause;
	public Player killer;

	public LivingEntity(Location location) {
		super(location);
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public Player getKiller() {
		return killer;
	}
}
