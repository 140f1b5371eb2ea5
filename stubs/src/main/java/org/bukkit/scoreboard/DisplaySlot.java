// Stand-in for Bukkit's org.bukkit.scoreboard.DisplaySlot.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	/**
	 * Bukkit also has PLAYER_LIST and SIDEBAR.
	 */
	BELOW_NAME
}
