// Stand-in for Bukkit's org.bukkit.entity.Player: a player of the stand-in server, whose messages go to its console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	public final boolean op;
	/** Permissions given by the permission plugin (`pex`), lower case. */
	public final Set<String> permissions = new HashSet<String>();
	public GameMode gameMode = GameMode.SURVIVAL;
	public Scoreboard scoreboard;
	public Inventory openInventory;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, boolean op, Location location) {
		super(location);
		this.name = name;
		this.op = op;
	}

	public class Spigot {

		public void respawn() {
			if (health > 0) {
				return;
			}
			health = maxHealth;
			lastDamageCause = null;
			killer = null;
			PlayerRespawnEvent event = new PlayerRespawnEvent(Player.this, location.getWorld().getSpawnLocation());
			Bukkit.getPluginManager().callEvent(event);
			teleport(event.getRespawnLocation());
			System.out.println(name + " respawned");
		}

		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			String text = BaseComponent.toPlainText(components);
			System.out.println((type == ChatMessageType.ACTION_BAR ? "[actionbar " + name + "] " : "[to " + name + "] ") + text);
		}
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Ops pass every check here; in Bukkit an op lacks permissions whose default is false.
	 */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission.toLowerCase());
	}

	public boolean performCommand(String line) {
		return Bukkit.dispatchCommand(this, line);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Stores the inventory without InventoryOpenEvent or a returned InventoryView, unlike Bukkit.
	 */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * Fires no InventoryCloseEvent, unlike Bukkit.
	 */
	public void closeInventory() {
		openInventory = null;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
