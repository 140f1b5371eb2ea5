// Stand-in for Bukkit's org.bukkit.scoreboard.Score.
package org.bukkit.scoreboard;

public class Score {

	private final Objective objective;
	private final String entry;

	Score(Objective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	/**
	 * An unset entry gives null in this stub, while Bukkit's int getter gives 0.
	 */
	public Integer getScore() {
		return objective.scores.get(entry);
	}

	public void setScore(int score) {
		objective.scores.put(entry, score);
	}
}
