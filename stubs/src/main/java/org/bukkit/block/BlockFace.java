// Bukkit API stand-in: UP, the one face called.
package org.bukkit.block;

public enum BlockFace { UP }
