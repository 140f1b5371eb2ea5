// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryClickEvent: a click in the inventory a player has open, or,
// from its size on (the raw slot), in the player's own inventory below it.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory inventory;
	private final int rawSlot;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		// Unlike Bukkit, lower raw slots map straight onto inventory indexes, putting the hotbar
		// first rather than last.
		return rawSlot < inventory.getSize() ? inventory.getItem(rawSlot) : whoClicked.getInventory().getItem(rawSlot - inventory.getSize());
	}
}
