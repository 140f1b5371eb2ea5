// Stand-in for the outside PointsAPI plugin: a plugin named PointsAPI that keeps each player's points while it runs.
package me.BukkitPVP.PointsAPI;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PointsAPI extends JavaPlugin {

	private final Map<String, Integer> points = new HashMap<String, Integer>();

	public int getPoints(Player player) {
		Integer value = points.get(player.getName());
		return value == null ? 0 : value;
	}

	public void addPoints(Player player, int amount) {
		points.put(player.getName(), getPoints(player) + amount);
	}

	public void removePoints(Player player, int amount) {
		points.put(player.getName(), getPoints(player) - amount);
	}
}
