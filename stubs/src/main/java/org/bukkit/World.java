// Stand-in for Bukkit's World: its blocks, kept in memory, and the entities spawned in it.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	/** Creates the entity and prints what was spawned where, as the server would show it. */
	public <T> T spawn(Location location, Class<T> type) {
		System.out.println("spawned " + type.getSimpleName() + " at " + name + " " + location.getBlockX() + " "
				+ location.getBlockY() + " " + location.getBlockZ());
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
