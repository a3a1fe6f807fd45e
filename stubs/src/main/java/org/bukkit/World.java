// Bukkit API stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	final Map<String, Integer> typeIds = new HashMap<>();
	public void setBlockTypeIdAt(int x, int y, int z, int id) { typeIds.put(x + " " + y + " " + z, id); }
	/**
	 * Blocks that were never set read as 0 here, unlike Bukkit's generated terrain.
	 */
	public int getBlockTypeIdAt(int x, int y, int z) { return typeIds.getOrDefault(x + " " + y + " " + z, 0); }
	public Block getBlockAt(Location location) { return new Block(this, location.getBlockX(), location.getBlockY(), location.getBlockZ()); }
}
