// Stand-in for Bukkit's org.bukkit.scoreboard.Scoreboard: its objectives by display slot.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.Map;

public class Scoreboard {

	final Map<DisplaySlot, Objective> slots = new EnumMap<DisplaySlot, Objective>(DisplaySlot.class);

	public Objective registerNewObjective(String name, String criteria) {
		return new Objective(this);
	}

	public Objective getObjective(DisplaySlot slot) {
		return slots.get(slot);
	}
}
