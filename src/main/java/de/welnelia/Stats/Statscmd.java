/*
 * Handles the stats command for players. With no arguments it shows the sender's points from the
 * PointsAPI plugin, plus kills and deaths from Stats. With the single argument top it lists the
 * first five entries of Stats.getTopList. The constructor stores the plugin in a static field, so
 * an instance must be built before any command runs.
 */
package de.welnelia.Stats;

import de.welnelia.main.Main;

import java.util.List;

import me.BukkitPVP.PointsAPI.PointsAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Statscmd implements CommandExecutor, Listener {
	
	private static Main plugin;

	public Statscmd(Main plugin) {
		Statscmd.plugin = plugin;
	}
	
	PointsAPI points = (PointsAPI) Bukkit.getPluginManager().getPlugin("PointsAPI");
	int sched;
    
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
    	// When Options.Stats is false, nothing is sent and true is still returned, so no usage
    	// text appears.
    	if(plugin.getConfig().getBoolean("Options.Stats")) {
    	if(!(cs instanceof Player)) {
    		System.out.println("Dieses Command können nur Spieler nutzen");
    		return true;
    	}
    	Player p = (Player) cs;
    	if(cmd.getName().equalsIgnoreCase("stats")) {
    		if(args.length == 0) {
    			int i = points.getPoints(p);
    			p.sendMessage("§6:-.-.-.-.- " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §6-.-.-.-.-:");
    			p.sendMessage("§3Punkte: §e" + i);
    			p.sendMessage("§3Kills: §e" + Stats.getKills(p.getName()));
    			p.sendMessage("§3Deaths: §e" + Stats.getDeaths(p.getName()));
    			p.sendMessage("§6:-.-.-.-.-.-.-.-.-.-.-.-.-.-.-:");
    		} else if(args.length == 1 && args[0].equalsIgnoreCase("top")) {
    				p.sendMessage("§7[§8===========§7[ §3§lTOP 5 §7]§8=========§7]");
    				p.sendMessage("");
    				List<String> top = Stats.getTopList(p);
    				// Stops after five lines or at the end of the list, so with fewer stored
    				// players the list is shorter.
    				for(int i = 0; i < 5 && i < top.size(); i++) {
    				p.sendMessage(top.get(i));
    				}
    				p.sendMessage("");
    				p.sendMessage("§7[§8===========§7[ §3§lTOP 5 §7]§8=========§7]");
    				return true;
    		} else {
    			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §cUsage: /stats top");
    		}
    	}
    	}
    	return true;
    }
  
}
