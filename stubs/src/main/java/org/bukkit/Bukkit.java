// Stand-in for Bukkit's org.bukkit.Bukkit: the server's state and the static calls KitPvP makes.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	public static final PluginManager pluginManager = new PluginManager();
	public static final BukkitScheduler scheduler = new BukkitScheduler();
	/** Null until the worlds are loaded, which a server does after it has constructed and loaded the plugins. */
	public static ScoreboardManager scoreboardManager;
	public static final ConsoleCommandSender console = new ConsoleCommandSender();
	public static final Map<String, World> worlds = new LinkedHashMap<String, World>();
	public static final Map<String, Player> players = new LinkedHashMap<String, Player>();

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	/**
	 * The owner is dropped here, while Bukkit makes it the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/** Runs a command line without its slash; `pex user NAME add|remove PERMISSION` is the permission plugin's. */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equalsIgnoreCase("pex") && words.length == 5 && words[1].equalsIgnoreCase("user")) {
			Player player = players.get(words[2]);
			if (player == null) {
				sender.sendMessage("pex: no player " + words[2]);
			} else if (words[3].equalsIgnoreCase("add")) {
				player.permissions.add(words[4].toLowerCase());
			} else if (words[3].equalsIgnoreCase("remove")) {
				player.permissions.remove(words[4].toLowerCase());
			}
			return true;
		}
		PluginCommand command = null;
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			if (command == null) {
				command = plugin.getCommand(words[0]);
			}
		}
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		List<String> args = new ArrayList<String>();
		for (int i = 1; i < words.length; i++) {
			args.add(words[i]);
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], args.toArray(new String[0]))) {
				// Always prints /name, where Bukkit prints the plugin.yml usage, if any, with
				// <command> set to the typed label.
				sender.sendMessage("/" + command.getName());
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(System.out);
			return false;
		}
	}
}
