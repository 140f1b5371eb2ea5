// Stand-in for Bukkit's org.bukkit.scoreboard.Objective: a score for each player name.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's Objective, its display name has no getter.
 */
public class Objective {

	private final Scoreboard board;
	private String displayName;
	final Map<String, Integer> scores = new HashMap<String, Integer>();

	Objective(Scoreboard board) {
		this.board = board;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		board.slots.put(slot, this);
	}

	public Score getScore(Player player) {
		return new Score(this, player.getName());
	}
}
