// Stand-in for a Minecraft server (not a game server): loads PointsAPI and the plugin named on the command line,
// loads the world (and with it the scoreboard manager), enables the plugins, then takes one console line at a time
// (the verbs are in the README) and prints what the players would see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.BukkitPVP.PointsAPI.PointsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Server {

	private static final World world = new World("world");

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Bukkit.getPluginManager().addPlugin(new PointsAPI());
		for (String path : args) {
			try {
				JavaPlugin.load(new File(path));
			} catch (Exception e) {
				System.out.println("Could not load " + path);
				e.printStackTrace(System.out);
			}
		}
		List<JavaPlugin> plugins = new ArrayList<JavaPlugin>(Bukkit.getPluginManager().getPlugins());
		for (JavaPlugin plugin : plugins) {
			System.out.println("[" + plugin.getName() + "] Loading " + plugin.getName());
			plugin.onLoad();
		}
		Bukkit.worlds.put(world.getName(), world);
		Bukkit.scoreboardManager = new ScoreboardManager();
		for (JavaPlugin plugin : plugins) {
			System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName());
			plugin.onEnable();
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.trim().isEmpty()) {
				System.out.println("> " + line.trim());
				try {
					run(line.trim());
				} catch (RuntimeException e) {
					e.printStackTrace(System.out);
				}
			}
		}
		Collections.reverse(plugins);
		for (JavaPlugin plugin : plugins) {
			System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}

	private static void run(String line) {
		String[] w = line.split(" +");
		String name = w[0].equals("quit") || w[0].equals("look") ? w[1] : w[0];
		if (w[0].equals("join")) {
			Player player = new Player(w[1], w.length > 2 && w[2].equals("op"), world.getSpawnLocation());
			Bukkit.players.put(w[1], player);
			PlayerJoinEvent event = call(new PlayerJoinEvent(player, "§e" + w[1] + " joined the game"));
			chat(event.getJoinMessage());
		} else if (w[0].equals("wait")) {
			// Time stands still between console lines, so scheduled tasks run only when a wait
			// line lets ticks pass, not twenty times a second as on a Bukkit server.
			Bukkit.getScheduler().tick(Integer.parseInt(w[1]));
		} else if (w[0].equals("entities")) {
			for (Entity entity : world.entities) {
				System.out.println(entity);
			}
		} else if (w[0].startsWith("/")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.substring(1));
		} else if (!Bukkit.players.containsKey(name)) {
			System.out.println("No such player: " + line);
		} else if (w[0].equals("quit")) {
			PlayerQuitEvent event = call(new PlayerQuitEvent(Bukkit.players.get(name), "§e" + name + " left the game"));
			Bukkit.players.remove(name);
			chat(event.getQuitMessage());
		} else if (w[0].equals("look")) {
			look(Bukkit.players.get(name));
		} else {
			act(Bukkit.players.get(name), line.substring(name.length()).trim(), w);
		}
	}

	private static void act(Player player, String rest, String[] w) {
		if (rest.startsWith("/")) {
			player.performCommand(rest.substring(1));
		} else if (w[1].equals("chat")) {
			String message = rest.substring(4).trim();
			AsyncPlayerChatEvent event = call(new AsyncPlayerChatEvent(player, message));
			if (!event.isCancelled()) {
				// Unlike Bukkit, the chat event is called on the thread reading console lines, not
				// asynchronously.
				chat(String.format(event.getFormat(), player.getName(), message));
			}
		} else if (w[1].equals("move")) {
			Location to = player.getLocation();
			to.setX(Double.parseDouble(w[2]));
			to.setY(Double.parseDouble(w[3]));
			to.setZ(Double.parseDouble(w[4]));
			if (!call(new PlayerMoveEvent(player, to)).isCancelled()) {
				player.teleport(to);
				Block block = world.getBlockAt((int) Math.floor(to.getX()), (int) Math.floor(to.getY()), (int) Math.floor(to.getZ()));
				if (block.getType().name().endsWith("_PLATE")) {
					call(new PlayerInteractEvent(player, Action.PHYSICAL, null, block));
				}
			}
		} else if (w[1].equals("use")) {
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(Integer.parseInt(w[2])), null));
		} else if (w[1].equals("click")) {
			click(player, Integer.parseInt(w[2]));
		} else if (w[1].equals("place") || w[1].equals("break")) {
			Block block = world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			Material before = block.getType();
			// The block changes before its event is called, so a BlockBreakEvent handler sees AIR,
			// unlike Bukkit, where the block is still in place during that event.
			block.setType(w[1].equals("place") ? Material.valueOf(w[5]) : Material.AIR);
			Event event = call(w[1].equals("place") ? new BlockPlaceEvent(block, player) : new BlockBreakEvent(block, player));
			if (event.isCancelled()) {
				block.setType(before);
			}
			System.out.println(player.getName() + " " + w[1] + " at " + w[2] + " " + w[3] + " " + w[4] + ": "
					+ (event.isCancelled() ? "cancelled" : "done") + ", the block is " + block.getType());
		} else if (w[1].equals("damage")) {
			damage(player, w);
		} else if (w[1].equals("heal")) {
			EntityRegainHealthEvent event = call(new EntityRegainHealthEvent(player, Double.parseDouble(w[2])));
			if (!event.isCancelled()) {
				player.health = Math.min(player.maxHealth, player.health + event.getAmount());
			}
		} else {
			System.out.println("Unknown console line: " + rest);
		}
	}

	private static void click(Player player, int slot) {
		Inventory inventory = player.openInventory;
		if (inventory == null) {
			System.out.println(player.getName() + " has no inventory open");
			return;
		}
		ItemStack item = inventory.getItem(slot);
		if (!call(new InventoryClickEvent(player, inventory, slot)).isCancelled() && item != null) {
			// Unlike Bukkit, an uncancelled click puts the item straight into the player's
			// inventory instead of onto the cursor.
			inventory.setItem(slot, null);
			player.getInventory().addItem(item);
		}
	}

	private static void damage(Player player, String[] w) {
		if (player.health <= 0) {
			System.out.println(player.getName() + " is dead");
			return;
		}
		EntityDamageEvent event = call(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(w[2]), Double.parseDouble(w[3])));
		if (event.isCancelled()) {
			return;
		}
		player.lastDamageCause = event;
		if (w.length > 4) {
			player.killer = Bukkit.players.get(w[4]);
		}
		player.health = Math.max(0, player.health - event.getDamage());
		if (player.health == 0) {
			chat(call(new PlayerDeathEvent(player, player.getName() + " died")).getDeathMessage());
		}
	}

	private static void look(Player player) {
		Objective belowName = player.scoreboard == null ? null : player.scoreboard.getObjective(DisplaySlot.BELOW_NAME);
		System.out.println(player.getName() + ": " + player.getLocation() + ", health " + player.health + "/" + player.maxHealth
				+ ", " + player.gameMode + ", below-name score " + (belowName == null ? "none" : belowName.getScore(player).getScore())
				+ ", velocity " + player.getVelocity() + ", pex " + player.permissions);
		print(player.getName() + " slot ", player.getInventory());
		if (player.openInventory != null) {
			System.out.println(player.getName() + " has open \"" + player.openInventory.getTitle() + "\"");
			print(player.getName() + " open slot ", player.openInventory);
		}
	}

	private static void print(String label, Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println(label + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	private static <T extends Event> T call(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	private static void chat(String message) {
		if (message != null) {
			System.out.println("[chat] " + message);
		}
	}
}
