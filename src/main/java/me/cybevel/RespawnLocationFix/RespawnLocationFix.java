/*
 * Plugin entry point that, on enable, registers the join and quit listener, creates the plugin
 * folder and makes sure the locations file and its temporary companion both exist, so the listener
 * can open the main file for reading from the first join.
 */
package me.cybevel.RespawnLocationFix;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class RespawnLocationFix extends JavaPlugin {
	public String pName;


	static String maindirectory = "plugins/RespawnLocationFix/";
	/**
	 * Both paths are relative to the server's working directory, and the listener builds the same
	 * paths itself rather than reading these fields.
	 */
	static File locations = new File(maindirectory + "PlayerLocations.txt");
	static File locationsTemp = new File(maindirectory + "PlayerLocationsTemp.txt");
	public void onEnable(){
		new RespawnLocationFixPlayerListener(this);
		(new File(maindirectory)).mkdir();
		if (!(locations.exists())) {
			try {
				locations.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!(locationsTemp.exists())) {
			try {
				locationsTemp.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void onDisable(){

	}

}
