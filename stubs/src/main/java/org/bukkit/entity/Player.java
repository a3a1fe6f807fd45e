// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Player {
	final String displayName;
	final World world;
	Location location;
	public Player(String displayName, World world, Location location) { this.displayName = displayName; this.world = world; this.location = location; }
	public String getDisplayName() { return displayName; }
	public World getWorld() { return world; }
	public Location getLocation() { return new Location(location.getX(), location.getY(), location.getZ()); }
	/**
	 * Returns nothing, while Bukkit's teleport returns whether it succeeded.
	 */
	public void teleport(Location location) { this.location = location; }
}
