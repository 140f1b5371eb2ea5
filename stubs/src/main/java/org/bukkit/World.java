// Stand-in for Bukkit's org.bukkit.World: a name, its blocks, its spawn and its entities other than players.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block());
		}
		return blocks.get(key);
	}

	/**
	 * Every type gives an ArmorStand in this stub, unlike Bukkit, which spawns the requested type.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new ArmorStand(location.clone());
		entities.add(entity);
		return entity;
	}
}
