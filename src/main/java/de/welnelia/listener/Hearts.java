package de.welnelia.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Hearts{

	ScoreboardManager sm1 = Bukkit.getScoreboardManager();
	Scoreboard board1 = sm1.getNewScoreboard();
	

    @SuppressWarnings("deprecation")
	Objective obj1 = board1.registerNewObjective("aaa", "bbb");

    
  
	public Hearts() {
	
		obj1.setDisplayName("§4♥");
		obj1.setDisplaySlot(DisplaySlot.BELOW_NAME);
	}




public void updateScoreboard(Player player, int heart) {
      
    obj1.getScore(player).setScore(heart);
    player.setScoreboard(board1);
}
}
