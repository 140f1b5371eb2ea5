/*
 * Saves the sender's position as the spawn. A player with KitPvP.setspawn gets coordinates, yaw,
 * pitch and world name written to plugins/KitPvP/spawn.yml. A player without it gets the
 * configured no-permission message. A non-player only causes a line on the console.
 */
package de.welnelia.main;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class COMMAND_setspawn implements CommandExecutor{

	private static Main plugin;

  public COMMAND_setspawn(Main plugin)
  {
      COMMAND_setspawn.plugin = plugin;
  }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			System.out.println("...");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(!p.hasPermission("KitPvP.setspawn")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Nopermissions")));
			return true;
		}
		
		// The path is relative to the server's working folder. Loading the file first keeps any
		// other keys it already holds, since only these six are overwritten.
		File file = new File("plugins//KitPvP//spawn.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = p.getLocation();
		
		cfg.set("X", loc.getX());
		cfg.set("Y", loc.getY());
		cfg.set("Z", loc.getZ());
		cfg.set("Yaw", loc.getYaw());
		cfg.set("Pitch", loc.getPitch());
		// The world is kept by its name alone.
		cfg.set("Worldname", loc.getWorld().getName());
		
		// A failed save is only printed, and the success message below is still sent.
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §aDer Spawn wurde gesetzt!");
		return true;
	}
}
