/*
 * Remembers where each player logged out and returns them there on their next join. On quit, the
 * stored file is copied line by line into the temp file without the player's old record, their
 * block coordinates are appended as "name;x;y;z", and the temp file then replaces the original. On
 * join, the file is scanned for the player's name, and the player is teleported to the center of
 * the stored block if both the foot and head blocks pass isItSafe.
 */
package me.cybevel.RespawnLocationFix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class RespawnLocationFixPlayerListener implements Listener{
	public static RespawnLocationFix plugin;
	public RespawnLocationFixPlayerListener(RespawnLocationFix plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
		@EventHandler                                                   
		public void onPlayerJoin(PlayerJoinEvent event){
			final Player player = event.getPlayer();
			final Location location = player.getLocation();
			try {
				File inputFile = new File("plugins/RespawnLocationFix/PlayerLocations.txt");
				BufferedReader reader = new BufferedReader(new FileReader(inputFile));
				String currentLine;
				while ((currentLine = reader.readLine()) != null) {
					String trimmedLine = currentLine.trim();
					String[] parts = trimmedLine.split(";");
					if (parts[0].equals(player.getDisplayName())) {
						Location newlocation = location;
						// Integer.valueOf throws on a malformed field, and the broad catch below
						// then silently drops the rest of the scan.
						newlocation.setX(Integer.valueOf(parts[1]));
						newlocation.setY(Integer.valueOf(parts[2]));
						newlocation.setZ(Integer.valueOf(parts[3]));
						if (!((int)newlocation.getY() == (int)location.getY())){

						}
						// Adding .5 moves from the block corner to its center, so a stored record
						// of 10;64;-3 becomes 10.5, 64.5, -2.5.
						newlocation.setX(newlocation.getX()+.5);
						newlocation.setY(newlocation.getY()+.5);
						newlocation.setZ(newlocation.getZ()+.5);
						Block footBlock = player.getWorld().getBlockAt(newlocation);
						Block headBlock = player.getWorld().getBlockAt(newlocation).getRelative(BlockFace.UP, 1);
						// Both the stored block and the one above it must pass the check, or the
						// player stays where they spawned.
						if(isItSafe(footBlock)&&isItSafe(headBlock)){
							player.teleport(newlocation);
						}
					}
				}
				reader.close();
			}catch(Exception e){}
		}

		private boolean isItSafe(Block block) {
			int id = block.getTypeId();
			// Returns true only for this fixed list of block type ids.
			if (id == 0 || id == 27 || id == 28 || id == 39 || id == 40
					|| id == 50 || id == 55 || id == 77 || id == 72 || id == 75
					|| id == 76 || id == 64 || id == 71 || id == 96 || id == 65
					|| id == 66 || id == 107 || id == 43) {
				return true;
			}
			return false;
		}

		//player disconnects.
		@EventHandler
		public void onPlayerQuit(PlayerQuitEvent event){
			Player player = event.getPlayer();
			Location location = player.getLocation();
			int x = location.getBlockX();
			int y = location.getBlockY();
			int z = location.getBlockZ();
			try {
				// The new content goes to the temp file first, so the original is replaced only
				// after the full rewrite succeeds.
				File inputFile = new File("plugins/RespawnLocationFix/PlayerLocations.txt");
				File tempFile = new File("plugins/RespawnLocationFix/PlayerLocationsTemp.txt");
				BufferedReader reader = new BufferedReader(new FileReader(inputFile));
				PrintWriter pw = new PrintWriter(new FileWriter(tempFile));
				String currentLine;
				while ((currentLine = reader.readLine()) != null) {
					String trimmedLine = currentLine.trim();
					String[] parts = trimmedLine.split(";");
					if (!(parts[0].equals(player.getDisplayName()))) {
						pw.println(trimmedLine);
					}
				}
				// The new record is appended after all others with that name are filtered out, so
				// each name has at most one line after a quit.
				pw.println(player.getDisplayName() + ";" + x + ";" + y + ";" + z);
				reader.close();
				pw.close();
				// The original is deleted first because renameTo's behavior when the target
				// already exists depends on the platform.
				inputFile.delete();
				tempFile.renameTo(inputFile);	
			} catch (IOException e){}
		}

}
