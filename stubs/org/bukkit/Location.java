// Stand-in for the Bukkit server API: a place, by its coordinates.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

	private final Vector position;

	public Location(double x, double y, double z) {
		position = new Vector(x, y, z);
	}

	@Override
	public String toString() {
		return position.toString();
	}
}
