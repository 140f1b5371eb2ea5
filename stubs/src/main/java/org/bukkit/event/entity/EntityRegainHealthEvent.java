// Stand-in for Bukkit's org.bukkit.event.entity.EntityRegainHealthEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, it lacks setAmount and a regain reason.
 */
public class EntityRegainHealthEvent extends Event {

	private final Entity entity;
	private final double amount;

	public EntityRegainHealthEvent(Entity entity, double amount) {
		this.entity = entity;
		this.amount = amount;
	}

	public Entity getEntity() {
		return entity;
	}

	public double getAmount() {
		return amount;
	}
}
