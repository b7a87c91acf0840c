// Stand-in for the Bukkit server API: a player with a name, the permissions given to it and a place.
package org.bukkit.entity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

	private final String name;
	private final World world = new World();
	private final Location location = new Location(0, 64, 0);
	public final Set<String> permissions = ConcurrentHashMap.newKeySet();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only explicitly added permissions count here; in Bukkit, operator status and permission
	 * defaults also apply.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		Bukkit.getOnlinePlayers().remove(this);
		System.out.println(name + " wurde gekickt: " + reason);
	}

	public void setVelocity(Vector velocity) {
		System.out.println(name + " fliegt mit " + velocity);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}
}
