// Stand-in for the Bukkit server API: a world, which only says where lightning strikes, and only on the main thread.
package org.bukkit;

public class World {

	public void strikeLightning(Location location) {
		if (!Bukkit.getScheduler().isPrimaryThread()) {
			throw new IllegalStateException("Asynchronous entity add!");
		}
		System.out.println("Blitz schlägt ein bei " + location);
	}
}
