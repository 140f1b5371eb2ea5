// Stand-in for Bukkit's org.bukkit.block.Block.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * Unlike Bukkit's Block, it has no world or position.
 */
public class Block {

	private Material type = Material.AIR;

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}
}
