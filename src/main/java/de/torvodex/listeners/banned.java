/*
 * On join, kicks any player whose name is in main.Ban, with no antiban check. It then schedules
 * the name's removal on the main thread after 12000 ticks.
 */
package de.torvodex.listeners;

import de.torvodex.main.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class banned implements Listener  {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// p is captured by the delayed lambda, so it must stay final.
		final Player p = e.getPlayer();
			if(main.Ban.contains(p.getName())) {
				p.kickPlayer("§eDu wurdest von der Community ausgeschlossen! \n §cDu musst nun 10 Minuten warten!");
				//Nach 10 Minuten von der Bannliste nehmen, auch wenn er sich nie bewegt hat.
				Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(main.class), () -> main.Ban.remove(p.getName()), 12000);
		}
	}
}
