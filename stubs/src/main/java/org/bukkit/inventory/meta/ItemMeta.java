// Stand-in for Bukkit's org.bukkit.inventory.meta.ItemMeta: the display name.
package org.bukkit.inventory.meta;

/**
 * Bukkit's ItemMeta is an interface; this is a class.
 */
public class ItemMeta {

	private String displayName;

	public ItemMeta(ItemMeta copyOf) {
		this.displayName = copyOf == null ? null : copyOf.displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
