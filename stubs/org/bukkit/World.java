// Stand-in for the Bukkit server API: a world, which only says where lightning strikes.
package org.bukkit;

public class World {

	public void strikeLightning(Location location) {
		System.out.println("Blitz schlägt ein bei " + location);
	}
}
