// Stand-in for Bukkit's org.bukkit.inventory.Inventory of 1.8-1.12 (with its title).
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < contents.length ? contents[slot] : null;
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/** Puts the items into the first empty slots. */
	public void addItem(ItemStack... items) {
		// Unlike Bukkit, this stub does not merge into matching stacks and returns no leftovers,
		// so an item with no free slot is dropped.
		for (ItemStack item : items) {
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] == null) {
					contents[slot] = item;
					break;
				}
			}
		}
	}

	public void clear() {
		java.util.Arrays.fill(contents, null);
	}
}
