// Stand-in for Bukkit's org.bukkit.entity.EntityType: the one type KitPvP spawns.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND
}
