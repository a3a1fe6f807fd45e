// Minecraft server stand-in and its plugin manager: loads the plugin, then plays typed events.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final World world = new World();
	final List<Listener> listeners = new ArrayList<>();
	public Server getPluginManager() { return this; }
	/**
	 * Ignores the plugin argument, which Bukkit uses to tie the listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Handlers run in reflection order, with no priority or cancellation handling, unlike Bukkit.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		new File("plugins").mkdir();
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.onEnable();
		Server server = plugin.getServer();
		for (Scanner in = new Scanner(System.in); in.hasNext();) {
			String word = in.next();
			if (word.equals("block")) {
				server.world.setBlockTypeIdAt(in.nextInt(), in.nextInt(), in.nextInt(), in.nextInt());
				continue;
			}
			Player player = new Player(in.next(), server.world, new Location(in.nextDouble(), in.nextDouble(), in.nextDouble()));
			server.callEvent(word.equals("quit") ? new PlayerQuitEvent(player) : new PlayerJoinEvent(player));
			Location at = player.getLocation();
			System.out.println(player.getDisplayName() + " is at " + at.getX() + " " + at.getY() + " " + at.getZ());
		}
		plugin.onDisable();
	}
}
