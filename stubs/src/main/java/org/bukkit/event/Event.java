// Stand-in for Bukkit's org.bukkit.event.Event, with the cancelled flag of Cancellable events.
package org.bukkit.event;

public class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
