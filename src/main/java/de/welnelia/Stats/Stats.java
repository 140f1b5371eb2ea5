/*
 * Keeps per-player kill and death counts in Main.cfg under the paths name.Kills and name.Deaths,
 * and every setter calls Main.saveFile right away so each change is written at once. The add and
 * remove methods read the current value first, and getInt gives 0 for a name with no entry, so the
 * first death of a new player stores 1.
 */
package de.welnelia.Stats;

import de.welnelia.main.Main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;

public class Stats {
	
	public static void setKills(String name, int amount) {
		Main.cfg.set(name + ".Kills", amount);
		Main.saveFile();
	}

	public static void addKills(String name, int amount) {
		Main.cfg.set(name + ".Kills", getKills(name) + amount);
		Main.saveFile();
	}
	
	public static void removeKills(String name, int amount) {
		Main.cfg.set(name + ".Kills", getKills(name) - amount);
		Main.saveFile();
	}

	public static Integer getKills(String name) {
		return Main.cfg.getInt(name + ".Kills");
	}
	
	public static void setDeaths(String name, int amount) {
		Main.cfg.set(name + ".Deaths", amount);
		Main.saveFile();
	}

	public static void addDeaths(String name, int amount) {
		Main.cfg.set(name + ".Deaths", getDeaths(name) + amount);
		Main.saveFile();
	}
	
	public static void removeDeaths(String name, int amount) {
		Main.cfg.set(name + ".Deaths", getDeaths(name) - amount);
		Main.saveFile();
	}

	public static Integer getDeaths(String name) {
		return Main.cfg.getInt(name + ".Deaths");
	}
	
	public static List<String> getTopList(Player p) {
		List<String> list = new ArrayList<String>();
		List<String> names = new ArrayList<String>(Main.cfg.getKeys(false));
		// Every top-level key counts as a player name, and comparing b to a puts the highest kills
		// first, so kills of 3, 7 and 5 sort as 7, 5, 3.
		Collections.sort(names, (a, b) -> getKills(b).compareTo(getKills(a)));
		for(String name : names) {
			list.add("§3" + name + " §7: §3§lKills: §e" + getKills(name) + " §3§lDeaths: §e" + getDeaths(name));
		}
		return list;
	}
}
