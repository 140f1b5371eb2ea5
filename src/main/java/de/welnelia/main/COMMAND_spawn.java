/*
 * /spawn teleports a player to the location stored in plugins/KitPvP/spawn.yml after a five-second
 * countdown, then empties their inventory and puts a chest named Kit Selector in slot 4. A pending
 * teleport is a repeating scheduler task whose id is stored in the static tasks map, and onMove
 * cancels it and removes the entry as soon as the player moves. Main registers one instance as the
 * command executor and a separate one as the listener, and they share pending teleports only
 * through this static map.
 */
package de.welnelia.main;

import java.io.File;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class COMMAND_spawn implements CommandExecutor, Listener{

	private static Main plugin;

  public COMMAND_spawn(Main plugin)
  {
      COMMAND_spawn.plugin = plugin;
  }
  

	
	/**
	 * One entry per player with a pending teleport; its presence both blocks a second /spawn and
	 * is what onMove checks.
	 */
	static HashMap<Player, Integer> tasks = new HashMap<Player, Integer>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
         
		if(!(sender instanceof Player)) {
			System.out.println("...");
			return true;
		}
		
		Player  p = (Player) sender;
		
		if(!p.hasPermission("KitPvP.spawn")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Nopermissions")));
			return true;
		}
		else {
			final File file = new File("plugins//KitPvP//spawn.yml");
			if(!file.exists()) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §4Plugin ERROR");
				return true;
			}
			
				// A second /spawn during the countdown is ignored and returns true without any
				// message.
				if(tasks.containsKey(p)) {
					return true;
				}
				// The task runs at once and then every 20 ticks, which is one second at the normal
				// tick rate. Countdown values 5, 4, 3, 2 and 1 are announced at seconds 0 to 4,
				// and the teleport happens on the sixth run at second 5.
				tasks.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
					int countdown = 5;
			
					@Override
					public void run() {
						if(countdown > 0) {
							if(tasks.containsKey(p)) {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) +  " §cWarte noch §4§l" + countdown + " §cSekunden bis du geportet wirst");
							}
							countdown--;
						}
						else {
							Finish();
							// tasks.remove returns the stored task id, so this one call both stops
							// the timer and clears the entry that onMove looks for.
							Bukkit.getScheduler().cancelTask(tasks.remove(p));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) +  " §c§lDu wirst nun geportet!");
							
							// spawn.yml is read when the teleport happens, so a spawn saved during
							// the countdown is the one used.
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							
							// The player's current Location is only reused as a holder; every
							// coordinate, the rotation and the world are overwritten below.
							Location loc = p.getLocation();
							
							double x = cfg.getDouble("X");
							double y = cfg.getDouble("Y");
							double z = cfg.getDouble("Z");
							double yaw = cfg.getDouble("Yaw");
							double pitch = cfg.getDouble("Pitch");
							String worldname = cfg.getString("Worldname");
							
						    World welt = Bukkit.getWorld(worldname);
						    
							loc.setX(x);
							loc.setY(y);
							loc.setZ(z);
							loc.setYaw((float) yaw);
							loc.setPitch((float) pitch);
							loc.setWorld(welt);
							
							p.teleport(loc);
							p.getInventory().clear();
							
							ItemStack item = new ItemStack(Material.CHEST);
							ItemMeta meta = item.getItemMeta();
							
							meta.setDisplayName("§6§lKit Selector");
							item.setItemMeta(meta);
							
							p.getInventory().setItem(4, item);
							
						}
					}
					
				}, 0L, 20L));
				
				return true;
			}

		
	}
	
 
	public static void Finish() {
	
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(tasks.containsKey(p)) {
			Bukkit.getScheduler().cancelTask(tasks.remove(p));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Config.Prefix")) + " §cTeleportation Abgebrochen!");
		}
	}
	}
