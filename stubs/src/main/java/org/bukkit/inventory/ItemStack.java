// Stand-in for Bukkit's org.bukkit.inventory.ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	/**
	 * Any meta once set counts here, even an empty one, while Bukkit reports false for meta that
	 * holds nothing.
	 */
	public boolean hasItemMeta() {
		return meta != null;
	}

	/** A copy of the item's meta, as Bukkit gives; setItemMeta stores it. */
	public ItemMeta getItemMeta() {
		return new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

	@Override
	public String toString() {
		return amount + " " + type + (durability != 0 ? ":" + durability : "") + (meta != null ? " \"" + meta.getDisplayName() + "\"" : "");
	}
}
