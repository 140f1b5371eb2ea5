/*
 * Keeps one shared scoreboard whose objective shows a number below each player's name.
 * updateScoreboard writes a player's value and puts that player on this board, so every caller
 * updates the same objective.
 */
package de.welnelia.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Hearts{

	ScoreboardManager sm = Bukkit.getScoreboardManager();
	Scoreboard board = sm.getNewScoreboard();
	

    @SuppressWarnings("deprecation")
	Objective obj = board.registerNewObjective("aaa", "bbb");

    
  
	public Hearts() {
	
		obj.setDisplayName("§4♥");
		obj.setDisplaySlot(DisplaySlot.BELOW_NAME);
	}




public void updateScoreboard(Player player, int heart) {
      
    obj.getScore(player).setScore(heart);
    player.setScoreboard(board);
}
}
