// Stand-in for Bukkit's org.bukkit.Material of 1.8-1.12: the materials KitPvP names, air, stone and the pressure plates.
package org.bukkit;

public enum Material {
	AIR, STONE, CHEST, WOOL, SIGN, STAINED_GLASS_PANE, IRON_SWORD, STONE_PLATE, WOOD_PLATE, GOLD_PLATE, IRON_PLATE
}
