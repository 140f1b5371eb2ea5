/*
 * Handles the /Build command, where "on" or "off" lets a player with the Build permission toggle
 * building. It runs a pex console command that adds or removes the Bauen entry for that player and
 * switches them to creative or survival. Console senders get a short message instead. Every reply
 * starts with the configured Config.Prefix, after its & colour codes are translated.
 */
package de.welnelia.listener;

import de.welnelia.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Build implements CommandExecutor{

	
	/**
	 * Static, so the plugin passed to the most recently built instance is the one every instance
	 * uses for config lookups.
	 */
	private static Main plugin;

  public Build(Main plugin)
  {
      Build.plugin = plugin;
  }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This is null for any non-player sender; the console branches below return before p is
		// used.
		Player p = sender instanceof Player ? (Player) sender : null;
		
		
	 if(cmd.getName().equalsIgnoreCase("Build")) {
	// With no argument, usage is shown and true is returned, so Bukkit does not also print its own
	// usage text.
	if(args.length == 0) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §6Nutze§8: §7/§2Build §aon§7/§coff");
		return true;
	}
	else {
		if(args[0].equalsIgnoreCase("on")) {
			if(sender instanceof ConsoleCommandSender) {
				System.out.println(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §c...");
				return true;
			}
			
				if(!p.hasPermission("Build")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Nopermissions")));
					return true;
				}
				else {
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + p.getName() + " add Bauen");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §6Build§8: §2On");
					p.getPlayer().setGameMode(GameMode.CREATIVE);
					return true;
				}
		}
	}
	 }
	 
	// An argument other than "on" falls out of the block above and is tested here.
	if(args[0].equalsIgnoreCase("off")) {
			if(sender instanceof ConsoleCommandSender) {
				System.out.println(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §c...");
				return true;
			}
	
				if(!p.hasPermission("Build")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Nopermissions")));
					return true;
	}
				else {
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + p.getName() + " remove Bauen");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §6Build§8: §4Off");
					p.getPlayer().setGameMode(GameMode.SURVIVAL);
					return true;
				}
		}
	
 	// Any other argument returns false, which makes Bukkit print the command's usage text from
 	// plugin.yml.
 	return false;
}
}
