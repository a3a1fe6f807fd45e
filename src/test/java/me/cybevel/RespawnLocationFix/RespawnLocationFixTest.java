/*
 * Feeds quit and join events through the stub server, then checks the saved locations file and
 * where each joining player ends up.
 */
package me.cybevel.RespawnLocationFix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.Before;
import org.junit.Test;

public class RespawnLocationFixTest {
	RespawnLocationFix plugin = new RespawnLocationFix();

	@Before
	public void enable() {
		new File("plugins").mkdir();
		// Deleting the static locations file before onEnable means each test starts with no saved
		// players.
		RespawnLocationFix.locations.delete();
		plugin.onEnable();
	}

	/**
	 * Returns the player's position after the event as "x y z", for example "1.5 64.5 1.5".
	 */
	String event(boolean quit, String name, double x, double y, double z) throws Exception {
		Player player = new Player(name, plugin.getServer().world, new Location(x, y, z));
		plugin.getServer().callEvent(quit ? new PlayerQuitEvent(player) : new PlayerJoinEvent(player));
		Location at = player.getLocation();
		return at.getX() + " " + at.getY() + " " + at.getZ();
	}

	@Test
	public void enableThenQuitKeepsOneLineAPlayer() throws Exception {
		event(true, "Ann", 1, 64, 1);
		event(true, "Bob", -2.5, 70, 0.4);
		event(true, "Ann", 10, 65, 10);
		// The test expects -2.5 to floor to -3 and 0.4 to 0, and Ann's second quit to replace her
		// line and move it after Bob's.
		assertEquals(Arrays.asList("Bob;-3;70;0", "Ann;10;65;10"), Files.readAllLines(RespawnLocationFix.locations.toPath()));
	}

	@Test
	public void joinMovesOnlyToSafeSavedBlock() throws Exception {
		event(true, "Ann", 1, 64, 1);
		assertEquals("1.5 64.5 1.5", event(false, "Ann", 0, 80, 0));
		// With a type-1 block just above the saved block, Ann's join must leave her where she
		// stands, and Bob, who was never saved, also stays put.
		plugin.getServer().world.setBlockTypeIdAt(1, 65, 1, 1);
		assertEquals("0.0 80.0 0.0", event(false, "Ann", 0, 80, 0));
		assertEquals("0.0 80.0 0.0", event(false, "Bob", 0, 80, 0));
	}
}
