// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.World;

public class Block {
	final World world;
	final int x, y, z;
	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public int getTypeId() { return world.getBlockTypeIdAt(x, y, z); }
	/**
	 * Ignores the face and adds the distance to y, unlike Bukkit, which offsets along the face.
	 */
	public Block getRelative(BlockFace face, int distance) { return new Block(world, x, y + distance, z); }
}
