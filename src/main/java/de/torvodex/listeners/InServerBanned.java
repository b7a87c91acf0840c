/*
 * Kicks a player who is on main.Ban and lacks voteban.antiban as soon as they move. It then
 * schedules their name to be removed after 12000 ticks, which is 10 minutes at 20 ticks per
 * second.
 */
package de.torvodex.listeners;

import de.torvodex.main.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class InServerBanned implements Listener {

	@EventHandler
	public void Walk(PlayerMoveEvent e) {

		Player p = e.getPlayer();
		if (!p.hasPermission("voteban.antiban")) {
			if (main.Ban.contains(p.getName())) {
				p.kickPlayer("§eDu wurdest von der Community ausgeschlossen! \n §cDu musst nun 10 Minuten warten!");

				//Nach 10 Minuten (12000 Ticks) im Haupt-Thread von der Bannliste nehmen.
				Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(main.class), new Runnable() {
					public void run() {
						// Each kick schedules its own removal, so repeated kicks queue several
						// removals and the earliest one lifts the ban.
						main.Ban.remove(p.getName());
					}
				}, 12000);

			}
		}
	}
}
